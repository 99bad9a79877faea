package text

import android.widget.TextView

object TextViewHelper {

    /** Shows [text] in [view]; null clears it. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text ?: ""
    }
}
