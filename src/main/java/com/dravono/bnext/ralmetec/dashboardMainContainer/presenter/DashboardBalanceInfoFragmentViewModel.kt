/*
 * Loads a user's account details in viewModelScope and turns the returned Resource into UI state.
 * The inherited loading flag is on only while the repository call runs. The result's status then
 * sets the details-loaded flag, an error message or the authentication-error flag. clearLoading
 * puts the loaded flag back to false; a StateFlow does not re-emit an equal value, so without this
 * reset a later success would not reach observers.
 */
package com.dravono.bnext.ralmetec.dashboardMainContainer.presenter

import androidx.lifecycle.viewModelScope
import api.services.DashboardService
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.AccountDetailsData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DashboardBalanceInfoFragmentViewModel(
    private val repository: DashboardService
) : UiStateViewModel() {

    // Set to true once the account details have been loaded successfully
    private val loadingState = MutableStateFlow(false)
    val detailsLoaded: MutableStateFlow<Boolean> = loadingState

    private fun handleAccountDetails(resource: Resource<AccountDetailsData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> loadingState.value = true
            Resource.Status.ERROR -> {
                // A null message is shown as an empty text rather than skipped, so an error is
                // still signalled.
                _errorMessage.value = ErrorMessage.Text(resource.message ?: "")
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> {}
        }
    }

    fun loadAccountDetails(userId: String) {
        viewModelScope.launch {
            _loading.value = true

            val resource = repository.getAccountDetails(userId)

            // The loading flag is cleared before the status is handled, so any error or
            // authentication state is published after loading has stopped.
            _loading.value = false

            handleAccountDetails(resource)
        }
    }

    fun clearLoading() {
        loadingState.value = false
    }
}
