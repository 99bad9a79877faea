/*
 * Each submitPassword call clears the four outcome flows, asks UserRepository in viewModelScope to
 * verify the password for the stored user, then raises at most one of them: navigate,
 * authenticationFailed, errorMessages or showDialog. UiStateViewModel's loading flow brackets the
 * suspended call.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.UserRepository
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.local.VerifyPasswordRequest
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Password gate before the card details: the password is checked by the server and only a right
 * one lets the screen navigate on.
 */
class BnextCardDetailsPasswordFragmentViewModel(private val userRepository: UserRepository) :
    UiStateViewModel() {

    private val _navigate = MutableStateFlow(false)
    val navigate: StateFlow<Boolean> = _navigate

    private val _errorMessages = MutableStateFlow<String?>(null)
    val errorMessages: StateFlow<String?> = _errorMessages

    /** A wrong password (the server refuses it with 401, 400 or 403). */
    private val _authenticationFailed = MutableStateFlow(false)
    val authenticationFailed: StateFlow<Boolean> = _authenticationFailed

    /** An error without a message: a generic error dialog. */
    private val _showDialog = MutableStateFlow(false)
    val showDialog: StateFlow<Boolean> = _showDialog

    /**
     * Resetting first lets a repeated outcome emit again, since a StateFlow ignores a value equal
     * to its current one.
     */
    fun submitPassword(password: String) {
        _navigate.value = false
        _errorMessages.value = null
        _authenticationFailed.value = false
        _showDialog.value = false
        viewModelScope.launch {
            _loading.value = true
            val result = userRepository.verifyPassword(UserData.INSTANCE.idApi, VerifyPasswordRequest(password))
            _loading.value = false
            // Any status other than these three leaves every outcome flow cleared.
            when (result.status) {
                Resource.Status.SUCCESS -> _navigate.value = true
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationFailed.value = true
                Resource.Status.ERROR -> when {
                    // 400 and 403 count as a wrong password before any message is looked at, e.g.
                    // a 403 carrying text raises authenticationFailed, not the text.
                    result.code == 400 || result.code == 403 -> _authenticationFailed.value = true
                    // A null or empty message falls back to the dialog; any other message is shown
                    // as it came.
                    result.message.isNullOrEmpty() -> _showDialog.value = true
                    else -> _errorMessages.value = result.message
                }
                else -> Unit
            }
        }
    }
}
