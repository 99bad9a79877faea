/*
 * Registers a user through the repository and turns the outcome into UI state. registerUser runs
 * in viewModelScope, sets the inherited loading flag around the call, then hands the result to
 * processRegisterUserResult. That method sets navigateToMap on success, the inherited error
 * message on error and the authentication flag on an authentication failure. resetFlowValueStates
 * clears navigateToMap along with the base states, so a later collector does not see a stale true.
 */
package com.dravono.bnext.viacash.registeruser.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ViaCashRepository
import com.dravono.bnext.common.di.UiStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ViaCashRegisterUserFragmentViewModel @Inject constructor(
    private val repository: ViaCashRepository
) : UiStateViewModel() {

    private val _navigateToMap = MutableStateFlow(false)
    val navigateToMap: MutableStateFlow<Boolean> = _navigateToMap

    private fun onProcessRegisterUserResultError(message: String?) {
        // A null message becomes an empty Info message, so an error is still emitted.
        _errorMessage.value =
            UiStateViewModel.ErrorMessage.Info(message ?: "")
    }

    private fun processRegisterUserResult(result: Resource<Unit>) {
        // Any status besides these three leaves every state unchanged.
        when (result.status) {
            Resource.Status.SUCCESS -> _navigateToMap.value = true
            Resource.Status.ERROR -> onProcessRegisterUserResultError(result.message)
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> Unit
        }
    }

    fun registerUser(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = repository.registerUser(userId)
            _loading.value = false
            processRegisterUserResult(result)
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _navigateToMap.value = false
    }
}
