/*
 * Logs out the user whose id is read from UserData.INSTANCE.idApi, with the loading flag
 * bracketing the repository call. The result becomes UI state: success sets success to true, an
 * error posts a text message (a null message shows as empty), and an authentication error raises
 * that flag.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.NewLoginRepository
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SettingsPersonalDataActivityViewModel(private val repository: NewLoginRepository) : UiStateViewModel() {

    /**
     * Null until a logout succeeds; nothing here sets it back to null or to false.
     */
    private val _success = MutableStateFlow<Boolean?>(null)
    val success: StateFlow<Boolean?> = _success

    private fun onLogoutResult(result: Resource<Unit>) {
        when (result.status) {
            Resource.Status.SUCCESS -> _success.value = true
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> { }
        }
    }

    fun logout() {
        viewModelScope.launch {
            _loading.value = true
            val result = repository.logout(UserData.INSTANCE.idApi)
            _loading.value = false
            onLogoutResult(result)
        }
    }
}
