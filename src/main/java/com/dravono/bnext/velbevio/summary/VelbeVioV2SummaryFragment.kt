/*
 * Shows a summary of a card order held in the activity-scoped CardOrderViewModel as table rows,
 * and places the order when the action button is tapped. A free order is requested at once; any
 * other order first fetches the balance. BalanceCollector then compares that balance with the
 * total field, which is computed while the rows are built. It either requests the card or sends
 * the user to top up, either directly or through an overlay. Presenter results arrive on three
 * flows, collected while the view is started. The card and error flows both end in dashboard
 * navigation, and the overlay callbacks reset the presenter's flow values.
 */
package com.dravono.bnext.velbevio.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.cardorder.CardOrderViewModel
import app.config.DismissableCardDialog
import databinding.NewCardRequestV2SummaryBindingBase2
import app.navigation.AddressFormatter
import com.dravono.bnext.di.SingletonC
import com.dravono.bnext.di.data.Formatters
import dagger.hilt.internal.GeneratedComponentManager
import app.navigation.CurrencyFormatter
import app.velbevio.summary.VelbeVioV2SummaryBaseFragment
import app.ui.tableheader.LanteVikHeader
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.BnextCardV3Data
import com.dravono.bnext.architecture.models.local.NewCardShippingMethodsData
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity as BaseActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import com.dravono.bnext.velbevio.summary.presenter.VelbeVioV2SummaryFragmentViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import extensions.IntentExtras
import overlay.OverlayProviders
import kotlinx.coroutines.flow.FlowCollector
import nl.BaseTableItem
import listitem.BnextListItemModel
import headers.HeaderItem

