/*
 * Sends one external transfer per request and gathers their callbacks into a single result.
 * submitTransfers sets pendingCount to the number of requests and raises loading before any
 * transfer starts. Each callback then decrements the count, and the one that brings it to zero
 * clears loading. It sets success when any transfer succeeded and failure when none did. An
 * authentication error also raises the authentication flag but otherwise counts as a failure, and
 * resetFlowValueStates clears both outcome flags along with the base state.
 */
package com.dravono.bnext.architecture.presenters

import api.services.ExternalTransferService
import app.network.callback.ApiCallback
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SplitPaymentSplitPaymentFragmentViewModel(
    private val transferRepository: ExternalTransferService
) : UiStateViewModel() {

    /**
     * Number of transfers whose callback has not arrived yet; the callback that brings it to zero
     * reports the combined outcome.
     */
    @Volatile
    private var pendingCount = 0
    @Volatile
    private var anySucceeded = false

    private val _success = MutableStateFlow(false)
    val success: StateFlow<Boolean> = _success

    private val _failure = MutableStateFlow(false)
    val failure: StateFlow<Boolean> = _failure

    fun submitTransfers(
        userId: String,
        requests: List<TransferRequest>
    ) {
        // Set before the loop, so a callback that arrives while later transfers are still being
        // sent counts down from the full total rather than from a partial one.
        pendingCount = requests.size
        _loading.value = true
        for (request in requests) {
            transfer(userId, request.userId, request.userPhone, request.amount, request.concept)
        }
    }

    private fun transfer(
        userId: String,
        requestUserId: String,
        requestUserPhone: String,
        amount: Double,
        concept: String?
    ) {
        transferRepository.sendTransfer(
            userId,
            requestUserId,
            requestUserPhone,
            amount,
            null,
            concept,
            object : ApiCallback<Unit>() {
                override fun onSuccess(response: Unit) {
                    anySucceeded = true
                    pendingCount--
                    if (pendingCount == 0) {
                        _loading.value = false
                        _success.value = true
                    }
                }

                override fun onAuthenticationError() {
                    // The authentication flag is set and the pending count goes down as for a
                    // failure.
                    _authenticationError.value = true
                    countFailure()
                }

                override fun onFailure(apiStatusCode: Int, errorMessage: String?, errorBody: String?, data: Any?) {
                    countFailure()
                }

                private fun countFailure() {
                    pendingCount--
                    if (pendingCount == 0) {
                        _loading.value = false
                        // Example: with three requests, one success and two failures, the third
                        // callback brings the count to zero while anySucceeded is true, so success
                        // is set rather than failure.
                        if (anySucceeded) {
                            _success.value = true
                        } else {
                            _failure.value = true
                        }
                    }
                }
            }
        )
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _success.value = false
        _failure.value = false
    }

    class TransferRequest(
        val userId: String,
        val userPhone: String,
        val amount: Double,
        val concept: String?
    )
}
