/*
 * Confirms the user's password by logging in again through loginWithPhone with the stored phone
 * number and the typed password. The returned NewLoginData is ignored and only its status matters:
 * success sets navigate to true, an error posts a text message, and an authentication error raises
 * that flag.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import api.services.LoginService
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.NewLoginData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SettingsVerifyPasswordActivityViewModel(private val loginRepository: LoginService) :
    UiStateViewModel() {

    // Set to true once the password has been verified
    private val _navigate = MutableStateFlow<Boolean?>(null)
    val navigate: StateFlow<Boolean?> get() = _navigate

    private fun onVerifyResult(result: Resource<NewLoginData>) {
        when (result.status) {
            Resource.Status.SUCCESS -> _navigate.value = true
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> { }
        }
    }

    fun verifyPassword(password: String) {
        val userData = UserData.INSTANCE
        viewModelScope.launch {
            _loading.value = true
            // All whitespace is removed from the stored phone before the login call, so "600 11
            // 22" is sent as "6001122".
            val response = loginRepository.loginWithPhone(userData.phone.replace("\\s".toRegex(), ""), password)
            _loading.value = false
            onVerifyResult(response)
        }
    }

}
