package promo

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import callbacks.ActionCallback

/** A promotion or information popup: image, title, text and one closing button. */
class PromoDialog : DialogFragment() {

    private var action: ActionCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setIcon(args.getInt(ARG_IMAGE))
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_BODY))
            .setPositiveButton(args.getString(ARG_BUTTON)) { _, _ -> action?.onAction() }
            .create()
    }

    companion object {
        private const val ARG_IMAGE = "image"
        private const val ARG_TITLE = "title"
        private const val ARG_BODY = "body"
        private const val ARG_BUTTON = "button"

        @JvmStatic
        fun show(image: Int, title: String?, body: String?, buttonLabel: String?, action: ActionCallback?, fragmentManager: FragmentManager, tag: String?) {
            val dialog = PromoDialog()
            dialog.arguments = bundleOf(ARG_IMAGE to image, ARG_TITLE to title, ARG_BODY to body, ARG_BUTTON to buttonLabel)
            dialog.action = action
            dialog.show(fragmentManager, tag)
        }
    }
}
