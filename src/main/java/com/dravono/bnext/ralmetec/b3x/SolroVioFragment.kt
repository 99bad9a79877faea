/*
 * Fills the dashboard's B3X tab from the presenter's flows and sends the user's actions back to
 * it. onViewCreated wires the list, header and buttons, starts one collector per flow in
 * setCollectors, and then requests the data and the rate. Each collector redraws only its own part
 * of the screen, except that the tier and the APR share one table drawn from both values. Buying
 * first runs a wallet check in a child fragment and may pass through the wallet terms activity; a
 * successful purchase reloads the data.
 */
package com.dravono.bnext.ralmetec.b3x

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DashboardCarouselItemBinding
import app.databinding.SolroVioBalanceHeaderBindingBase
import app.databinding.SolroVioFragmentBindingBase
import app.navigation.AmountFormatter
import app.navigation.ClipboardHelper
import app.navigation.CurrencyFormatter
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.B3XTransactions
import com.dravono.bnext.architecture.models.local.B3xUserApr
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.onyze.register.OnyzeTermsAndConditionsNavHostActivity
import com.dravono.bnext.ralmetec.b3x.buy.RaldaVexNavHostActivity
import com.dravono.bnext.ralmetec.b3x.presenter.SolroVioFragmentViewModel
import com.dravono.bnext.ralmetec.b3x.transactionlist.SolroVioTransactionListActivity
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import dashboard2.DashboardTransactionListAdapter
import listitem.BnextListItemModel
import kotlin.math.abs
import viewmodel.fragments.hilt.WalletCheckFragment

/** The dashboard's B3X tab: the user's B3X data, pull to refresh and the round-up switch. */
class SolroVioFragment : BaseFragment<SolroVioFragmentViewModel>() {

    override val presenter: SolroVioFragmentViewModel by viewModels()

    // Built by the host activity's factory, which knows the presenters' dependencies.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Set in onCreateView and valid only while the view exists.
     */
    private lateinit var binding: SolroVioFragmentBindingBase

