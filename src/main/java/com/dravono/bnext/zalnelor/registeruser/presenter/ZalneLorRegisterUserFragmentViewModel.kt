/*
 * Runs the repository's registration on a viewModelScope coroutine, holds loading true while the
 * call is pending, and maps the result's status onto state.
 */
package com.dravono.bnext.zalnelor.registeruser.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ZalneLorRepository
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Registers the user in the crypto transfer service; registered turns true once it is done.
 */
class ZalneLorRegisterUserFragmentViewModel(
    private val repository: ZalneLorRepository,
) : UiStateViewModel() {

    /**
     * Stays true until resetFlowValueStates, and a second success while it is true emits nothing
     * new.
     */
    private val _registered = MutableStateFlow(false)
    val registered: StateFlow<Boolean> = _registered

    fun registerUser(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = repository.registerUser(userId)
            _loading.value = false
            // Any other failure becomes error text, which is empty when the result has no message.
            when (result.status) {
                Resource.Status.SUCCESS -> _registered.value = true
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            }
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        // Lets a later collector start from false instead of the old success.
        _registered.value = false
    }
}
