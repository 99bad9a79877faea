/*
 * Loads the current user's blocked-compliance info through the repository and exposes it as a
 * read-only StateFlow. loadBlockedComplianceInfo runs the request in viewModelScope, clears the
 * inherited loading flag, then sorts the Resource by status. Errors and authentication failures go
 * into the base class's shared state instead of this class's flows.
 */
package com.dravono.bnext.newregister.error.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.UserRepository
import com.dravono.bnext.architecture.models.local.BlockedComplianceInfoData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NewRegisterErrorActivityViewModel(
    private val userRepository: UserRepository
) : UiStateViewModel() {

    private val blockedComplianceInfoState = MutableStateFlow<BlockedComplianceInfoData?>(null)
    private val blockedComplianceInfoFlow: StateFlow<BlockedComplianceInfoData?>
        get() { return blockedComplianceInfoState }

    private val authenticationErrorState = MutableStateFlow(false)
    private val authenticationErrorFlow: StateFlow<Boolean>
        get() { return authenticationErrorState }

    /**
     * Stays null until a load succeeds, and stays null if the success carries null data.
     */
    fun getBlockedComplianceInfo(): StateFlow<BlockedComplianceInfoData?> {
        return blockedComplianceInfoFlow
    }

    fun loadBlockedComplianceInfo() {
        viewModelScope.launch {
            val response = userRepository.getBlockedComplianceInfo(UserData.INSTANCE.idApi)
            // Loading is cleared before the status is checked, so it turns off for success and
            // failure alike.
            _loading.value = false
            handleResult(response)
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        authenticationErrorState.value = false
    }

    private fun handleResult(response: Resource<BlockedComplianceInfoData?>) {
        // Any other status changes no state.
        when (response.status) {
            Resource.Status.SUCCESS -> {
                blockedComplianceInfoState.value = response.data
            }

            Resource.Status.ERROR -> {
                // A null message becomes empty text, so the error flow is still set.
                _errorMessage.value = UiStateViewModel.ErrorMessage.Text(response.message ?: "")
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> {}
        }
    }
}
