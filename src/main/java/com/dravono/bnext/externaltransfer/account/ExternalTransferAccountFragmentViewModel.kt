/*
 * Runs the account step of an external transfer. It checks whether a destination IBAN is accepted,
 * then loads the user's balance, transfer limits and price in parallel, and signals navigation
 * once all three arrive without error. checkDestinationAccount leads into
 * getUserBalanceAndTransferInfo only when the destination is valid, and the loading flag raised by
 * the first stays up until the second finishes. Results are published through state flows, next to
 * the loading, error and authentication flows inherited from UiStateViewModel.
 */
package com.dravono.bnext.externaltransfer.account

import androidx.lifecycle.viewModelScope
import api.services.ExternalTransferService
import validation.IbanValidator
import app.network.callback.ApiCallback
import app.network.callback.Resource
import app.network.callback.Resource.Status.AUTHENTICATION_ERROR
import app.network.callback.Resource.Status.ERROR
import app.network.callback.Resource.Status.SUCCESS
import app.repository.AccountsRepositoryImpl
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.ExternalTransferLimitsData
import com.dravono.bnext.architecture.models.local.ExternalTransferPriceData
import com.dravono.bnext.architecture.models.local.ExternalTransfersCheckDestinationAccountData
import com.dravono.bnext.architecture.models.local.PublicApiExternalTransfersCheckDestinationAccountRequest
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ExternalTransferAccountFragmentViewModel(
    private val transferRepository: ExternalTransferService,
    private val accountsRepository: AccountsRepositoryImpl
) : UiStateViewModel() {
    /**
     * Set to true only when the check succeeds but does not report the destination as valid, which
     * includes a success with no data; a valid destination sets it back to false.
     */
    private val _destinationValidState = MutableStateFlow(false)
    val destinationValidState: MutableStateFlow<Boolean> = _destinationValidState

    private val _formValidState = MutableStateFlow(false)
    val formValidState: MutableStateFlow<Boolean> = _formValidState

    private val _balanceState = MutableStateFlow(BalanceData)
    val balanceState: MutableStateFlow<BalanceData> = _balanceState

    private val _transferLimitsState = MutableStateFlow(ExternalTransferLimitsData())
    val transferLimitsState: MutableStateFlow<ExternalTransferLimitsData> = _transferLimitsState

    private val _transferPriceState = MutableStateFlow(ExternalTransferPriceData())
    val transferPriceState: MutableStateFlow<ExternalTransferPriceData> = _transferPriceState

    /**
     * Turns true only after all three transfer-info requests finish without error;
     * resetFlowValueStates clears it again.
     */
    private val _navigateState = MutableStateFlow(false)
    val navigate: MutableStateFlow<Boolean> = _navigateState

    fun checkDestinationAccount(userId: String, iban: String) {
        viewModelScope.launch {
            _loading.value = true
            // All whitespace is removed before sending, so an IBAN typed in groups of four is sent
            // as one unbroken string.
            val destination = PublicApiExternalTransfersCheckDestinationAccountRequest(iban.replace(Regex("\\s"), ""))
            handleCheckDestinationResult(userId, transferRepository.checkDestinationAccount(userId, destination))
        }
    }

    fun getUserBalanceAndTransferInfo(userId: String) {
        viewModelScope.launch {
            val balance = async { requestUserBalance(userId) }
            val limits = async { transferRepository.getTransferLimits(userId) }
            // The three requests start before any await, so they run concurrently and the total
            // wait is roughly the slowest one.
            val price = async { transferRepository.getTransferPrice(userId) }

            val balanceResult = balance.await()
            val limitsResult = limits.await()
            val priceResult = price.await()
            // Loading is cleared here rather than in the handler. This also ends the loading that
            // checkDestinationAccount raised when it chained into this call.
            _loading.value = false
            handleTransferInfoResult(balanceResult, limitsResult, priceResult)
        }
    }

    // Wraps the callback-based balance request in a suspend call.
    private suspend fun requestUserBalance(userId: String): Resource<BalanceData> = suspendCoroutine { cont ->
        accountsRepository.getBalance(userId, object : ApiCallback<BalanceData>() {
            override fun onSuccess(data: BalanceData?) {
                cont.resume(Resource.success(data))
            }

            override fun onAuthenticationError() {
                cont.resume(Resource.authenticationError())
            }

            override fun onFailure(errorCode: Int, errorMessage: String?, username: String?, context: Any?) {
                cont.resume(Resource.error(message = errorMessage))
            }
        })
    }

    fun updateFormValidity(name: String, iban: String) {
        // Uses the same whitespace stripping as checkDestinationAccount, so spacing in the IBAN
        // never affects validity. A blank or whitespace-only name makes the form invalid.
        val form = !name.isBlank() && IbanValidator.isValid(iban.replace(Regex("\\s"), ""))
        _formValidState.value = form
    }

    /**
     * Clears only the form and navigation flags; the loaded balance, limits, price and destination
     * state keep their values.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _formValidState.value = false
        _navigateState.value = false
    }

    private fun handleCheckDestinationResult(userId: String, result: Resource<ExternalTransfersCheckDestinationAccountData>) {
        when (result.status) {
            SUCCESS -> {
                if (result.data?.isValidDestinationAccount == true) {
                    _destinationValidState.value = false
                    // Loading is left true here because getUserBalanceAndTransferInfo clears it
                    // once its requests finish.
                    getUserBalanceAndTransferInfo(userId)
                } else {
                    _loading.value = false
                    _destinationValidState.value = true
                }
            }

            ERROR -> {
                _loading.value = false
                // A missing message still produces an error, with empty text.
                _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            }

            AUTHENTICATION_ERROR -> {
                _loading.value = false
                _authenticationError.value = true
            }

            else -> {}
        }
    }

    private fun handleTransferInfoResult(balance: Resource<BalanceData>, limits: Resource<ExternalTransferLimitsData>, price: Resource<ExternalTransferPriceData>) {
        // An authentication error from any request takes precedence. For example, if limits
        // returns ERROR and price returns AUTHENTICATION_ERROR, only the authentication flag is
        // set.
        if (balance.status == AUTHENTICATION_ERROR || limits.status == AUTHENTICATION_ERROR || price.status == AUTHENTICATION_ERROR) {
            _authenticationError.value = true
        } else if (balance.status == ERROR) {
            _errorMessage.value = ErrorMessage.Text(balance.message ?: "")
        } else if (limits.status == ERROR) {
            _errorMessage.value = ErrorMessage.Text(limits.message ?: "")
        } else if (price.status == ERROR) {
            _errorMessage.value = ErrorMessage.Text(price.message ?: "")
        } else {
            // Null data on a success falls back to BalanceData or a default-constructed object, so
            // navigation still happens.
            _balanceState.value = balance.data ?: BalanceData
            _transferLimitsState.value = limits.data ?: ExternalTransferLimitsData()
            _transferPriceState.value = price.data ?: ExternalTransferPriceData()
            _navigateState.value = true
        }
    }
}
