/*
 * Drives two transfer-service calls from a popup. Each call raises a loading flag and then either
 * a one-shot success flag or an error message. Success flags stay true until resetFlowValueStates
 * clears them along with the inherited states.
 */
package com.dravono.bnext.ui.presenters

import api.services.ExternalTransferService
import app.network.callback.ApiCallback
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RequestMoneyPopupViewViewModel(
    private val transferRepository: ExternalTransferService
) : UiStateViewModel() {

    private val _requestSuccess = MutableStateFlow(false)
    val requestSuccess: StateFlow<Boolean> = _requestSuccess

    private val _transferSuccess = MutableStateFlow(false)
    val transferSuccess: StateFlow<Boolean> = _transferSuccess

    fun requestMoney(accountName: String?, accountIban: String?) {
        _loading.value = true
        // The IBAN is force-unwrapped, so a null IBAN throws before the request is sent, while
        // loading has already been set to true.
        transferRepository.removeFavoriteAccount(accountName, accountIban!!, object : ApiCallback<Unit>() {
            override fun onSuccess(result: Unit?) {
                _loading.value = false
                _requestSuccess.value = true
            }

            override fun onAuthenticationError() {
                // Only the authentication flag is raised here, and loading keeps its value.
                _authenticationError.value = true
            }

            override fun onFailure(errorCode: Int, message: String?, errorDescription: String?, fromActionButtonTag: Any?) {
                _loading.value = false
                // A null server message becomes an empty text error.
                _errorMessage.value = UiStateViewModel.ErrorMessage.Text(message ?: "")
            }
        })
    }

    fun transferMoney(accountName: String?, accountIban: String?) {
        _loading.value = true
        transferRepository.addFavoriteAccount(accountName, accountIban!!, object : ApiCallback<Unit>() {
            override fun onSuccess(result: Unit?) {
                _loading.value = false
                _transferSuccess.value = true
            }

            override fun onAuthenticationError() {
                _authenticationError.value = true
            }

            override fun onFailure(errorCode: Int, message: String?, errorDescription: String?, fromActionButtonTag: Any?) {
                _loading.value = false
                _errorMessage.value = UiStateViewModel.ErrorMessage.Text(message ?: "")
            }
        })
    }

    /**
     * Calls the parent first so the shared loading and error states reset too. It then clears both
     * success flags so that a later success shows up as a new change.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _requestSuccess.value = false
        _transferSuccess.value = false
    }
}
