package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dravono.bnext.R

/**
 * The app's standard alert dialogs: an error title with the generic or a given message and one
 * accept button, whose optional listener runs when the user accepts. A null context shows nothing.
 */
object DialogBuilder {

    @JvmStatic
    @JvmOverloads
    fun GenericError(context: Context?, listener: DialogInterface.OnClickListener? = null) {
        show(context, R.string.generic_error_popup_title_text, context?.getString(R.string.generic_error_popup_content_text), listener)
    }

    @JvmStatic
    @JvmOverloads
    fun MessageError(context: Context?, message: String?, listener: DialogInterface.OnClickListener? = null) {
        show(context, R.string.generic_error_popup_title_text, message, listener)
    }

    /** The generic error, shown without a title. */
    @JvmStatic
    fun Dialog(context: Context?) {
        show(context, null, context?.getString(R.string.generic_error_popup_content_text), null)
    }

    /** A message without the error title. */
    @JvmStatic
    @JvmOverloads
    fun MessageDialog(context: Context?, message: String?, listener: DialogInterface.OnClickListener? = null) {
        show(context, null, message, listener)
    }

    /** An error with the given message, or the generic one when it is blank. */
    @JvmStatic
    fun ErrorPopup(context: Context?, message: String?) {
        if (message.isNullOrBlank()) GenericError(context) else MessageError(context, message)
    }

    private fun show(context: Context?, title: Int?, message: String?, listener: DialogInterface.OnClickListener?) {
        context ?: return
        AlertDialog.Builder(context).apply {
            title?.let { setTitle(it) }
            setMessage(message)
            setCancelable(false)
            setPositiveButton(R.string.button_caption_accept, listener)
        }.show()
    }
}
