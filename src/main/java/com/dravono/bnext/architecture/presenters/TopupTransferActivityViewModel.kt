/*
 * Holds screen state for a top-up, send-transfer and receive-transfer screen, with one instance
 * serving all three according to screenType and bpayMode. The services load the limits, cards and
 * balance, and report back through callbacks that write the private MutableStateFlows exposed by
 * the getters. loadCardsThenBalance picks a card and then calls loadBalance, which feeds any
 * pending amount into processNewBalance to validate it and compute the displayed balance.
 * submitTopup then routes to a card payment, a bpay concept or a transfer, and the callbacks
 * publish the outcome. The screen type, bpay mode, limits and recipient should be set before
 * amounts are validated or submitted, because every branch reads them.
 */
package com.dravono.bnext.architecture.presenters

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import com.dravono.bnext.BnextApplication
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.CardElement
import com.dravono.bnext.architecture.models.local.CardType
import com.dravono.bnext.architecture.models.local.Cards
import com.dravono.bnext.architecture.models.local.TopupData
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.models.remote.CardsResponse
import com.dravono.bnext.architecture.models.remote.PaymentWithCardResponse
import com.dravono.bnext.architecture.models.remote.TopupResponse
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage

import api.services.CardService
import api.services.DashboardService
import api.services.ExternalTransferService
import api.services.UserService

import app.navigation.CurrencyFormatter
import app.navigation.TransferLimits

import app.network.callback.ApiCallback

import app.config.DebugLog

import org.apache.commons.lang3.StringUtils
/**
 * The four services are only called asynchronously with ApiCallback objects. Their callbacks write
 * the flows below, so outcomes arrive after the calling method has already returned.
 */
