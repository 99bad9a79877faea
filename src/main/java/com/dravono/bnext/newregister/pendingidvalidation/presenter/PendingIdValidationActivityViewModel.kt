/*
 * Requests the current user's auxiliary document status, or asks for that document to be repeated,
 * and publishes each outcome as a state flow for the screen. Both public calls launch in
 * viewModelScope, set the inherited loading flag around a repository call keyed by
 * UserData.INSTANCE.idApi, then pass the returned Resource to a private handler. That handler sets
 * the result flow, the inherited error message or the authentication-error flag. Null in a result
 * flow means no answer has arrived yet.
 */
package com.dravono.bnext.newregister.pendingidvalidation.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.GetAuxDocumentStatusData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.repository.NewRegisterRepository

class PendingIdValidationActivityViewModel(
    private val newRegisterRepository: NewRegisterRepository
) : UiStateViewModel() {
    private val documentStatus = MutableStateFlow<GetAuxDocumentStatusData?>(null)
    val documentStatusFlow: StateFlow<GetAuxDocumentStatusData?> = documentStatus

    private val auxRepeated = MutableStateFlow<Boolean?>(null)
    val auxRepeatedFlow: StateFlow<Boolean?> = auxRepeated

    fun getAuxDocumentStatus(documentType: String) {
        viewModelScope.launch {
            _loading.value = true
            val resource = newRegisterRepository.getAuxDocumentStatus(UserData.INSTANCE.idApi)
            // Loading is cleared before the result is handled, so it drops on success and on
            // failure alike.
            _loading.value = false
            handleDocumentStatusResult(resource)
        }
    }

    fun repeatAuxDoc() {
        viewModelScope.launch {
            _loading.value = true
            val resource = newRegisterRepository.repeatAuxDoc(UserData.INSTANCE.idApi)
            _loading.value = false
            handleRepeatResult(resource)
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        // Only the document status returns to null here; auxRepeated keeps its last value.
        documentStatus.value = null
    }

    private fun handleDocumentStatusResult(resource: Resource<GetAuxDocumentStatusData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> documentStatus.value = resource.data
            // A missing message still posts an error, so the screen is told the call failed.
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(resource.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> Unit
        }
    }

    private fun handleRepeatResult(resource: Resource<Unit>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // The shared UserData status changes before auxRepeated becomes true, so any
                // collector of that flow already sees the new status.
                UserData.INSTANCE.status = "CORE_NO_VERIFIED_PENDING_AUX"
                auxRepeated.value = true
            }
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(resource.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> Unit
        }
    }
}