class VelbeVioV2SummaryFragment :
    VelbeVioV2SummaryBaseFragment<VelbeVioV2SummaryFragmentViewModel>(), OverlayProviders.OverlayListener {

    /**
     * Assigned in onCreateView; any helper touching it earlier throws because the property is
     * lateinit.
     */
    private lateinit var binding: NewCardRequestV2SummaryBindingBase2

    /**
     * Fragment-scoped presenter that performs the balance and card requests and exposes their
     * results as flows.
     */
    override val presenter by viewModels<VelbeVioV2SummaryFragmentViewModel>()

    /**
     * Scoped to the host activity, so every fragment of that activity asking for
     * CardOrderViewModel gets this same instance and its order state.
     */
    private val cardRequestViewModel by viewModels<CardOrderViewModel>({ requireActivity() })


    /** The app graph's address formatter (singleton). */
    private val addressUtils: AddressFormatter by lazy {
        // Resolved from the Hilt singleton component through the application context, lazily, so
        // it is looked up only on first use while the fragment is attached (requireContext throws
        // otherwise).
        Formatters.addressFormatter((requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonC)
    }

    /**
     * Written only by buildTotalItem, which runs just for physical cards, and read by
     * BalanceCollector; for a virtual card it stays 0.0.
     */
    private var total = 0.0

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val topupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onTopupResult(result) }

    private fun buildAddressItem(): BnextListItemModel {
        // An all-null address is substituted so the formatter always receives an object even when
        // no address was chosen.
        val address: PublicApiAddressData = cardRequestViewModel.address ?: PublicApiAddressData(line1 = null, line2 = null, line3 = null, line4 = null, city = null, postalCode = null, country = null)
        return BnextListItemModel(
            textType = BnextListItem.TextType.TextLabelSecondary(addressUtils.formatAddress(address), getString(R.string.fragment_new_card_request_v2_summary_address_header_title))
        )
    }

    private fun buildCardItem(selectedCard: AvailableCardsData.CardData): BnextListItemModel {
        // Takes the last image whose type is CARD_REALISTIC; the icon URL is null when images is
        // null or no image matches.
        val cardImage: String? =
            selectedCard.images?.lastOrNull { image: AvailableCardsData.CardImage -> image.imageType == "CARD_REALISTIC" }?.route
        return BnextListItemModel(
            iconType = BnextListItem.IconType.IconLarge(iconUrl = cardImage),
            textType = BnextListItem.TextType.TextLabelSecondary(
                selectedCard.name ?: "", getString(R.string.fragment_new_card_request_v2_summary_details_card_type_text)
            ),
            rightType = BnextListItem.RightType.RightText(if (cardRequestViewModel.isCardAmountZero) getString(R.string.fragment_new_card_request_v2_summary_free_text) else CurrencyFormatter.format(selectedCard.amount ?: 0.0, selectedCard.currency))
        )
    }

    private fun buildDurationItem(): BnextListItemModel {
        return BnextListItemModel(
            textType = BnextListItem.TextType.TextDetail(getString(R.string.fragment_new_card_request_v2_summary_duration_text)),
            rightType = BnextListItem.RightType.RightText("${cardRequestViewModel.card?.durationTime?.time} ${cardRequestViewModel.card?.durationTime?.period}")
        )
    }

    private fun buildShippingItem(): BnextListItemModel {
        val method: NewCardShippingMethodsData.NewCardShippingMethod? = cardRequestViewModel.shippingMethod
        return BnextListItemModel(
            textType = BnextListItem.TextType.TextLabelSecondary(
                getString(R.string.fragment_new_card_request_v2_summary_shipping_text_detail, method?.name, method?.estimatedTime),
                getString(R.string.fragment_new_card_request_v2_summary_shipping_text_label)
            ),
            rightType = BnextListItem.RightType.RightText(CurrencyFormatter.format(method?.price?.amount ?: 0.0, method?.price?.currency))
        )
    }

    private fun buildTotalItem(selectedCard: AvailableCardsData.CardData): BnextListItemModel {
        // Shipping price plus card price, each defaulting to 0.0; for example 4.99 shipping and
        // 10.0 card give 14.99, shown in the card's currency.
        total = (cardRequestViewModel.shippingMethod?.price?.amount ?: 0.0) + (selectedCard.amount ?: 0.0)

        return BnextListItemModel(
            textType = BnextListItem.TextType.TextLabel(getString(R.string.fragment_new_card_request_v2_summary_total_text)),
            rightType = BnextListItem.RightType.RightText(CurrencyFormatter.format(total, selectedCard.currency))
        )
    }

    private fun requestNewCard() {
        // The outcome is not returned here; it arrives later on cardFlow or errorFlow and is
        // handled by the collectors.
        presenter.requestVirtualCard(UserData.INSTANCE.id)
    }

    private fun openTopupTransfer() {
        val intent = Intent(activity, TopupTransferActivity::class.java)
        IntentExtras.put(intent, "TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG", TopupTransferScreenType.TOPUP)
        // The outcome comes back through topupLauncher to onTopupResult.
        topupLauncher.launch(intent)
    }

    private fun navigateToDashboardWithSuccess() {
        val bundle = Bundle()

        // Physical and virtual orders set different success flags, and only the virtual one also
        // passes the card name.
        if (cardRequestViewModel.isPhysicalCard) {
            bundle.putBoolean("REQUEST_PHYSICAL_CARD_SUCCESS", true)
        } else {
            bundle.putBoolean("REQUEST_VIRTUAL_CARD_SUCCESS", true)
            bundle.putString("REQUEST_VIRTUAL_CARD_NAME", cardRequestViewModel.card?.name)
        }

        // Only orders started from the cards section ask the dashboard to open on its Cards
        // destination.
        if (cardRequestViewModel.isFromCards) {
            bundle.putInt("BUNDLE_FRAGMENT_TO_NAVIGATE_TAG", DashboardActivity.Destination.CARDS.id)
        }

        (activity as BaseActivity<*>).startActivityClearTask(requireContext(), DashboardActivity::class.java, bundle)
    }

    private fun handleInsufficientBalance() {
        // Users still in onboarding go straight to the top-up screen; others get an overlay whose
        // choices come back through onTopupRequested or onDismiss.
        if (cardRequestViewModel.isFromOnboarding) {
            openTopupTransfer()
        } else {
            val dialog = OverlayProviders.provide(this)
            // Nothing is shown if the fragment is detached; the dialog's class simple name serves
            // as the fragment tag.
            activity?.run { dialog.show(supportFragmentManager, dialog::class.simpleName) }
        }
    }

    private fun onTopupResult(result: ActivityResult) {
        // Only a successful top-up shows the card dialog; cancelled or failed results are ignored,
        // and dismissing the dialog does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            DismissableCardDialog.show(childFragmentManager, object : DismissableCardDialog.DismissListener {
                override fun onDismiss() {}
            })
        }
    }

    private fun setupActionButton() {
        // The caption depends on isCardAmountZero, while the click handler branches on
        // isFreeOrder.
        binding.actionButton.text = if (cardRequestViewModel.isCardAmountZero) {
            getString(R.string.fragment_new_card_request_v2_summary_free_button_caption)
        } else {
            getString(R.string.fragment_new_card_request_v2_summary_purchase_button_caption)
        }

        binding.actionButton.setOnClickListener { view -> onActionButtonClick(view) }
    }

    private fun onActionButtonClick(view: View) {
        // A free order skips the balance check; otherwise the balance request's result reaches
        // BalanceCollector, which decides between ordering and topping up.
        if (cardRequestViewModel.isFreeOrder) {
            requestNewCard()
        } else {
            presenter.getBalance()
        }
    }

    private fun populateItems() {
        val selectedCard = cardRequestViewModel.card
        // With no selected card the table is left without items.
        selectedCard?.let { nonNullCardOrder ->
            val headerItem = LanteVikHeader(
                header = if (cardRequestViewModel.isFreeOrder) {
                    getString(R.string.fragment_new_card_request_v2_summary_free_details_header_title)
                } else {
                    getString(R.string.fragment_new_card_request_v2_summary_purchase_details_header_title)
                }
            )

            val newItem: MutableList<BaseTableItem> = mutableListOf(headerItem, buildCardItem(nonNullCardOrder))

            // Physical orders add shipping, a spacer header, the total, then the address section;
            // virtual orders add only the duration row.
            if (cardRequestViewModel.isPhysicalCard) {
                newItem.add(buildShippingItem())
                newItem.add(HeaderItem())
                newItem.add(buildTotalItem(nonNullCardOrder))
                newItem.add(LanteVikHeader(header = getString(R.string.fragment_new_card_request_v2_summary_address_header_title)))
                newItem.add(buildAddressItem())
            } else {
                newItem.add(buildDurationItem())
            }

            binding.itemsTable.setItems(newItem)
        }
    }

    private fun onNavigationClick(view: View) {
        activity?.onBackPressed()
    }

    private fun setCollectors() {
        // Each flow gets its own coroutine because collect suspends until its flow completes,
        // which would block collectors placed after it; launchWhenStarted pauses collection while
        // the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.balanceFlow.collect(BalanceCollector(this@VelbeVioV2SummaryFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.cardFlow.collect(CardDataCollector(this@VelbeVioV2SummaryFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.errorFlow.collect(ErrorCollector(this@VelbeVioV2SummaryFragment))
        }
    }

    private fun setToolbar() {
        binding.toolbar.setTitle(
            if (cardRequestViewModel.isFreeOrder) {
                getString(R.string.fragment_new_card_request_v2_summary_free_title)
            } else {
                getString(R.string.fragment_new_card_request_v2_summary_purchase_title)
            }
        )
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
    }

    override fun onTopupRequested() {
        // Called from the overlay, which is not shown to onboarding users, so those users reach
        // the top-up screen without this reset.
        presenter.resetFlowValueStates()
        openTopupTransfer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewCardRequestV2SummaryBindingBase2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss() {
        presenter.resetFlowValueStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors are registered before populateItems, but they only run once started, by which
        // time populateItems has already set total.
        setCollectors()
        setToolbar()
        populateItems()
        setupActionButton()
    }

    /**
     * A non-null card means the request produced a card, so the user is sent to the dashboard;
     * null values are ignored.
     */
    private class CardDataCollector(private val fragment: VelbeVioV2SummaryFragment) : FlowCollector<BnextCardV3Data?> {
        override suspend fun emit(value: BnextCardV3Data?) {
            value?.let { fragment.navigateToDashboardWithSuccess() }
        }
    }

    private class BalanceCollector(private val fragment: VelbeVioV2SummaryFragment) : FlowCollector<BalanceData?> {
        // Requests the card directly unless the first account's balance is below the order total.
        override suspend fun emit(value: BalanceData?) {
            value?.let {
                if (it.accountBalanceList.isNotEmpty()) {
                    val accountBalance = it.accountBalanceList[0].totalBalance
                    // A missing amount counts as 0.0; for example, a balance of 10.0 against a
                    // total of 14.99 is insufficient, while 20.0 orders the card.
                    if ((accountBalance?.amount ?: 0.0) < fragment.total) {
                        fragment.handleInsufficientBalance()
                    } else {
                        fragment.requestNewCard()
                    }
                } else {
                    // With no accounts listed, no comparison is made and the card is requested
                    // directly.
                    fragment.requestNewCard()
                }
            }
        }
    }

    /**
     * Any non-null error leads to the same dashboard navigation as CardDataCollector; null values
     * are ignored.
     */
    private class ErrorCollector(private val fragment: VelbeVioV2SummaryFragment) : FlowCollector<BaseErrorResponse?> {
        override suspend fun emit(value: BaseErrorResponse?) {
            value?.let { fragment.navigateToDashboardWithSuccess() }
        }
    }
}