    // A finished purchase changes the B3X data shown here.
    private val buyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) presenter.getB3XData(requireContext())
    }

    // Once the wallet holder exists, the purchase goes on.
    private val walletTermsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) openBuy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SolroVioFragmentBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is dismissed straight away instead of waiting for the reloads started
            // below.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.getB3XData(requireContext())
            presenter.getB3XRate()
        }
        binding.fragmentDashboardB3xRoundSwitch.setOnCheckedChangeListener { button, checked ->
            // Only the user's taps change the setting, not the state shown from the server.
            if (button.isPressed) presenter.updateRoundUpStatus(checked)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Null leaves the switch as it is. Setting isChecked here fires the listener above,
            // which ignores the change because the button is not pressed.
            presenter.roundUpStatus.collect { active ->
                if (active != null) binding.fragmentDashboardB3xRoundSwitch.isChecked = active
            }
        }
        // Inflated with attach set to true, so the header is added to the constraint layout here.
        val header = SolroVioBalanceHeaderBindingBase.inflate(layoutInflater, binding.fragmentDashboardB3xConstraintLayout, true)
        header.buyButton.text = getString(R.string.dashboard_b3x_balance_header_buy_button_caption)
        header.depositButton.text = getString(R.string.dashboard_b3x_balance_header_deposit_button_caption)
        header.buyButton.setOnClickListener { checkWalletAndBuy() }
        // The address arrives later through walletAddress, whose collector copies it.
        header.depositButton.setOnClickListener { presenter.getB3XWalletAddress() }
        header.icon.setImageResource(R.drawable.ic_b3x_black_other_balance)
        binding.fragmentDashboardB3xTransfersList.layoutManager = LinearLayoutManager(requireContext())
        binding.fragmentDashboardB3xTransfersButton.setOnClickListener {
            // Passes the resources held at tap time to the list screen as an extra; this is null
            // if they have not loaded yet.
            startActivity(Intent(requireContext(), SolroVioTransactionListActivity::class.java)
                .putExtra(SolroVioTransactionListActivity.EXTRA_RESOURCES, presenter.b3xResources.value))
        }
        setCollectors(header)
        // Requested on every view creation, so the tab refetches each time its view is rebuilt.
        presenter.getB3XData(requireContext())
        presenter.getB3XRate()
    }

    private fun setCollectors(header: SolroVioBalanceHeaderBindingBase) {
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        lifecycleScope.launchWhenStarted {
            // A blank rate leaves the previous title in place.
            presenter.b3xRateFlow.collect { rate ->
                if (rate.rate.isNotBlank()) header.title.text = getString(R.string.fragment_ralda_vex_amount_rate_text, CurrencyFormatter.format(rate.rate.amount, rate.rate.currency))
            }
        }
        lifecycleScope.launchWhenStarted {
            presenter.b3xPosition.collect { position ->
                if (position == null) return@collect
                // A missing fiat balance counts as a default PublicApiAmountData, and a missing
                // B3X balance counts as 0.0.
                val fiat = position.fiatBalance ?: PublicApiAmountData()
                header.amountB3x.text = getString(R.string.dashboard_b3x_balance_header_amount_b3x_text, CurrencyFormatter.formatAmount(position.balance?.amount ?: 0.0))
                header.amountCurrency.text = CurrencyFormatter.format(fiat.amount, fiat.currency)
                // What the tokens are worth now against what was paid for them.
                val variance = fiat.amount - (position.fiatTotalInvestment?.amount ?: 0.0)
                // For example, 120 worth against 100 paid gives "+" and 20, while 80 against 100
                // gives "-" and 20. A missing investment counts as 0.
                header.variance.text = AmountFormatter.formatFiatAmount(if (variance < 0) "-" else "+", abs(variance))
            }
        }
        // Tier and APR each trigger the same redraw, which reads both current values, so whichever
        // arrives second completes the table.
        lifecycleScope.launchWhenStarted { presenter.b3xTier.collect { showTierAndApr() } }
        lifecycleScope.launchWhenStarted { presenter.b3xUserApr.collect { showTierAndApr() } }
        lifecycleScope.launchWhenStarted {
            presenter.b3xTransactions.collect { transactions ->
                val resources = presenter.b3xResources.value
                // The adapter needs both the transactions and the resources, so an emission is
                // skipped until both are present.
                if (transactions == null || resources == null) return@collect
                binding.fragmentDashboardB3xTransfersEmptyBanner.isVisible = transactions.content.isNullOrEmpty()
                // A new adapter is built for each emission, replacing the list's contents. Taps
                // and the all-loaded signal are ignored.
                binding.fragmentDashboardB3xTransfersList.adapter = DashboardTransactionListAdapter(object : DashboardTransactionListAdapter.Listener {
                    override fun onTransactionClick(transaction: B3XTransactions.Transaction) {}
                    override fun onAllLoaded() {}
                }, resources).apply { addTransactions(requireContext(), transactions) }
            }
        }
        lifecycleScope.launchWhenStarted {
            presenter.utilities.collect { utilities ->
                if (utilities == null) return@collect
                binding.fragmentDashboardB3xUtilitiesEmptyBanner.isVisible = utilities.isEmpty()
                // The section title comes from the first group only, while the cards below flatten
                // the content of every group into one row.
                binding.fragmentDashboardB3xUtilitiesTitle.text = utilities.firstOrNull()?.title
                // Emptied first so that a new emission replaces the cards instead of adding to
                // them.
                binding.fragmentDashboardB3xUtilitiesContainer.removeAllViews()
                utilities.flatMap { it.content }.forEach { content ->
                    val card = DashboardCarouselItemBinding.bind(layoutInflater.inflate(R.layout.item_dashboard_b3x_utilities_carrousel_view_holder, binding.fragmentDashboardB3xUtilitiesContainer, false)).card
                    card.bindLayout(iconUrl = content.iconImage, headerText = content.title, detailText = content.subtitle)
                    binding.fragmentDashboardB3xUtilitiesContainer.addView(card)
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            presenter.infos.collect { infos ->
                val info = infos?.firstOrNull()
                binding.fragmentDashboardB3xUtilitiesAboutBanner.isVisible = info != null
                binding.fragmentDashboardB3xUtilitiesAboutBanner.setTitle(info?.title)
                binding.fragmentDashboardB3xUtilitiesAboutBanner.setBody(info?.content?.firstOrNull()?.description)
            }
        }
        lifecycleScope.launchWhenStarted {
            presenter.walletAddress.collect { address ->
                if (address.isEmpty()) return@collect
                ClipboardHelper.copyToClipboard(textToCopy = address, context = requireContext())
                Toast.makeText(requireContext(), address, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** The level meter fills toward the next level; the table shows the level and the APR. */
    private fun showTierAndApr() {
        // Without a tier nothing is drawn. A missing APR uses a default B3xUserApr.
        val tier = presenter.b3xTier.value ?: return
        val apr = presenter.b3xUserApr.value ?: B3xUserApr()
        val top = tier.next?.limitAmount?.amount
        // The meter's progress is the next limit minus the remaining amount, out of the next
        // limit. For example, a limit of 1000 with 250 remaining gives 750 of 1000. No remaining
        // amount gives 0, and no next level gives 1 of 1, a full meter.
        binding.fragmentDashboardB3xLevelMeter.setLevel(if (top == null) 1 else (top - (tier.remaining?.amount ?: top)).toInt(), top?.toInt() ?: 1)
        // The first row shows the current and next level names with the remaining amount on the
        // right. The second shows the reward type with the APR total, and the applied reward on
        // the right.
        binding.fragmentDashboardB3xAprTable.setItems(listOf(
            BnextListItemModel(
                textType = BnextListItem.TextType.TextLabelDetail(tier.current.name, tier.next?.name),
                rightType = BnextListItem.RightType.RightText(tier.remaining?.let { CurrencyFormatter.format(it.amount, it.currency) }.orEmpty())
            ),
            BnextListItemModel(
                textType = BnextListItem.TextType.TextLabelDetail(apr.movement.reward.type, CurrencyFormatter.format(apr.total.amount, apr.total.currency)),
                rightType = BnextListItem.RightType.RightText(CurrencyFormatter.formatCurrency(apr.movement.reward.valueApplied.amount, apr.movement.reward.valueApplied.currency).orEmpty())
            )
        ))
    }

    /** Buying needs the crypto wallet holder: without one, its terms come first. */
    private fun checkWalletAndBuy() {
        // A new check fragment is created for each tap and removed again once it reports its
        // result.
        val fragment = WalletCheckFragment()
        // Tied to viewLifecycleOwner, so the listener is called only while the view is at least
        // started and is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(WalletCheckFragment.RESULT_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            childFragmentManager.beginTransaction().remove(fragment).commit()
            // RESULT_OK means the holder exists, so buying opens directly. Any other code sends
            // the user to the wallet terms, whose OK opens buying through walletTermsLauncher.
            if (result.getInt(WalletCheckFragment.RESULT_CODE_KEY) == Activity.RESULT_OK) {
                openBuy()
            } else {
                walletTermsLauncher.launch(Intent(requireContext(), OnyzeTermsAndConditionsNavHostActivity::class.java))
            }
        }
        // Added by tag with no container, so the check runs without taking any space on the
        // screen.
        childFragmentManager.beginTransaction().add(fragment, WalletCheckFragment::class.simpleName).commit()
    }

    private fun openBuy() {
        // The purchase result comes back to buyLauncher, which reloads the B3X data on OK.
        buyLauncher.launch(Intent(requireContext(), RaldaVexNavHostActivity::class.java))
    }
}
