package app.zalnelor.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.dravono.bnext.zalnelor.transactionlist.CrytpoTransferTransactionListFragment

/** Second page of the recipient screen: the user's crypto-transfer orders, newest first. */
class PendingOrdersFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.commit { add(view.id, CrytpoTransferTransactionListFragment()) }
        }
    }
}
