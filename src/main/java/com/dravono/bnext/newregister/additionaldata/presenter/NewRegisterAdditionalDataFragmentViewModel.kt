/*
 * Sends a registration update made of the client-type flags and optional compliance info, then
 * reports the outcome through observable flows. updateUser builds the request inside a coroutine
 * and raises the loading flag around the repository call. It then hands the Resource to
 * handleUpdateResult, which sets navigate on success or sets the inherited error or authentication
 * flows otherwise.
 */
package com.dravono.bnext.newregister.additionaldata.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.NewRegisterRepository
import com.dravono.bnext.architecture.models.local.NewUpdateUserData
import com.dravono.bnext.architecture.models.local.NewUpdateUserRequest
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NewRegisterAdditionalDataFragmentViewModel(
    private val newRegisterRepository: NewRegisterRepository,
) : UiStateViewModel() {

    /**
     * Starts as null so observers can tell "no result yet" apart from a reset;
     * resetFlowValueStates sets it to false, not back to null.
     */
    private val _navigate = MutableStateFlow<Boolean?>(null)
    val navigate: StateFlow<Boolean?> = _navigate

    private fun handleUpdateResult(response: Resource<NewUpdateUserData>) {
        // Statuses other than success, error and authentication error fall into the empty branch
        // and change no flow.
        when (response.status) {
            Resource.Status.SUCCESS -> _navigate.value = true
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(response.message)
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    fun updateUser(
        userId: String,
        clientType: UserData.ClientType,
        compliance: NewUpdateUserRequest.ComplianceInfo?
    ) {
        viewModelScope.launch {
            _loading.value = true

            val clientTypeRequest = NewUpdateUserRequest.ClientType(
                clientType.nationalResident,
                clientType.foreignResidentOneYear,
                clientType.foreignResidentDiplomatic,
                clientType.publicResponsibility
            )
            val request = NewUpdateUserRequest(
                clientType = clientTypeRequest,
                complianceInfo = compliance
            )

            val response = newRegisterRepository.updateUser(userId, request)
            // Loading is cleared before the result is handled, so it drops for every status,
            // including the ignored ones.
            _loading.value = false
            handleUpdateResult(response)
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _navigate.value = false
    }
}
