/*
 * startKYC wraps the scan id, KYC type and document type in a StartKYCRequest and sends it for the
 * given user inside viewModelScope, keeping the inherited loading flag up during the call. The
 * status is then routed: SUCCESS raises kycStarted, ERROR and AUTHENTICATION_ERROR fill the
 * inherited flows, and other statuses are dropped.
 */
package com.dravono.bnext.newregister.cybelor.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.NewRegisterRepository
import com.dravono.bnext.architecture.models.local.StartKYCRequest
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Hands the id of a finished document scan to the server, which starts the identity check. */
class NewRegisterCybeLorFragmentViewModel(
    private val newRegisterRepository: NewRegisterRepository
) : UiStateViewModel() {

    private val _kycStarted = MutableStateFlow(false)
    val kycStarted: StateFlow<Boolean> = _kycStarted

    fun startKYC(userId: String, scanId: String, kycType: String, documentType: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = newRegisterRepository.startKYC(userId, StartKYCRequest(scanId, kycType, documentType))
            _loading.value = false
            when (result.status) {
                Resource.Status.SUCCESS -> _kycStarted.value = true
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }

    /**
     * Calls the base reset first, then lowers kycStarted, so the fragment acts on a success only
     * once.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _kycStarted.value = false
    }
}
