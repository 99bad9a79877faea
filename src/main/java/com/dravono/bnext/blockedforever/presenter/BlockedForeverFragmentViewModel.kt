/*
 * Deletes a user through the repository inside viewModelScope, setting the inherited loading flag
 * around the call, then maps the returned resource status onto one shared flow: success, error
 * text or authentication error.
 */
package com.dravono.bnext.blockedforever.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.repository.UserRepository
import app.network.callback.Resource

class BlockedForeverFragmentViewModel(private val userRepository: UserRepository) : UiStateViewModel() {

    private val mutableSuccess: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val success: StateFlow<Boolean> = mutableSuccess

    fun deleteUser(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            // Loading is cleared before the result is applied, so observers see loading false
            // before success or an error appears.
            val result = userRepository.deleteUser(userId, "OTHER", null)
            _loading.value = false
            result.applyResult()
        }
    }

    private fun Resource<Unit>.applyResult() {
        when (status) {
            Resource.Status.SUCCESS -> mutableSuccess.value = true
            // A null message still produces a Text error holding an empty string, not
            // ErrorMessage.Empty.
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }
}
