package app.date

import android.graphics.Paint
import android.view.View
import android.widget.TextView

/** Small view helpers shared by the screens and the UI toolkit. */
object ViewUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Back to the plain visible, enabled, unpressed state. */
    @JvmStatic
    fun reset(view: View) {
        view.visibility = View.VISIBLE
        view.isEnabled = true
        view.isPressed = false
        view.alpha = 1f
    }

    /** The view stays visible but no longer reacts to touches. */
    @JvmStatic
    fun disableInteraction(view: View) {
        view.isEnabled = false
        view.isClickable = false
        view.isFocusable = false
    }

    /** Underlines the text so it reads as a link. */
    @JvmStatic
    fun enableLinkStyle(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    @JvmStatic
    fun disableLinkStyle(textView: TextView) {
        textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
