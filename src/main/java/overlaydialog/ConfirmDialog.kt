package overlaydialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dravono.bnext.R

/**
 * Asks the user to confirm that the documents listed are at hand before the identity check
 * starts; confirming calls the listener.
 */
class ConfirmDialog : DialogFragment() {

    interface Listener {
        fun navigateToReady()
    }

    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fragment_new_register_document_selector_requirements_document_text)
            .setPositiveButton(R.string.button_caption_begin) { _, _ -> listener?.navigateToReady() }
            .setNegativeButton(R.string.button_caption_cancel, null)
            .create()

    companion object {
        private const val TAG = "ConfirmDialog"

        fun show(fragmentManager: FragmentManager, listener: Listener) {
            ConfirmDialog().apply { this.listener = listener }.show(fragmentManager, TAG)
        }
    }
}
