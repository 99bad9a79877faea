/*
 * Shows the account number, holder and bank in a table under the balance once the view model
 * reports the details as loaded. onViewCreated launches a collector on detailsLoaded and then
 * calls loadAccountDetails with the current user's idApi. On a true emission the collector clears
 * the loading state and reads the three values from the shared AccountDetailsData object, not from
 * the flow itself.
 */
package com.dravono.bnext.ralmetec.dashboardMainContainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.DashboardBalanceInfoBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.AccountDetailsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.ralmetec.dashboardMainContainer.presenter.DashboardBalanceInfoFragmentViewModel
import pl.TextItem

/** The account's details under the balance: account number, holder and bank. */
class DashboardBalanceInfoFragment : BaseFragment<DashboardBalanceInfoFragmentViewModel>() {

    /**
     * The viewModels() delegate reads the overridden defaultViewModelProviderFactory below, so the
     * instance is created by the activity's factory but still scoped to this fragment.
     */
    override val presenter: DashboardBalanceInfoFragmentViewModel by viewModels()

    // Built by the host activity's factory, which knows the presenters' dependencies.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    private lateinit var binding: DashboardBalanceInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DashboardBalanceInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.detailsLoaded.collect { loaded ->
                if (loaded) {
                    presenter.clearLoading()
                    // Replaces the table's items on every true emission, so repeated loads refresh
                    // the three rows instead of adding more.
                    binding.balanceTable.setItems(
                        listOf(
                            TextItem(getString(R.string.fragment_dashboard_balance_info_account_number, AccountDetailsData.accountNumber ?: "")),
                            TextItem(getString(R.string.fragment_dashboard_balance_info_holder, AccountDetailsData.holderName ?: "")),
                            TextItem(getString(R.string.fragment_dashboard_balance_info_bank, AccountDetailsData.destinationBank ?: ""))
                        )
                    )
                }
            }
        }
        presenter.loadAccountDetails(UserData.INSTANCE.idApi)
    }
}
