package com.dravono.bnext.loyalty.terms

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.RegisterPayleadUserRequest
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.repository.PayleadRepository

/**
 * ViewModel that registers the PayLead user when the user accepts the required terms.
 */
class LoyaltyTermsFragmentViewModel(private val repository: PayleadRepository) :
    UiStateViewModel() {

    /**
     * null until a registration succeeds, then true. This is a success flag; the in-progress state
     * lives in _loading.
     */
    private val _loadingState = MutableStateFlow<Boolean?>(null)
    val loadingStateReadOnly: StateFlow<Boolean?> = _loadingState

    /**
     * Handles PayLead registration results.
     */
    private fun handleResult(result: Resource<Unit>) {
        // Statuses other than these three change no state.
        when (result.status) {
            Resource.Status.SUCCESS -> _loadingState.value = true
            // A null message becomes empty text rather than skipping the error.
            Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Text(result.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    /**
     * Registers the current user in PayLead with the selected preference.
     *
     * @param userId Bnext user identifier.
     * @param acceptedPrivacy Checked state of the consent checkbox.
     */
    fun registerPayleadUser(userId: String, acceptedPrivacy: Boolean) {
        viewModelScope.launch {
            _loading.value = true
            val result = repository.registerPayleadUser(userId, RegisterPayleadUserRequest(acceptedPrivacy))
            // Loading is cleared before the result is published, so the UI leaves the busy state
            // on success, error and authentication error alike.
            _loading.value = false
            handleResult(result)
        }
    }

}
