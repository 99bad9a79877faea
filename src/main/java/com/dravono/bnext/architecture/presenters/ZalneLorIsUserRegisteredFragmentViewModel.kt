/*
 * Asks ZalneLorRepository whether a user is registered and turns the answer into one of two
 * navigation flags. SUCCESS raises navigateToHome. An ERROR with code 404 raises
 * navigateToOnboarding, and any other error becomes an info message. Authentication errors raise
 * the inherited flag. Nothing in this class sets either navigation flag back to false.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ZalneLorRepository
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ZalneLorIsUserRegisteredFragmentViewModel(
    private val repository: ZalneLorRepository
) : UiStateViewModel() {

    private val _navigateToOnboarding = MutableStateFlow(false)
    /**
     * Exposed with its mutable type, so callers can write it as well as read it.
     */
    val navigateToOnboarding = _navigateToOnboarding

    private val _navigateToHome = MutableStateFlow(false)
    val navigateToHome = _navigateToHome

    private fun processIsUserRegisteredResult(result: Resource<Unit>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                _navigateToHome.value = true
            }

            Resource.Status.ERROR -> {
                // A null code becomes 0, which is not 404. For example, code null with message "x"
                // leads to an info message "x" and not to onboarding.
                val code = result.code ?: 0
                val message = result.message ?: ""
                handleError(code, message)
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> Unit
        }
    }

    private fun handleError(code: Int, message: String) {
        // Only 404 is read as "not registered"; every other code, 0 included, takes the message
        // path.
        if (code == 404) {
            _navigateToOnboarding.value = true
        } else {
            _errorMessage.value = ErrorMessage.Info(message)
        }
    }

    fun isUserRegisterted(userId: String) {
        viewModelScope.launch {
            // Loading covers only the repository call and is cleared before the result is
            // processed.
            _loading.value = true

            val result = repository.isUserRegistered(userId)

            _loading.value = false
            processIsUserRegisteredResult(result)
        }
    }
}
