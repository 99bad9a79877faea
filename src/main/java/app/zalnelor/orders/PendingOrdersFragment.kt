package app.zalnelor.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.dravono.bnext.R
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.zalnelor.transactionlist.CrytpoTransferTransactionListFragment
import ui.transfer.viewmodel.ZalneLorViewModel

/**
 * Bank (CLABE) page of the recipient screen: adds a bank account as recipient, above the user's
 * crypto-transfer orders, newest first.
 */
class PendingOrdersFragment : Fragment() {

    private val sharedViewModel: ZalneLorViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // The recipient screen's add-bank-account action.
            addView(BnextButton(context, null).apply {
                setText(getString(R.string.fragment_crypto_transfer_contacts_add_bank_account_button))
                setOnClickListener { sharedViewModel.boolState.value = true }
            })
            // A fixed id, so the list comes back into it when the recipient screen is rebuilt.
            addView(FragmentContainerView(context).apply { id = R.id.fragment_container_view })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.commit { add(R.id.fragment_container_view, CrytpoTransferTransactionListFragment()) }
        }
    }
}
