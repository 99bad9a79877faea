package utils

import android.view.View
import app.date.ViewUtils

// ViewUtils' visibility helpers in the extension form the screens also use: view.show(), view.hide().

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

/** Hides the view but keeps its space in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()
