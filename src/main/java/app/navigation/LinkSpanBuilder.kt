package app.navigation

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Builds a text piece by piece and turns parts of it into links: [append] adds text at the end,
 * [link] makes the last occurrence of a text clickable.
 */
class LinkSpanBuilder(text: String?) {

    private val builder = SpannableStringBuilder(text.orEmpty())

    fun append(text: String?): LinkSpanBuilder {
        builder.append(text.orEmpty())
        return this
    }

    fun link(linkText: String?, listener: SpanClickListener): LinkSpanBuilder {
        if (linkText.isNullOrEmpty()) return this
        val start = builder.lastIndexOf(linkText)
        if (start >= 0) {
            builder.setSpan(LinkSpan(listener), start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun build(): CharSequence = builder

    private class LinkSpan(private val listener: SpanClickListener) : android.text.style.ClickableSpan() {
        override fun onClick(widget: android.view.View) = listener.onSpanClicked()
    }
}
