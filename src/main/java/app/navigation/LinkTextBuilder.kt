package app.navigation

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/**
 * Builds a text whose given parts are links: each addLink marks the first occurrence of its text
 * and calls its listener when tapped.
 */
class LinkTextBuilder(private val text: String?) {

    private val links = mutableListOf<Pair<String, SpanClickListener>>()

    fun addLink(linkText: String?, listener: SpanClickListener): LinkTextBuilder {
        if (!linkText.isNullOrEmpty()) links += linkText to listener
        return this
    }

    fun build(): CharSequence {
        val value = text.orEmpty()
        val spannable = SpannableString(value)
        links.forEach { (linkText, listener) ->
            val start = value.indexOf(linkText)
            if (start >= 0) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = listener.onSpanClicked()
                }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
