package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dravono.bnext.R

/**
 * Details of a transaction waiting for the user (a money request): its texts and the choice to
 * confirm or reject it; the listener carries the choice out.
 */
class TransactionsDialogFragment : DialogFragment() {

    interface TransactionsDialogListener {
        fun onDismiss()
        fun onConfirmed()
        fun onRejected()
    }

    private var listener: TransactionsDialogListener? = null

    fun setListener(listener: TransactionsDialogListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val lines = listOf("date", "description", "amount").mapNotNull { args.getString(it)?.takeIf { text -> text.isNotBlank() } }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("name"))
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton(R.string.fragment_dashboard_transactions_place_holder_confirm_purchase_button_caption) { _, _ -> listener?.onConfirmed() }
            .setNegativeButton(R.string.fragment_dashboard_transactions_place_holder_reject_purchase_button_caption) { _, _ -> listener?.onRejected() }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismiss()
    }

    companion object {
        /** The texts in the order the lists give them: id, logo, name, date, description, amount, voice memo. */
        @JvmStatic
        fun create(
            id: String?,
            logo: String?,
            name: String?,
            date: String?,
            description: String?,
            amount: String?,
            voiceMemoUrl: String?
        ): TransactionsDialogFragment = TransactionsDialogFragment().apply {
            arguments = bundleOf(
                "id" to id, "logo" to logo, "name" to name, "date" to date,
                "description" to description, "amount" to amount, "voiceMemoUrl" to voiceMemoUrl
            )
        }
    }
}
