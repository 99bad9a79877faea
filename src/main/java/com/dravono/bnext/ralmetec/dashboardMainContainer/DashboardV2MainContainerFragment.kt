package com.dravono.bnext.ralmetec.dashboardMainContainer

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentDashboardBindingBase
import app.navigation.CurrencyFormatter
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.ralmetec.cards.Dashboardv2CardsV3Fragment
import com.dravono.bnext.ralmetec.dashboardMainContainer.presenter.DashboardV2MainContainerFragmentViewModel
import com.dravono.bnext.ralmetec.norlatro.NorlaTroFragment
import com.dravono.bnext.ralmetec.transactions.TransactionsDefaultFragment
import payments.DashboardPaymentsTransfersFragment

/**
 * The dashboard's main tab: the account balance with its quick actions (top up, send, account
 * details) above the last movements, the other balances and the cards.
 */
class DashboardV2MainContainerFragment : BaseFragment<DashboardV2MainContainerFragmentViewModel>() {

    override val presenter: DashboardV2MainContainerFragmentViewModel by viewModels()

    // Built by the host activity's factory, which knows the presenters' dependencies.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    private lateinit var binding: FragmentDashboardBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashboardBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentMoves, TransactionsDefaultFragment())
                .replace(R.id.fragmentNorlaTro, NorlaTroFragment())
                .replace(R.id.fragmentCards, Dashboardv2CardsV3Fragment())
                .commit()
        }

        binding.topupOption.setOnClickListener {
            val intent = Intent(requireContext(), TopupTransferActivity::class.java)
            // The cast picks the Parcelable overload of putExtra for the enum value.
            intent.putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG", TopupTransferScreenType.TOPUP as Parcelable)
            startActivity(intent)
        }
        binding.sendOption.setOnClickListener {
            DashboardPaymentsTransfersFragment().show(childFragmentManager, DashboardPaymentsTransfersFragment::class.simpleName)
        }
        binding.detailOption.setOnClickListener { toggleBalanceInfo() }
        binding.swipeRefresh.setOnRefreshListener {
            presenter.loadBalance(false)
            binding.swipeRefresh.isRefreshing = false
        }

        lifecycleScope.launchWhenStarted {
            presenter.getBalance2().collect { balance ->
                if (balance != null) {
                    binding.fragmentDashboardTransactionsPlaceholderBalance.text = CurrencyFormatter.format(balance, "EUR")
                }
            }
        }
        presenter.loadBalance(true)
        presenter.loadActionTellMeAndNotifications(UserData.INSTANCE.idApi)
    }

    /** The account details show under the balance and hide on the next tap. */
    private fun toggleBalanceInfo() {
        val shown = childFragmentManager.findFragmentByTag(BALANCE_INFO_TAG)
        val transaction = childFragmentManager.beginTransaction()
        if (shown != null) {
            transaction.remove(shown)
        } else {
            transaction.add(R.id.fragment_dashboard_transactions_placeholder_date_balance_container, DashboardBalanceInfoFragment(), BALANCE_INFO_TAG)
        }
        transaction.commit()
    }

    private companion object {
        const val BALANCE_INFO_TAG = "DashboardV2MainContainerFragment_balance_info"
    }
}
