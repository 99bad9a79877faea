/*
 * Drives the cash-withdrawal screen from three loads and one request. getUserLimits fills the min
 * and max limits, retrieveBalance fills balance, and getResources fills the fee; each amount typed
 * is then checked by processNewBalance, which sets the error and state flows and publishes the
 * balance left. doWithdrawal posts the amount in euros, and on success publishes the response and
 * raises navigateToMap. Every failure goes to the shared error flows of UiStateViewModel, and an
 * authentication failure raises _authenticationError.
 */
package com.dravono.bnext.viacash.withdrawal.presenter

import api.services.DashboardService
import androidx.lifecycle.viewModelScope
import app.network.callback.ApiCallback
import app.network.callback.Resource
import app.repository.ViaCashRepository
import com.dravono.bnext.BnextApplication
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse
import com.dravono.bnext.viacash.common.entities.ViaCashUserLimitsResponse
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferRequest
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Cash withdrawal at a store: checks the amount against the user's withdrawal limits and balance,
 * shows the balance left and the fee, and asks for the withdrawal code (POST bnext-cash orders).
 */
class ViaCashWithdrawalFragmentViewModel(
    private val viaCashRepository: ViaCashRepository,
    private var accountsRepository: DashboardService
) : UiStateViewModel() {

    /**
     * Stays 0.0 until retrieveBalance succeeds, so until then any positive amount fails the funds
     * check.
     */
    var balance: Double = 0.0
    /**
     * Both limits stay 0 until getUserLimits succeeds, so until then any positive amount hits the
     * max branch of processBalanceForWithdrawal.
     */
    private var minToWithdraw: Int = 0
    private var maxToWithdraw: Int = 0
    /**
     * Kept apart from viaCashFeeTransfer so that processNewBalance can publish the fee again after
     * resetFlowValueStates has cleared the flow.
     */
    private var feeData: ViaCashResourcesResponse.Withdrawal.Fee? = null

    /**
     * Set true only by a successful withdrawal; resetFlowValueStates sets it back to false.
     */
    val navigateToMap: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val introduceAmount: MutableStateFlow<Double?> = MutableStateFlow(null)
    /** The balance left after the amount. */
    val suffixText: MutableStateFlow<Double?> = MutableStateFlow(null)
    val hideErrorMessage: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val displayErrorMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    val uiOnZeroAmount: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val uiOnValidAmount: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val uiOnInvalidAmount: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val viaCashDataTransfer: MutableStateFlow<ViaCashTransferResponse?> = MutableStateFlow(null)
    val viaCashFeeTransfer: MutableStateFlow<ViaCashResourcesResponse.Withdrawal.Fee?> = MutableStateFlow(null)
    /** The message of a failed withdrawal request. */
    val logErrorEvent: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Every check starts from this state, so only the flags of the current amount stay set.
     */
    private fun clearAmountState() {
        displayErrorMessage.value = null
        hideErrorMessage.value = false
        uiOnZeroAmount.value = false
        uiOnValidAmount.value = false
        uiOnInvalidAmount.value = false
    }

    /**
     * Checks run in order, and the first match wins; the result is the balance minus the amount,
     * even when the amount is invalid. With min 10, max 500 and balance 200: 5 gives the min error
     * and returns 195; 600 gives the max error; 300 gives insufficient funds and returns -100; 0
     * hides the error and sets uiOnZeroAmount; 50 is valid and returns 150.
     */
    private fun processBalanceForWithdrawal(introducedAmount: Double): Double {
        clearAmountState()
        when {
            (introducedAmount < minToWithdraw && introducedAmount != 0.0) -> {
                displayErrorMessage.value = BnextApplication.context.getString(R.string.activity_topup_transfer_error_min_text, minToWithdraw.toString())
                uiOnInvalidAmount.value = true
            }
            (introducedAmount > maxToWithdraw) -> {
                displayErrorMessage.value = BnextApplication.context.getString(R.string.activity_topup_transfer_error_max_text, maxToWithdraw.toString())
                uiOnInvalidAmount.value = true
            }
            (introducedAmount > balance) -> {
                displayErrorMessage.value = BnextApplication.context.getString(R.string.activity_topup_transfer_insufficient_funds_error_title)
                uiOnInvalidAmount.value = true
            }
            (introducedAmount == 0.0) -> {
                hideErrorMessage.value = true
                uiOnZeroAmount.value = true
            }
            else -> {
                hideErrorMessage.value = true
                uiOnValidAmount.value = true
            }
        }
        return balance - introducedAmount
    }

    private fun processResult(response: Resource<ViaCashResourcesResponse>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // A missing withdrawal section or fee stores null, which also clears any fee shown
                // before.
                feeData = response.data?.withdrawal?.fee
                viaCashFeeTransfer.value = feeData
            }
            // A missing message is shown as an empty text.
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(response.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    private fun processWithdrawalResult(response: Resource<ViaCashTransferResponse>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                viaCashDataTransfer.value = response.data
                navigateToMap.value = true
            }
            Resource.Status.ERROR -> {
                // The same message is also shown as an Info message, while other failures here use
                // Text.
                logErrorEvent.value = response.message ?: ""
                _errorMessage.value = ErrorMessage.Info(response.message ?: "")
            }
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    private fun processUserLimitsResult(response: Resource<ViaCashUserLimitsResponse>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // A missing min or max leaves the previous limit in place.
                response.data?.withdrawal?.let { withdrawal ->
                    withdrawal.min?.let { minToWithdraw = it.amount }
                    withdrawal.max?.let { maxToWithdraw = it.amount }
                }
            }
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(response.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    /**
     * The Float amount is widened to Double and always sent with the currency code "EUR".
     */
    fun doWithdrawal(amount: Float) {
        viewModelScope.launch {
            // The loading flag is cleared before the result is handled, so it goes off on both
            // success and failure.
            _loading.value = true
            val response = viaCashRepository.doWithdrawal(ViaCashTransferRequest(PublicApiAmountData(amount.toDouble(), "EUR")))
            _loading.value = false
            processWithdrawalResult(response)
        }
    }

    fun getResources() {
        // Unlike the other loads, this one does not touch the loading flag.
        viewModelScope.launch {
            processResult(viaCashRepository.getResources())
        }
    }

    fun getUserLimits() {
        viewModelScope.launch {
            _loading.value = true
            val userLimitsResponse = viaCashRepository.getUserLimits()
            _loading.value = false
            processUserLimitsResult(userLimitsResponse)
        }
    }

    /**
     * Publishes the balance left for the amount and the stored fee again.
     */
    fun processNewBalance(introducedAmount: Double) {
        suffixText.value = processBalanceForWithdrawal(introducedAmount)
        viaCashFeeTransfer.value = feeData
    }

    /**
     * Clears the events and the amount state, but balance, the limits and feeData stay, so the
     * screen can recheck an amount without loading again.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        navigateToMap.value = false
        viaCashDataTransfer.value = null
        clearAmountState()
        viaCashFeeTransfer.value = null
        logErrorEvent.value = null
    }

    /**
     * Loads through a callback rather than a coroutine; each of the three outcomes turns the
     * loading flag off.
     */
    fun retrieveBalance(userId: String) {
        _loading.value = true
        accountsRepository.getBalance(userId, object : ApiCallback<BalanceData>() {
            override fun onAuthenticationError() {
                _loading.value = false
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, details: String?, extra: Any?) {
                _loading.value = false
                _errorMessage.value = ErrorMessage.Text(message ?: "")
            }

            override fun onSuccess(data: BalanceData?) {
                _loading.value = false
                // Only the first account's balance is used; a missing list, account or amount
                // gives 0.0.
                balance = data?.accountBalanceList?.getOrNull(0)?.balance?.amount ?: 0.0
                // With no amount entered yet, the balance left is the whole balance.
                suffixText.value = balance
            }
        })
    }
}
