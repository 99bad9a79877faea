/*
 * Sends a refund-receipt request for an operation uuid through DashboardService, under the current
 * user's idApi, and publishes the outcome. requested turns true on success and is never reset
 * here, so the activity's collector finishes on it. Errors go to the inherited message and
 * authentication state.
 */
package com.dravono.bnext.transactiondetail.refundreceipt.presenter

import androidx.lifecycle.viewModelScope
import api.services.DashboardService
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.RefundReceiptRequest
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Asks the server for the receipt of a refund (by the operation's uuid). */
class RefundReceiptConfirmActivityViewModel(private val dashboardService: DashboardService) : UiStateViewModel() {

    /**
     * Starts false, so a new collector does nothing until a request succeeds.
     */
    private val requestedState = MutableStateFlow(false)
    val requested: StateFlow<Boolean> = requestedState

    fun requestReceipt(operationUuid: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = dashboardService.requestRefundReceipt(UserData.INSTANCE.idApi, RefundReceiptRequest(operationUuid))
            _loading.value = false
            when (result.status) {
                Resource.Status.SUCCESS -> requestedState.value = true
                // A null message becomes empty text. Any status not listed is ignored, and the
                // only effect is that the loading flag is cleared.
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }
}
