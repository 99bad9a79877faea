/*
 * Chains onto the receiver a modifier element for a RotaryScrollNode. The element's a builds a
 * fresh node that holds only the main callback. Its d puts the current callback into the node it
 * is given and returns that same node.
 */
package ui.rotary

import androidx.compose.ui.platform.w0_2
import androidx.compose.ui.platform.x0_2
import q1.o0_2
import x0.h_2

fun h_2.rotaryScrollInput(
    onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean,
): h_2 {
    // Inspector details are only recorded when debug inspector info is enabled
    val inspectorInfo: x0_2.() -> Unit =
        if (w0_2.c()) {
            {
                this.b("onRotaryScrollEvent")
                this.a().b("onRotaryScrollEvent", onRotaryScrollEvent)
            }
        } else {
            w0_2.a()
        }
    return this.Q(
        object : o0_2<RotaryScrollNode>(onRotaryScrollEvent, true, inspectorInfo) {
            override fun a(): RotaryScrollNode {
                // onPreEvent stays null, so this node's pre-event handler always returns false.
                return RotaryScrollNode(onEvent = onRotaryScrollEvent, onPreEvent = null)
            }

            override fun d(node: RotaryScrollNode): RotaryScrollNode {
                node.setOnEvent(onRotaryScrollEvent)
                return node
            }
        }
    )
}
