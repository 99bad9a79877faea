/*
 * Runs the confirmation's purchase in the view model scope. It reads the rate again and compares
 * it with the rate shown, and only then sends the purchase request. Each outcome is a StateFlow
 * whose current value the fragment turns into an overlay. resetFlowValueStates clears the rate
 * change and the error after use, and leaves purchaseSuccess set.
 */
package com.dravono.bnext.ralmetec.b3x.buy.confirm.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ICEXRepository
import com.dravono.bnext.architecture.models.local.B3xRate
import com.dravono.bnext.architecture.models.local.PurchaseB3xRequest
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Confirmation of a B3X purchase. The rate is read again first: when it is no longer the one the
 * user saw, rateChanged carries the new one and nothing is bought; otherwise the purchase is sent
 * (POST public/icex/transactions/b3x/purchase) and ends in purchaseSuccess or purchaseError.
 */
class RaldaVexConfirmFragmentViewModel(private val icexRepository: ICEXRepository) : UiStateViewModel() {

    /**
     * Null means no rate change is waiting to be shown.
     */
    private val _rateChanged = MutableStateFlow<B3xRate?>(null)
    val rateChanged: StateFlow<B3xRate?> = _rateChanged

    private val _purchaseSuccess = MutableStateFlow(false)
    val purchaseSuccess: StateFlow<Boolean> = _purchaseSuccess

    private val _purchaseError = MutableStateFlow<String?>(null)
    val purchaseError: StateFlow<String?> = _purchaseError

    /**
     * The request carries only the fiat amount; the shown rate serves only for the comparison.
     */
    fun purchase(fiatAmount: Double, shownRate: B3xRate) {
        viewModelScope.launch {
            _loading.value = true
            val rate = icexRepository.getB3xRate()
            val current = rate.data
            // Compares the rate amounts exactly. Example: shown 2.5, current 2.6 sets rateChanged
            // and returns without buying. A failed or empty read doesn't count as a change.
            if (rate.status == Resource.Status.SUCCESS && current != null && current.rate.amount != shownRate.rate.amount) {
                _loading.value = false
                _rateChanged.value = current
                return@launch
            }
            // When the rate read failed, its own result becomes the outcome, so its status and
            // message decide between an authentication error and purchaseError.
            val result = if (rate.status == Resource.Status.SUCCESS) {
                icexRepository.purchaseB3x(PurchaseB3xRequest(fiatAmount = fiatAmount))
            } else {
                rate
            }
            _loading.value = false
            when (result.status) {
                Resource.Status.SUCCESS -> _purchaseSuccess.value = true
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> _purchaseError.value = result.message ?: ""
            }
        }
    }

    /**
     * Clears the two values whose overlays return the user to this screen; purchaseSuccess is left
     * as it is.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _rateChanged.value = null
        _purchaseError.value = null
    }
}
