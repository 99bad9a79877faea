/*
 * Declares pre-event and main callbacks for rotary scroll events.
 */
package ui.rotary

import q1.h_2

interface RotaryScrollEventHandler : h_2 {
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
