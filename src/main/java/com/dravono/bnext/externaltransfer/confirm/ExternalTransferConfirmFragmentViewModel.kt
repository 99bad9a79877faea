/*
 * Sends an external transfer confirmation for a user and publishes the result as state: a success
 * flag, or an error message. confirmTransfer runs in the view model scope, toggles _loading around
 * the service call and then maps the returned resource status onto those flows.
 */
package com.dravono.bnext.externaltransfer.confirm

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import app.network.callback.Resource

import api.services.ExternalTransferService

import com.dravono.bnext.architecture.models.local.ExternalTransferConfirmRequest
import com.dravono.bnext.common.di.UiStateViewModel

/**
 * Confirma una transferencia externa y expone el resultado y el mensaje de error.
 */
class ExternalTransferConfirmFragmentViewModel(
    private val transferRepository: ExternalTransferService
) : UiStateViewModel() {

    private val _successTransfer: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val successTransfer: MutableStateFlow<Boolean> = _successTransfer

    private val _transferError: MutableStateFlow<String?> = MutableStateFlow(null)
    val transferError: MutableStateFlow<String?> = _transferError

    fun confirmTransfer(
        userId: String,
        beneficiary: String,
        iban: String,
        amount: Double,
        concept: String?
    ) {
        viewModelScope.launch {
            _loading.value = true
            // Strips every whitespace character from the IBAN, e.g. "ES12 3456" becomes
            // "ES123456", before it goes into the request.
            val cleanIban = iban.replace("\\s".toRegex(), "")
            val request = ExternalTransferConfirmRequest(
                beneficiary,
                cleanIban,
                amount,
                concept
            )
            val resource = transferRepository.confirmExternalTransfer(userId, request)
            // Loading is cleared before the status is inspected, so it ends on success, error and
            // any other status alike.
            _loading.value = false
            when (resource.status) {
                Resource.Status.SUCCESS -> _successTransfer.value = true
                // Both error kinds surface the same way; a null message becomes an empty string,
                // so a non-null transferError always marks a failure.
                Resource.Status.ERROR, Resource.Status.AUTHENTICATION_ERROR ->
                    _transferError.value = resource.message ?: ""
                else -> {}
            }
        }
    }
}
