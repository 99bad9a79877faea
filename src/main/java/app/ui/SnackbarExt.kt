/*
 * Makes a tap anywhere on the snackbar run the action listener and then dismiss the snackbar.
 */
package app.ui

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun Snackbar.setActionAndMakeAllViewClickable(message: CharSequence, listener: View.OnClickListener?): Snackbar {
    this.view.setOnClickListener {
        listener?.onClick(it)
        dismiss()
    }
    this.setAction(message, listener)
    return this
}
