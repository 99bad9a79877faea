package app.navigation

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A ClickableSpan implementation that forwards click events to a [SpanClickListener].
 *
 * This class also sets a custom text color for the span and removes
 * the underline.
 *
 * @param color color to apply to the clickable text span.
 * @param listener listener to notify when the span is clicked.
 */
class ClickableTextSpan(
    private val color: Int, // Color for the clickable span text
    private val listener: SpanClickListener // Listener to handle span clicks
) : ClickableSpan() {
    // Invoked when the span is clicked; notify the provided listener.
    override fun onClick(widget: View) {
        // The clicked view is not forwarded; the listener gets no arguments.
        listener.onSpanClicked()
    }

    /**
     * Customizes the appearance of the span.
     *
     * - Applies the configured [color] to the text.
     * - Removes the underline from the text.
     *
     * This method is automatically called by the framework before drawing
     * the span.
     */
    override fun updateDrawState(ds: TextPaint) {
        // Order matters. The superclass applies the link colour and underline, so the colour and
        // underline overrides must come after this call.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
