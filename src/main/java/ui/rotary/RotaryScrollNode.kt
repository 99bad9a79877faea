/*
 * Forwards rotary scroll events to optional callbacks. The main callback can be replaced in place,
 * while the pre-event one is fixed when the node is built.
 */
package ui.rotary

import x0.h_2

class RotaryScrollNode(
    private var onEvent: ((RotaryScrollEvent) -> Boolean)?,
    private var onPreEvent: ((RotaryScrollEvent) -> Boolean)?,
) : h_2.c_2(), RotaryScrollEventHandler {

    /**
     * Updates [onEvent] with the new callback.
     */
    fun setOnEvent(onEvent: ((RotaryScrollEvent) -> Boolean)?) {
        this.onEvent = onEvent
    }

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        // A null callback yields false.
        return onPreEvent?.invoke(event) ?: false
    }

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return onEvent?.invoke(event) ?: false
    }
}
