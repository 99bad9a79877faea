package navigation

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import app.navigation.ClickableTextSpan
import app.navigation.SpanClickListener

/**
 * Builds the helper text of an input: the text with a link (a clickable span on the first occurrence of the link
 * text) and bold parts.
 */
class HelperTextBuilder(private val text: String) {

    private val spannable = SpannableString(text)

    fun addClickableSpan(link: String, spanClickListener: SpanClickListener, color: Int = 0xFF1A73E8.toInt()): HelperTextBuilder {
        span(link, ClickableTextSpan(color, spanClickListener))
        return this
    }

    fun withLink(link: String, spanClickListener: SpanClickListener): HelperTextBuilder =
        addClickableSpan(link, spanClickListener)

    fun addStyleSpan(part: String): HelperTextBuilder {
        span(part, StyleSpan(Typeface.BOLD))
        return this
    }

    fun build(): CharSequence = spannable

    private fun span(part: String, what: Any) {
        val start = text.indexOf(part)
        if (start >= 0) spannable.setSpan(what, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
