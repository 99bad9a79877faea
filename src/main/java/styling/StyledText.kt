package styling

import android.text.Html
import android.widget.TextView

/** Shows [text] in [textView] with its inline HTML styling (bold, links, line breaks) applied. */
fun setStyledText(textView: TextView, text: String) {
    textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
}
