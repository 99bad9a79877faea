/*
 * Keeps the amount screen's flags and starts transfer orders. Each validateAmounts call rewrites
 * all four flags from its own inputs, so the latest call wins. initTransferOrder sends the built
 * request through the repository, with loading raised only while it is pending, and publishes the
 * created order through navigate until resetFlowValueStates clears it.
 */
package com.dravono.bnext.zalnelor.sendmoney.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ZalneLorRepository
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.local.ZalneLorInitOrderData
import com.dravono.bnext.architecture.models.local.ZalneLorInitOrderRequest
import com.dravono.bnext.architecture.models.local.ZalneLorUserLimitsData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Amount of a crypto transfer: checks it against the balance and the user's limits, then opens
 * the transfer order (POST public/crypto-transfer/orders/{userId}); `navigate` carries the new
 * order's id.
 */
class ZalneLorSendMoneyFragmentViewModel(
    private val repository: ZalneLorRepository
) : UiStateViewModel() {

    private val _sendEnabledState = MutableStateFlow(false)
    private val _notEnoughBalanceState = MutableStateFlow(false)
    private val _minLimitErrorState = MutableStateFlow(false)
    private val _maxLimitErrorState = MutableStateFlow(false)

    /**
     * Null means there is nothing to act on. A success stays here until resetFlowValueStates, so a
     * collector that does not reset would act on the same order again.
     */
    private val _navigate = MutableStateFlow<ZalneLorInitOrderData?>(null)
    val navigate: StateFlow<ZalneLorInitOrderData?> = _navigate

    fun sendEnabledState(): StateFlow<Boolean> = _sendEnabledState

    fun notEnoughBalanceState(): StateFlow<Boolean> = _notEnoughBalanceState

    fun minLimitErrorState(): StateFlow<Boolean> = _minLimitErrorState

    fun maxLimitErrorState(): StateFlow<Boolean> = _maxLimitErrorState

    /**
     * Zero sends nothing and shows no error. A limit the server didn't give is not checked.
     */
    fun validateAmounts(
        availableBalance: Double,
        sendInputAmount: Double,
        receiveInputAmount: Double,
        recipientType: String,
        limitsData: ZalneLorUserLimitsData
    ) {
        // An amount equal to the balance is allowed; only a larger one raises the flag.
        val notEnoughBalance = sendInputAmount > availableBalance
        val minimum = limitsData.minimumAmount?.amount
        // The check is strictly below, so with a minimum of 10, 5 raises the flag and 10 does not.
        val belowMinimum = sendInputAmount != 0.0 && minimum != null && sendInputAmount < minimum
        val maxSender = limitsData.maximumAmount?.sender?.amount
        val maxReceiver = limitsData.maximumAmount?.receiver?.amount
        // The sender maximum always applies, while the receiver maximum is skipped for the
        // user-to-user destination type. For example, with a sender maximum of 500 and a receiver
        // maximum of 300, sending 400 that converts to 350 raises the flag for a bank-account
        // recipient but not for a user of the app.
        val overMaximum = (maxSender != null && sendInputAmount > maxSender) ||
            (recipientType != "P2P_BNEXT" && maxReceiver != null && receiveInputAmount > maxReceiver)
        _notEnoughBalanceState.value = notEnoughBalance
        _minLimitErrorState.value = belowMinimum
        _maxLimitErrorState.value = overMaximum
        _sendEnabledState.value = sendInputAmount > 0.0 && !notEnoughBalance && !belowMinimum && !overMaximum
    }

    /**
     * A user of the app is sent to by user id; anyone else by the id of their saved bank account.
     */
    fun initTransferOrder(
        countryCode: String,
        userId: String,
        transferDestinationId: String,
        transferDestinationCountry: String,
        transferDestinationTypeId: String,
        transferOrderRateId: String,
        amount: Double,
        orderCurrency: String
    ) {
        // The same type string that relaxes the receiver maximum in validateAmounts also decides
        // the request's shape: exactly one of to and toPaymentAddress is set, and for other types
        // transferDestinationCountry is not sent.
        val toUser = transferDestinationTypeId == "P2P_BNEXT"
        val request = ZalneLorInitOrderRequest(
            transferOrderRateId = transferOrderRateId,
            type = transferDestinationTypeId,
            from = ZalneLorInitOrderRequest.From(userId, countryCode),
            to = if (toUser) ZalneLorInitOrderRequest.To(transferDestinationId, transferDestinationCountry) else null,
            toPaymentAddress = if (toUser) null else ZalneLorInitOrderRequest.ToPaymentAddress(transferDestinationId),
            amount = PublicApiAmountData(amount, orderCurrency)
        )
        viewModelScope.launch {
            _loading.value = true
            val result = repository.initOrder(userId, countryCode, request)
            _loading.value = false
            // Success stores the order for navigate, and an authentication error raises the base
            // flag. Any other status shows the result's message, or empty text when it has none.
            when (result.status) {
                Resource.Status.SUCCESS -> _navigate.value = result.data
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            }
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _navigate.value = null
    }
}
