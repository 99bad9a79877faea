package overlaydialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.dravono.bnext.R

/**
 * Asks the user to confirm that the documents listed are at hand before the identity check
 * starts; confirming calls the listener.
 */
class ConfirmDialog : HiltOverlayDialogFragment() {

    interface Listener {
        fun navigateToReady()
    }

    private var listener: Listener? = null

    override fun getTitle(): String = getString(R.string.fragment_new_register_document_selector_requirements_document_text)

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    override fun getPrimaryButtonText(): String = getString(R.string.button_caption_begin)

    override fun getPrimaryButtonListener() = View.OnClickListener {
        dismiss()
        listener?.navigateToReady()
    }

    override fun getTertiaryButtonText(): String = getString(R.string.button_caption_cancel)

    override fun getTertiaryButtonListener() = View.OnClickListener { dismiss() }

    companion object {
        private const val TAG = "ConfirmDialog"

        fun show(fragmentManager: FragmentManager, listener: Listener) {
            ConfirmDialog().apply { this.listener = listener }.show(fragmentManager, TAG)
        }
    }
}
