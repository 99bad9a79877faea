/*
 * One form serves both top-ups and transfers. onCreate reads the intent extras into fields and the
 * presenter, then shows either the card selector or the concept field. It launches the collectors
 * and only then asks the presenter to load, so every flow already has a collector when requests
 * begin. The collectors are handed this activity, and its public methods (the flag handlers,
 * showMessage, showTopupCompleted, showTopupFailed) are what they can call back.
 * showTopupCompleted hands the result type, amount and recipient name to the dashboard. The card
 * sheets answer through fragment results and the shared TopupTransferViewModel.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.CardSelectorFormBinding
import app.topup.TopupCardSelectorMoreOptionsFragment
import app.navigation.CurrencyFormatter
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.CardElement
import com.dravono.bnext.architecture.models.local.CardType
import com.dravono.bnext.architecture.models.local.Cards
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.TopupTransferActivityViewModel
import com.dravono.bnext.architecture.viewmodels.TopupTransferViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Top up the balance with a saved or a new card, send money to a contact or request money from one.
 * The screen type comes under TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG; transfers also carry the
 * contact's id, name and phone. The presenter's flows are collected by the collectors of this package.
 */
class TopupTransferActivity : HiltTopupActivity<TopupTransferActivityViewModel>() {

    public override val presenter: TopupTransferActivityViewModel by viewModels()
    private val transferViewModel: TopupTransferViewModel by viewModels()

    lateinit var binding: CardSelectorFormBinding