class TopupTransferActivityViewModel(
    private val cardsRepository: CardService,
    private var transferRepository: ExternalTransferService,
    private var accountsRepository: DashboardService,
    private var userRepository: UserService
) : UiStateViewModel() {

    /**
     * Selects which validation and submit path applies. While null, amounts go through the
     * transfer checks and are submitted as a receive transfer.
     */
    private var screenType: TopupTransferScreenType? = null
    /**
     * When true, the generic transfer limits are skipped and receive submits only publish the
     * concept locally.
     */
    private var bpayMode = false
    private var bpayMinAmount = 0.0
    private var bpayMaxAmount = 0.0
    /**
     * Last fetched account balance, without any pending amount added. It is the base for the
     * displayed balance and for the insufficient-funds check on send.
     */
    private var balance = 0.0
    /**
     * Required by performTransfer: if it is null when a transfer is submitted, the submit stops
     * without any request or error.
     */
    private var recipientId: String? = null
    /**
     * Sent only with receive transfers.
     */
    private var transferReference: String? = null

    /**
     * Filled by loadCardsThenBalance with the first stored card, or with a NEW_CARD placeholder
     * when there is no card or the load fails.
     */
    private val _selectedCard = MutableStateFlow<CardElement?>(null)
    private val selectedCardLiveData: StateFlow<CardElement?> = _selectedCard

    private val _topupDataLoaded = MutableStateFlow(false)
    private val topupDataLoadedLiveData: StateFlow<Boolean> = _topupDataLoaded

    /**
     * Balance as shown to the user. For a valid top-up it includes the entered amount.
     */
    private val _displayedBalance = MutableStateFlow<Double?>(null)
    private val displayedBalanceLiveData: StateFlow<Double?> = _displayedBalance

    /**
     * Only updated on the top-up path of processNewBalance.
     */
    private val _introducedAmount = MutableStateFlow<Double?>(null)
    private val introducedAmountLiveData: StateFlow<Double?> = _introducedAmount

    /**
     * Localized range or concept message, or null once an amount passes validation.
     */
    private val _amountError = MutableStateFlow<String?>(null)
    private val amountErrorLiveData: StateFlow<String?> = _amountError

    /**
     * The boolean flags from here down are only ever set to true outside resetFlowValueStates, so
     * the screen must reset them before it can react to the same event a second time.
     */
    private val _zeroAmount = MutableStateFlow(false)
    private val zeroAmountLiveData: StateFlow<Boolean> = _zeroAmount

    private val _validAmount = MutableStateFlow(false)
    private val validAmountLiveData: StateFlow<Boolean> = _validAmount

    private val _amountRangeError = MutableStateFlow(false)
    private val amountRangeErrorLiveData: StateFlow<Boolean> = _amountRangeError

    private val _paymentUrlMissing = MutableStateFlow(false)
    private val paymentUrlMissingLiveData: StateFlow<Boolean> = _paymentUrlMissing

    private val _transferSent = MutableStateFlow(false)
    private val transferSentLiveData: StateFlow<Boolean> = _transferSent

    private val _transferFailed = MutableStateFlow(false)
    private val transferFailedLiveData: StateFlow<Boolean> = _transferFailed

    private val _transferReceived = MutableStateFlow(false)
    private val transferReceivedLiveData: StateFlow<Boolean> = _transferReceived

    private val _receiveFailed = MutableStateFlow(false)
    private val receiveFailedLiveData: StateFlow<Boolean> = _receiveFailed

    private val _insufficientBalance = MutableStateFlow(false)
    private val insufficientBalanceLiveData: StateFlow<Boolean> = _insufficientBalance

    /**
     * Amount and concept submitted in bpay mode, published for the screen instead of being sent to
     * a service.
     */
    private val _bpayConcept = MutableStateFlow<Pair<Double, String>?>(null)
    private val bpayConceptLiveData: StateFlow<Pair<Double, String>?> = _bpayConcept

    /**
     * Empty until a card payment returns a URL, and set back to empty on reset.
     */
    private val _paymentUrl = MutableStateFlow("")
    private val paymentUrlLiveData: StateFlow<String> = _paymentUrl

    /**
     * Default limits, used until loadTopupData or the setters replace them.
     */
    private var topupMinAmount = 10.0
    private var topupMaxAmount = 500.0
    private var transferMinAmount = 0.01
    private var transferMaxAmount = 1000.0

    fun getSelectedCardLiveData(): StateFlow<CardElement?> = selectedCardLiveData

    fun getTopupDataLoadedLiveData(): StateFlow<Boolean> = topupDataLoadedLiveData

    fun getDisplayedBalanceLiveData(): StateFlow<Double?> = displayedBalanceLiveData

    /**
     * Returns the amount and concept error flow, not the base class error message.
     */
    fun getErrorMessageLiveData(): StateFlow<String?> = amountErrorLiveData

    fun getIntroducedAmountLiveData(): StateFlow<Double?> = introducedAmountLiveData

    fun getZeroAmountLiveData(): StateFlow<Boolean> = zeroAmountLiveData

    fun getValidAmountLiveData(): StateFlow<Boolean> = validAmountLiveData

    fun getAmountRangeErrorLiveData(): StateFlow<Boolean> = amountRangeErrorLiveData

    fun getPaymentUrlMissingLiveData(): StateFlow<Boolean> = paymentUrlMissingLiveData

    fun getTransferSentLiveData(): StateFlow<Boolean> = transferSentLiveData

    fun getTransferFailedLiveData(): StateFlow<Boolean> = transferFailedLiveData

    fun getTransferReceivedLiveData(): StateFlow<Boolean> = transferReceivedLiveData

    fun getReceiveFailedLiveData(): StateFlow<Boolean> = receiveFailedLiveData

    fun getInsufficientBalanceLiveData(): StateFlow<Boolean> = insufficientBalanceLiveData

    fun getBpayConceptLiveData(): StateFlow<Pair<Double, String>?> = bpayConceptLiveData

    fun getPaymentUrlLiveData(): StateFlow<String> = paymentUrlLiveData

    fun getScreenType(): TopupTransferScreenType? = screenType

    fun getTopupMinAmount(): Double = topupMinAmount

    fun setScreenType(type: TopupTransferScreenType?) {
        screenType = type
    }

    fun setBpayMode(isBpay: Boolean) {
        bpayMode = isBpay
    }

    fun setTopupMinAmount(amount: Double) {
        topupMinAmount = amount
    }

    fun setTransferMinAmount(amount: Double) {
        transferMinAmount = amount
    }

    fun setTransferMaxAmount(amount: Double) {
        transferMaxAmount = amount
    }

    fun setBpayMinAmount(amount: Double) {
        bpayMinAmount = amount
    }

    fun setBpayMaxAmount(amount: Double) {
        bpayMaxAmount = amount
    }

    fun setTransferReference(reference: String?) {
        transferReference = reference
    }

    fun setRecipientId(id: String?) {
        recipientId = id
    }

    fun setBalance(balance: Double) {
        this.balance = balance
    }

    fun getBalance(): Double = balance

    /**
     * Clears the one-shot outcome flags and the payment URL. The selected card, balances, entered
     * amount, amount error and top-up-loaded flag keep their values.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _zeroAmount.value = false
        _validAmount.value = false
        _amountRangeError.value = false
        _paymentUrlMissing.value = false
        _transferSent.value = false
        _transferFailed.value = false
        _transferReceived.value = false
        _receiveFailed.value = false
        _insufficientBalance.value = false
        _bpayConcept.value = null
        _paymentUrl.value = ""
    }

    /**
     * Hands this view model and the transfer service to TransferLimits, which loads the limits for
     * the user.
     */
    fun loadTransferInfo(userId: String) {
        TransferLimits.loadTransferLimits(this, transferRepository, userId)
    }

    /**
     * userId must not be null, because the !! throws before any request is made. A failed or
     * unauthenticated load leaves the default top-up limits in place.
     */
    fun loadTopupData(userId: String?) {
        userRepository.getTopupInfo(userId!!, object : ApiCallback<TopupResponse>() {
            override fun onSuccess(response: TopupResponse?) {
                // populateTopupData fills the TopupData values that are read on the next two
                // lines, so it must run first.
                response!!.populateTopupData()
                topupMinAmount = TopupData.minValue
                topupMaxAmount = TopupData.maxValue
                _topupDataLoaded.value = true
            }

            override fun onFailure(code: Int, error: String?, body: String?, errorBody: Any?) {
            }

            override fun onAuthenticationError() {
            }
        })
    }

    /**
     * Sets loading before the request, and success or failure clears it.
     */
    fun loadBalance(userId: String, pendingAmount: Double?) {
        _loading.value = true
        accountsRepository.getBalance(userId, object : ApiCallback<BalanceData>() {
            override fun onSuccess(data: BalanceData?) {
                _loading.value = false
                // Uses the first account's amount, or 0.0 when the list, the entry or the amount
                // is missing.
                val balance = data?.accountBalanceList?.getOrNull(0)?.balance?.amount ?: 0.0
                setBalance(balance)
                // With no pending amount, only the stored balance changes. Otherwise balance +
                // pending is shown first and then replaced by processNewBalance, which on the
                // transfer path shows the plain balance.
                pendingAmount?.let {
                    _displayedBalance.value = balance + it
                    processNewBalance(it)
                }
            }

            override fun onFailure(code: Int, error: String?, body: String?, errorBody: Any?) {
                _loading.value = false
                _errorMessage.value = ErrorMessage.Text(error ?: "")
            }

            override fun onAuthenticationError() {
                _authenticationError.value = true
            }
        })
    }

    /**
     * On top-up the displayed balance may include the amount; on transfers it always shows the
     * stored balance, whatever the validation result.
     */
    fun processNewBalance(amount: Double) {
        if (screenType == TopupTransferScreenType.TOPUP) {
            _displayedBalance.value = processBalanceForTopup(amount)
            _introducedAmount.value = amount
        } else {
            validateTransferAmount(amount)
            _displayedBalance.value = balance
        }
    }

    /**
     * Returns the balance to display and sets the matching error or flag. With min 10, max 500 and
     * balance 100: 5 gives the min error and returns 100; 0 sets zeroAmount and returns 100; 600
     * gives the max error; 50 is valid and returns 150.
     */
    private fun processBalanceForTopup(introducedAmount: Double): Double {
        var finalBalance = balance
        // The != 0.0 check lets zero fall through to the zero-amount branch instead of raising the
        // minimum error.
        if (introducedAmount < topupMinAmount && introducedAmount != 0.0) {
            _amountError.value = BnextApplication.instance().getString(
                R.string.activity_topup_transfer_error_min_text,
                CurrencyFormatter.formatAmount(topupMinAmount)
            )
            _amountRangeError.value = true
        } else if (introducedAmount > topupMaxAmount) {
            _amountError.value = BnextApplication.instance().getString(
                R.string.activity_topup_transfer_error_max_text,
                CurrencyFormatter.formatAmount(topupMaxAmount)
            )
            _amountRangeError.value = true
        } else if (introducedAmount == 0.0) {
            _amountError.value = null
            _zeroAmount.value = true
        } else {
            _amountError.value = null
            _validAmount.value = true
            finalBalance = balance + introducedAmount
        }
        return finalBalance
    }

    /**
     * Zero wins over every limit. The generic min and max apply only outside bpay mode, and bpay
     * limits apply only to a receive in bpay mode.
     */
    private fun validateTransferAmount(amount: Double) {
        if (amount == 0.0) {
            _amountError.value = null
            _zeroAmount.value = true
        } else if (amount < transferMinAmount && !bpayMode) {
            _amountError.value = BnextApplication.instance().getString(
                R.string.activity_topup_transfer_error_min_text,
                CurrencyFormatter.formatAmount(transferMinAmount)
            )
            _amountRangeError.value = true
        } else if (amount > transferMaxAmount && !bpayMode) {
            _amountError.value = BnextApplication.instance().getString(
                R.string.activity_topup_transfer_error_max_text,
                CurrencyFormatter.formatAmount(transferMaxAmount)
            )
            _amountRangeError.value = true
        } else {
            // A send in bpay mode is accepted here without any range check.
            if (screenType == TopupTransferScreenType.TRANSFER_SEND) {
                _amountError.value = null
                _validAmount.value = true
            } else if (screenType == TopupTransferScreenType.TRANSFER_RECEIVE && bpayMode) {
                if (amount > bpayMaxAmount) {
                    _amountError.value = BnextApplication.instance().getString(
                        R.string.activity_topup_transfer_error_max_bpay_text,
                        CurrencyFormatter.formatAmount(bpayMaxAmount)
                    )
                    _amountRangeError.value = true
                } else if (amount < bpayMinAmount) {
                    _amountError.value = BnextApplication.instance().getString(
                        R.string.activity_topup_transfer_error_min_bpay_text,
                        CurrencyFormatter.formatAmount(bpayMinAmount)
                    )
                    _amountRangeError.value = true
                } else {
                    _amountError.value = null
                    _validAmount.value = true
                }
            } else {
                _amountError.value = null
                _validAmount.value = true
            }
        }
    }

    /**
     * userId must not be null. The balance load follows on success, on failure and on an empty
     * card list, but not on an authentication error.
     */
    fun loadCardsThenBalance(userId: String?, pendingAmount: Double?) {
        _loading.value = true
        cardsRepository.getCards(userId!!, object : ApiCallback<CardsResponse>() {
            override fun onSuccess(response: CardsResponse?) {
                // Reads the shared Cards.INSTANCE list rather than the response argument.
                if (Cards.INSTANCE.cardList != null && !Cards.INSTANCE.cardList.isEmpty()) {
                    _selectedCard.value = Cards.INSTANCE.cardList[0]
                    loadBalance(userId, pendingAmount)
                } else {
                    _selectedCard.value = CardElement(CardType.NEW_CARD)
                    loadBalance(userId, pendingAmount)
                }
            }

            override fun onFailure(code: Int, error: String?, body: String?, errorBody: Any?) {
                _selectedCard.value = CardElement(CardType.NEW_CARD)
                loadBalance(userId, pendingAmount)
            }

            override fun onAuthenticationError() {
                _authenticationError.value = true
            }
        })
    }

    /**
     * Sets loading, then routes: top-up screen to a card payment, bpay mode to a local concept
     * check, anything else to a transfer. Each path clears loading on its own.
     */
    fun submitTopup(
        userId: String,
        amount: Double?,
        concept: String?,
        selectedCard: CardElement?
    ) {
        _loading.value = true
        if (screenType == TopupTransferScreenType.TOPUP) {
            topupWithCard(userId, amount, selectedCard)
        } else if (bpayMode) {
            handleBpayConcept(amount, concept)
        } else {
            performTransfer(userId, amount, concept)
        }
    }

    /**
     * A NEW_CARD placeholder starts a payment without a stored card; a stored card pays with its
     * token and uuid under a fixed concept. A null amount is sent as 0.0.
     */
    private fun topupWithCard(userId: String, amount: Double?, selectedCard: CardElement?) {
        if (selectedCard != null) {
            if (selectedCard.type == CardType.NEW_CARD) {
                startBalancePayment(userId, amount ?: 0.0)
            } else {
                startCardPayment(
                    userId,
                    amount ?: 0.0,
                    selectedCard.token,
                    selectedCard.uuid,
                    "Ingreso Walletco"
                )
            }
        } else {
            // With no card selected, nothing is requested and no error is shown.
            _loading.value = false
        }
    }

    /**
     * Both payment starts share createCardPaymentCallback, so both deliver a payment URL or an
     * error the same way.
     */
    private fun startBalancePayment(userId: String, amount: Double) {
        cardsRepository.createCardPayment(userId, amount, createCardPaymentCallback())
    }

    private fun startCardPayment(
        userId: String,
        amount: Double,
        token: String,
        uuid: String,
        concept: String
    ) {
        cardsRepository.payWithCard(userId, token, uuid, amount, concept, createCardPaymentCallback())
    }

    /**
     * Makes no request. It publishes the amount and concept pair, or the concept-missing error
     * when the concept is null or empty.
     */
    private fun handleBpayConcept(amount: Double?, concept: String?) {
        _loading.value = false
        // Only null and empty are rejected here, so a concept of only spaces is accepted, unlike
        // the isBlank check in performTransfer.
        if (concept != null) {
            if (concept.isEmpty()) {
                _amountError.value = BnextApplication.instance().getString(
                    R.string.activity_topup_transfer_error_bpay_concept_not_present_text
                )
            } else {
                // A null amount is published as 0.0.
                _bpayConcept.value = Pair(amount ?: 0.0, concept)
            }
        } else {
            _amountError.value = BnextApplication.instance().getString(
                R.string.activity_topup_transfer_error_bpay_concept_not_present_text
            )
        }
    }

    /**
     * Any non-top-up submit outside bpay mode comes here, so a null screenType is treated as a
     * receive.
     */
    private fun performTransfer(userId: String, amount: Double?, concept: String?) {
        val recipient = recipientId
        // A null amount or a missing recipient ends the submit silently, with loading cleared and
        // no flag or message.
        val amountValue = amount ?: run {
            _loading.value = false
            return
        }
        if (recipient == null) {
            _loading.value = false
            return
        }
        if (screenType == TopupTransferScreenType.TRANSFER_SEND) {
            DebugLog.logDebug("Send: $amountValue to $recipient")
            // Compares against the stored balance from loadBalance. With balance 20 and amount 25,
            // no request is sent and insufficientBalance is set.
            if (balance >= amountValue) {
                transferRepository.sendTransferWithoutPhone(
                    userId,
                    recipient,
                    amountValue,
                    null,
                    concept,
                    createSendTransferCallback()
                )
            } else {
                _loading.value = false
                _insufficientBalance.value = true
            }
        } else {
            DebugLog.logDebug("Receive: $amountValue from $recipient")
            // When StringUtils.isBlank(concept) holds, the concept-missing error is shown and no request is
            // made.
            if (StringUtils.isBlank(concept)) {
                _loading.value = false
                _amountError.value = BnextApplication.instance().getString(
                    R.string.activity_topup_transfer_error_bpay_concept_not_present_text
                )
            } else {
                transferRepository.sendTransfer(
                    userId,
                    recipient,
                    transferReference,
                    amountValue,
                    null,
                    concept,
                    createReceiveTransferCallback()
                )
            }
        }
    }

    /**
     * Send outcomes go to transferSent or transferFailed. An authentication error leaves loading
     * unchanged.
     */
    private fun createSendTransferCallback(): ApiCallback<Unit> {
        return object : ApiCallback<Unit>() {
            override fun onSuccess(response: Unit?) {
                _loading.value = false
                _transferSent.value = true
            }

            override fun onFailure(code: Int, error: String?, body: String?, errorBody: Any?) {
                _loading.value = false
                _transferFailed.value = true
            }

            override fun onAuthenticationError() {
                _authenticationError.value = true
            }
        }
    }

    /**
     * Mirrors the send callback, but writes the receive flags.
     */
    private fun createReceiveTransferCallback(): ApiCallback<Unit> {
        return object : ApiCallback<Unit>() {
            override fun onSuccess(response: Unit?) {
                _loading.value = false
                _transferReceived.value = true
            }

            override fun onFailure(code: Int, error: String?, body: String?, errorBody: Any?) {
                _loading.value = false
                _receiveFailed.value = true
            }

            override fun onAuthenticationError() {
                _authenticationError.value = true
            }
        }
    }

    /**
     * Success without a URL in the response sets paymentUrlMissing rather than an error message.
     * Failure shows the service error text, or an empty string when there is none.
     */
    private fun createCardPaymentCallback(): ApiCallback<PaymentWithCardResponse> {
        return object : ApiCallback<PaymentWithCardResponse>() {
            override fun onSuccess(response: PaymentWithCardResponse?) {
                _loading.value = false
                val url = response?.data?.url
                if (url == null) {
                    _paymentUrlMissing.value = true
                } else {
                    _paymentUrl.value = url
                }
            }

            override fun onFailure(code: Int, error: String?, body: String?, errorBody: Any?) {
                _loading.value = false
                _errorMessage.value = ErrorMessage.Text(error ?: "")
            }

            override fun onAuthenticationError() {
                _authenticationError.value = true
            }
        }
    }
}
