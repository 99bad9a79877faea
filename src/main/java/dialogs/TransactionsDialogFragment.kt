package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.ui.presenters.RequestMoneyPopupViewViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Details of a transaction waiting for the user (a money request): its texts and the choice to
 * pay or decline it, carried out on the server by the request popup's view model; the dialog stays
 * open until the server took it, then closes and tells the listener.
 */
class TransactionsDialogFragment : DialogFragment() {

    interface TransactionsDialogListener {
        fun onDismiss()
        fun onConfirmed()
        fun onRejected()
    }

    private var listener: TransactionsDialogListener? = null

    private val presenter: RequestMoneyPopupViewViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    fun setListener(listener: TransactionsDialogListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val lines = listOf("date", "description", "amount").mapNotNull { args.getString(it)?.takeIf { text -> text.isNotBlank() } }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("name"))
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton(R.string.fragment_dashboard_transactions_place_holder_confirm_purchase_button_caption, null)
            .setNegativeButton(R.string.fragment_dashboard_transactions_place_holder_reject_purchase_button_caption, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { presenter.requestMoney(UserData.INSTANCE.idApi, args.getString("id")) }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { presenter.transferMoney(UserData.INSTANCE.idApi, args.getString("id")) }
        }
        lifecycleScope.launch { presenter.requestSuccess.first { it }; dismissAllowingStateLoss(); listener?.onConfirmed() }
        lifecycleScope.launch { presenter.transferSuccess.first { it }; dismissAllowingStateLoss(); listener?.onRejected() }
        return dialog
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