    /**
     * Defaults to TOPUP and is overwritten by readIntentExtras before any view setup or load call
     * reads it.
     */
    private var screenType: TopupTransferScreenType = TopupTransferScreenType.TOPUP
    private var recipientName: String? = null
    /**
     * Set from the amount field at submit, or by setAmountValue; showTopupCompleted reports it as
     * TRANSACTION_AMOUNT, so 0.0 is sent if neither ran.
     */
    private var amount: Double = 0.0

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; showMessage launches it.
     */
    private val newCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Closing the payment page without paying leaves the form as it was.
            if (result.resultCode == RESULT_OK) showTopupCompleted()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.card_selector_form)
        setBinding(binding)
        readIntentExtras()
        setupViews()
        setCollectors()
        if (screenType == TopupTransferScreenType.TOPUP) {
            // For a top-up only the limits are requested here; launchTransfer, which loads the
            // cards and then the balance, is not called on this path.
            presenter.loadTopupData(userId())
        } else {
            // The send limits set no loaded flag: the balance is loaded at once.
            presenter.loadTransferInfo(userId())
            launchTransfer()
        }
    }

    private fun userId(): String = UserData.INSTANCE.id

    private fun readIntentExtras() {
        // The screen type may arrive as a Parcelable or a Serializable extra, so both are tried;
        // if neither yields a TopupTransferScreenType the screen is treated as a top-up.
        val type = intent.getParcelableExtra<TopupTransferScreenType>("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG")
            ?: intent.getSerializableExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG") as? TopupTransferScreenType
        screenType = type ?: TopupTransferScreenType.TOPUP
        presenter.setScreenType(screenType)
        presenter.setRecipientId(intent.getStringExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_USER_ID_TAG"))
        presenter.setTransferReference(intent.getStringExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_USER_PHONE_TAG"))
        recipientName = intent.getStringExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_USER_NAME_TAG")
    }

    private fun setupViews() {
        val toolbarTitle = when (screenType) {
            TopupTransferScreenType.TOPUP -> getString(R.string.fragment_dashboard_payments_topup_title)
            else -> recipientName ?: ""
        }
        binding.bnextToolbar.setTitle(toolbarTitle)
        val isTopup = screenType == TopupTransferScreenType.TOPUP
        binding.activityTopupTransferCardSelector.visibility = if (isTopup) View.VISIBLE else View.GONE
        binding.activityTopupTransferConceptInput.visibility = if (isTopup) View.GONE else View.VISIBLE
        intent.getStringExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_IS_EXTERNAL_TOPUP_TAG")?.let {
            binding.activityTopupTransferConceptInput.text = it
        }
        // Disabled until a flag handler enables it: onSecondFlag turns it on for a valid amount,
        // onFirstFlag and onThirdFlag turn it off again.
        binding.activityTopupTransferButton.isEnabled = false
        binding.activityTopupTransferButton.setOnClickListener { submit() }
        // hasExtra is checked first because getDoubleExtra returns the 0.0 default for a missing
        // key, which could not be told apart from a real zero; a value such as 12.5 is shown
        // through CurrencyFormatter.formatAmount.
        if (intent.hasExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_DEFAULT_AMOUNT_TAG")) {
            val defaultAmount = intent.getDoubleExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_DEFAULT_AMOUNT_TAG", 0.0)
            binding.activityTopupTransferAmountInput.text = CurrencyFormatter.formatAmount(defaultAmount)
        }
    }

    private fun setCollectors() {
        // Each collector runs in its own coroutine tied to the activity's lifecycle, so all of
        // them are cancelled when the activity is destroyed.
        lifecycleScope.launch { AmountCollector(this@TopupTransferActivity).collect() }
        lifecycleScope.launch { AmountLevelCollector(this@TopupTransferActivity).collect() }
        lifecycleScope.launch { ErrorMessageCollector(this@TopupTransferActivity).collect() }
        lifecycleScope.launch { collectErrorMessage(this@TopupTransferActivity) }
        lifecycleScope.launch { collectCardElements(this@TopupTransferActivity) }
        lifecycleScope.launch { collectFirstFlag(this@TopupTransferActivity) }
        lifecycleScope.launch { collectSecondFlag(this@TopupTransferActivity) }
        lifecycleScope.launch { collectThirdFlag(this@TopupTransferActivity) }
        lifecycleScope.launch { collectFourthFlag(this@TopupTransferActivity) }
        lifecycleScope.launch { collectFifthFlag(this@TopupTransferActivity) }
        lifecycleScope.launch { collectStrings(this@TopupTransferActivity) }
        lifecycleScope.launch { SwitchStateCollector(this@TopupTransferActivity).collect() }
        lifecycleScope.launch { ResetFlowStatesCollector(this@TopupTransferActivity).collect() }
        lifecycleScope.launch { TopupPendingCollector(this@TopupTransferActivity).collect() }
        lifecycleScope.launch { TopupFailedCollector(this@TopupTransferActivity).collect() }
        lifecycleScope.launch { TopupCancelledCollector(this@TopupTransferActivity).collect() }
        lifecycleScope.launch {
            binding.activityTopupTransferAmountInput.delayedAfterTextChanged.filterNotNull()
                .collect(BalanceTextCollector(this@TopupTransferActivity))
        }
        lifecycleScope.launch {
            // loading is compared with true, so a null value hides the dialog just as false does.
            presenter.loading.collect { loading ->
                if (loading == true) showLoadingDialog() else hideLoadingDialog()
            }
        }
        lifecycleScope.launch {
            presenter.errorMessage.collect { error ->
                if (error is UiStateViewModel.ErrorMessage.Text) {
                    presenter.resetFlowValueStates()
                    displayErrorPopup(error.message)
                }
            }
        }
        lifecycleScope.launch {
            presenter.authenticationError.collect { if (it) onAuthenticationError() }
        }
        binding.activityTopupTransferCardSelector.setOnCardSelectedListener { card ->
            presenter.resetFlowValueStates()
            showCardElement(card)
        }
        binding.activityTopupTransferCardSelector.setOnMoreOptionsListener { card -> openCardOptions(card) }
        // The alias sheet has renamed the card in Cards.INSTANCE: the selector shows it again.
        supportFragmentManager.setFragmentResultListener("request_key", this) { _, result ->
            Cards.INSTANCE.cardList?.firstOrNull { it.token == result.getString("card_token_key") }?.let { showCardElement(it) }
        }
        // A removed card gives way to the first saved card left, or to a new card.
        supportFragmentManager.setFragmentResultListener("card_removed_request_key", this) { _, result ->
            val removed = result.getString("card_token_key")
            presenter.resetFlowValueStates()
            // Example: with saved cards A and B and A removed, B is shown; with only A saved, or
            // no card list at all, a CardElement of type NEW_CARD is shown instead.
            showCardElement(Cards.INSTANCE.cardList?.firstOrNull { it.token != removed } ?: CardElement(CardType.NEW_CARD))
        }
    }

    /** The options sheet of a saved card; it and the alias sheet read the card from the shared TopupTransferViewModel. */
    private fun openCardOptions(card: CardElement) {
        // Set before the sheet is shown so the sheet finds this card in the shared view model.
        transferViewModel.card = card
        TopupCardSelectorMoreOptionsFragment().show(supportFragmentManager, TopupCardSelectorMoreOptionsFragment::class.java.simpleName)
    }

    private fun submit() {
        hideKeyboard()
        // Kept in amount so the dashboard later reports the exact value that was submitted.
        amount = binding.activityTopupTransferAmountInput.currencyNumber.toDouble()
        // The concept is sent for every screen type; on a top-up its field is hidden and holds
        // only what the concept extra put there.
        presenter.submitTopup(
            userId(),
            amount,
            binding.activityTopupTransferConceptInput.text,
            binding.activityTopupTransferCardSelector.selectedCard
        )
    }

    /** The limits are known: the cards (for a top-up) and the balance are loaded. */
    fun launchTransfer() {
        if (screenType == TopupTransferScreenType.TOPUP) {
            presenter.loadCardsThenBalance(userId(), null)
        } else {
            presenter.loadBalance(userId(), null)
        }
    }

    fun setAmountValue(value: Double) {
        amount = value
    }

    /** The balance the account would hold after the amount. */
    fun setSelectedLevelValue(value: Double) {
        binding.activityTopupTransferExplanation.text = CurrencyFormatter.format(value)
    }

    /** A bpay request: its amount and concept are handed back to the caller. */
    fun showAmountError(amount: Double, concept: String) {
        // The result goes back to the activity that started this one for a result, and finishing
        // delivers it; the dashboard is not opened on this path.
        setResult(RESULT_OK, Intent().putExtra("TRANSACTION_AMOUNT", amount).putExtra("TRANSACTION_CONCEPT", concept))
        finish()
    }

    fun displayError(message: String) {
        // Shows the message on the amount input; clearError passes null to remove it.
        binding.activityTopupTransferAmountInput.error = message
    }

    fun clearError() {
        binding.activityTopupTransferAmountInput.error = null
    }

    fun showCardElement(card: CardElement) {
        binding.activityTopupTransferCardSelector.selectedCard = card
    }

    /** The payment page of a new card. */
    fun showMessage(url: String) {
        // The payment page opens through newCardLauncher, whose callback completes the top-up only
        // on RESULT_OK.
        val intent = Intent(this, TopupWithNewCardWebviewActivity::class.java)
        intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", url)
        newCardLauncher.launch(intent)
    }

    /** Zero amount. */
    fun onFirstFlag() {
        binding.activityTopupTransferButton.isEnabled = false
    }

    /** Valid amount. */
    fun onSecondFlag() {
        binding.activityTopupTransferButton.isEnabled = true
    }

    /** Amount out of the limits: the error text comes through the error flow. */
    fun onThirdFlag() {
        binding.activityTopupTransferButton.isEnabled = false
    }

    /** A saved card was charged with no payment page to go through. */
    fun onFourthFlag() {
        showTopupCompleted()
    }

    fun showTopupCompleted() {
        val extras = Bundle()
        // Example: a TRANSFER_SEND of 20.0 gives SEND_MONEY_SUCCESS true, TRANSACTION_AMOUNT 20.0
        // and the contact's RECIPIENT_NAME; for a top-up with no name extra RECIPIENT_NAME is
        // null.
        when (screenType) {
            TopupTransferScreenType.TOPUP -> extras.putBoolean("TOPUP_SUCCESS", true)
            TopupTransferScreenType.TRANSFER_SEND -> extras.putBoolean("SEND_MONEY_SUCCESS", true)
            TopupTransferScreenType.TRANSFER_RECEIVE -> extras.putBoolean("REQUEST_MONEY_SUCCESS", true)
        }
        extras.putDouble("TRANSACTION_AMOUNT", amount)
        extras.putString("RECIPIENT_NAME", recipientName)
        openDashboard(extras)
    }

    /** A request reached the other user: it stays pending until they accept it. */
    fun showTopupPending() {
        showTopupCompleted()
    }

    fun showTopupFailed() {
        // The button is enabled again so the same form can be submitted once more after the popup.
        binding.activityTopupTransferButton.isEnabled = true
        displayErrorPopup(getString(R.string.activity_contact_selection_send_error_topup_title))
    }

    fun closeTopup() {
        // Unlike showTopupFailed, this goes through displayErrorPopupAndFinish and leaves the form
        // instead of re-enabling it.
        displayErrorPopupAndFinish(getString(R.string.activity_contact_selection_send_error_topup_title))
    }

    private fun openDashboard(extras: Bundle) {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.putExtras(extras)
        // With CLEAR_TOP and SINGLE_TOP an existing dashboard in the task has the activities above
        // it removed and receives these extras in onNewIntent rather than being recreated;
        // otherwise a new one starts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }
}
