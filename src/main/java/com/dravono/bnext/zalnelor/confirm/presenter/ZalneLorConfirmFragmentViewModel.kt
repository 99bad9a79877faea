/*
 * Drives a confirmation screen for a ZalneLor order. Each of the three public actions launches a
 * coroutine in viewModelScope that raises the inherited loading flag, awaits one repository call,
 * lowers the flag and passes the Resource to a matching handler. Handlers turn SUCCESS into new
 * values on the exchange-rate, price or confirm-success flows, AUTHENTICATION_ERROR into the
 * inherited authentication flag, and ERROR into error text; other statuses change nothing. Confirm
 * errors are routed by code into three message flows, while fetch errors go to the inherited error
 * message.
 */
package com.dravono.bnext.zalnelor.confirm.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ZalneLorRepository
import com.dravono.bnext.architecture.models.local.ZalneLorConfirmOrderRequest
import com.dravono.bnext.architecture.models.local.ZalneLorInfoData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ZalneLorConfirmFragmentViewModel(
    private val zalneLorRepository: ZalneLorRepository,
) : UiStateViewModel() {

    /**
     * Starts as an empty ZalneLorInfoData so collectors have a value before the first fetch; that
     * empty value is also the fallback when a successful response carries no data.
     */
    private val _exchangeRateInfo = MutableStateFlow(ZalneLorInfoData())
    val exchangeRateInfo: StateFlow<ZalneLorInfoData> = _exchangeRateInfo

    private val _priceInfo = MutableStateFlow(ZalneLorInfoData())
    val priceInfo: StateFlow<ZalneLorInfoData> = _priceInfo

    /**
     * Set to true by a successful confirm; nothing in this class sets it back to false.
     */
    private val _confirmSuccess = MutableStateFlow(false)
    val confirmSuccess: StateFlow<Boolean> = _confirmSuccess

    /**
     * An empty string means no error, and each confirm error fills exactly one of the three
     * message flows.
     */
    private val _timeoutError = MutableStateFlow("")
    val timeoutError: StateFlow<String> = _timeoutError

    private val _insufficientBalanceError = MutableStateFlow("")
    val insufficientBalanceError: StateFlow<String> = _insufficientBalanceError

    private val _generalError = MutableStateFlow("")
    val generalError: StateFlow<String> = _generalError

    /**
     * Holds the code of the latest confirm error, even one routed to generalError; an error
     * without a code stores an empty string.
     */
    private val _errorCode = MutableStateFlow("")
    val errorCode: StateFlow<String> = _errorCode

    /**
     * Loading is cleared before the handler runs, so observers see loading end before the result
     * flow changes.
     */
    fun confirmOrder(userId: String, transferOrderId: String, countryCode: String, concept: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = zalneLorRepository.confirmOrder(
                userId,
                transferOrderId,
                countryCode,
                ZalneLorConfirmOrderRequest(
                    concept
                )
            )
            _loading.value = false
            handleConfirmResult(result)
        }
    }

    fun getExchangeRateInfo(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = zalneLorRepository.getExchangeRateInfo(userId)
            _loading.value = false
            handleExchangeRateResult(result)
        }
    }

    fun getPriceInfo(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = zalneLorRepository.getPriceInfo(userId)
            _loading.value = false
            handlePriceInfoResult(result)
        }
    }

    /**
     * Calls super first, then clears the data and message flows; _confirmSuccess and _errorCode
     * keep their values.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _exchangeRateInfo.value = ZalneLorInfoData()
        _priceInfo.value = ZalneLorInfoData()
        _timeoutError.value = ""
        _insufficientBalanceError.value = ""
        _generalError.value = ""
    }

    companion object

    // Routes the error message to the flow that matches the error code.
    private fun emitError(errorCode: String, message: String) {
        // Set before the branch, so errorCode is updated for every route. For example,
        // "INSUFFICIENT_BALANCE_ERROR" sets it and then fills _insufficientBalanceError. If the
        // same message arrives twice without a reset, StateFlow treats the value as unchanged and
        // collectors are not notified again.
        _errorCode.value = errorCode
        when (errorCode) {
            "SERVER_TIMEOUT_PROCESS_CONTINUE" -> {
                _timeoutError.value = message
            }

            "INSUFFICIENT_BALANCE_ERROR" -> {
                _insufficientBalanceError.value = message
            }

            else -> {
                _generalError.value = message
            }
        }
    }

    private fun handleConfirmResult(result: Resource<Unit>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                _confirmSuccess.value = true
            }

            Resource.Status.ERROR -> {
                // Null code and message become empty strings, so an error without a code falls to
                // the else branch of emitError and fills generalError.
                emitError(result.errorCode ?: "", result.message ?: "")
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> Unit
        }
    }

    private fun handleExchangeRateResult(result: Resource<ZalneLorInfoData>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // Null data on success replaces the previous value with an empty ZalneLorInfoData
                // instead of keeping the old one.
                _exchangeRateInfo.value = result.data ?: ZalneLorInfoData()
            }

            Resource.Status.ERROR -> {
                // Fetch errors bypass emitError, so they never touch errorCode or the three
                // message flows.
                _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> Unit
        }
    }

    /**
     * Follows the same rules as handleExchangeRateResult but writes successful data to _priceInfo.
     */
    private fun handlePriceInfoResult(result: Resource<ZalneLorInfoData>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                _priceInfo.value = result.data ?: ZalneLorInfoData()
            }

            Resource.Status.ERROR -> {
                _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> Unit
        }
    }

}
