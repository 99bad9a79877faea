/*
 * Shows three balance rows (B3X token, rewards and crypto) in a table and switches the dashboard's
 * bottom navigation tab when a row is tapped. When the view is created, the rows are drawn with
 * empty amounts, two collectors start, and fresh balances are requested for the current user's API
 * id. Each non-empty map from the presenter's balances flow rebuilds the whole table. A
 * phone-confirmation flag, shared through an activity-scoped view model, triggers another fetch
 * and is then cleared.
 */
package com.dravono.bnext.ralmetec.norlatro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.ralmetec.norlatro.presenter.NorlaTroFragmentViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import app.databinding.TableLayoutBinding
import headers.HeaderItem
import listitem.BnextListItemModel
import onboarding.OnboardingStatusViewModel
import app.navigation.CurrencyFormatter
import androidx.lifecycle.ViewModelProvider

class NorlaTroFragment : BaseFragment<NorlaTroFragmentViewModel>() {

    /** Presenter */
    override val presenter: NorlaTroFragmentViewModel by viewModels()

    private val balancesViewModel : OnboardingStatusViewModel by activityViewModels()

    /**
     * viewModels() uses this factory by default, so the presenter is built with the host
     * activity's factory rather than the fragment's.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    private lateinit var binding: TableLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only once per fragment instance, and later calls return the same
        // root view.
        if (!this::binding.isInitialized) binding = TableLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCollectors()
        // Called with no arguments, every row gets a default PublicApiAmountData, so the table
        // shows before any data arrives.
        showBalances()

        // Refrescar saldos al crear la vista
        presenter.getNorlaTro(UserData.INSTANCE.idApi)
    }

    private fun setCollectors() {
        // The collection is suspended while the view lifecycle is below STARTED and is cancelled
        // when that lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.balances.collect { balances ->
                if (balances.isNotEmpty()) {
                    val b3xBalance = balances["b3x_token_balance_key"] ?: PublicApiAmountData()
                    val payleadBalance = balances["paylead_balance_key"] ?: PublicApiAmountData()
                    val cryptoBalance = balances["crypto_balance_key"] ?: PublicApiAmountData()
                    showBalances(b3xBalance, payleadBalance, cryptoBalance)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            balancesViewModel.phoneConfirmed.collect { confirmed ->
                if (confirmed) {
                    presenter.getNorlaTro(UserData.INSTANCE.idApi)
                    // Clearing the shared flag means a later collection will not fetch again for
                    // the same confirmation, if the flow replays its latest value.
                    balancesViewModel.setPhoneConfirmed(false) // Reset
                }
            }

        }
    }

    private fun showBalances(
        b3xBalance: PublicApiAmountData = PublicApiAmountData(),
        payleadBalance: PublicApiAmountData = PublicApiAmountData(),
        cryptoBalance: PublicApiAmountData = PublicApiAmountData()
    ) {
        // Every collector emission rebuilds the list from scratch rather than updating single
        // rows.
        binding.table.clearItems()

        // Five entries in a fixed order: the B3X, rewards and crypto rows, with a HeaderItem
        // between each pair.
        binding.table.setItems(
            listOf(
                BnextListItemModel(
                    leftType = BnextListItem.LeftType.LeftHidden,
                    iconType = BnextListItem.IconType.IconLarge(drawable = R.drawable.ic_b3x_black_other_balance),
                    textType = BnextListItem.TextType.TextLabel(getString(R.string.prompt_token_b3x_title)),
                    rightType = BnextListItem.RightType.RightText(text = CurrencyFormatter.toBnextCurrencyWithNoDecimals(b3xBalance.amount, b3xBalance.currency), downIcon = true),
                    onItemClick = this::onB3xClicked
                ),
                HeaderItem(),
                BnextListItemModel(
                    leftType = BnextListItem.LeftType.LeftHidden,
                    iconType = BnextListItem.IconType.IconLarge(drawable = R.drawable.ic_loyalty_other_balance),
                    textType = BnextListItem.TextType.TextLabel(getString(R.string.prompt_rewards_title)),
                    rightType = BnextListItem.RightType.RightText(text = CurrencyFormatter.toBnextCurrencyWithNoDecimals(payleadBalance.amount, payleadBalance.currency), downIcon = true),
                    onItemClick = this::onRewardsClicked
                ),
                HeaderItem(),
                BnextListItemModel(
                    leftType = BnextListItem.LeftType.LeftHidden,
                    iconType = BnextListItem.IconType.IconLarge(drawable = R.drawable.ic_cripto_other_balances),
                    textType = BnextListItem.TextType.TextLabel(getString(R.string.prompt_crypto_title)),
                    rightType = BnextListItem.RightType.RightText(text = CurrencyFormatter.toBnextCurrencyWithNoDecimals(cryptoBalance.amount, cryptoBalance.currency), downIcon = true),
                    onItemClick = this::onCryptoClicked
                )
            )
        )
    }

    /**
     * The View parameter is unused. It is there so the reference fits the onItemClick signature.
     */
    private fun onB3xClicked(view: View) {
        navigateToTab(R.id.activity_dashboard_navigation_B3X)
    }

    private fun onRewardsClicked(view: View) {
        navigateToTab(R.id.activity_dashboard_navigation_offers)
    }

    private fun onCryptoClicked(view: View) {
        navigateToTab(R.id.activity_dashboard_navigation_crypto)
    }

    private fun navigateToTab(tabId: Int) {
        // A tap only does something when the host is DashboardActivity. Under any other activity,
        // or once detached, activity is not a DashboardActivity and nothing happens.
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).getBottomNavigation().selectedItemId = tabId
        }
    }
}
