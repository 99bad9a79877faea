/*
 * Deletes the user's account in viewModelScope. The account number is first stripped to letters
 * and digits, and the shared loading flag brackets the repository call. The returned status then
 * becomes UI state: success raises deleted, an error posts an info message, and an authentication
 * error raises that flag.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.UserRepository
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SettingsDeleteAccountFragmentViewModel(
    private val userRepository: UserRepository
) : UiStateViewModel() {

    private val _deleted = MutableStateFlow(false)
    val deleted: StateFlow<Boolean> = _deleted

    private fun onDeleteResult(result: Resource<Unit>) {
        when (result.status) {
            Resource.Status.SUCCESS -> _deleted.value = true
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Info(result.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> { }
        }
    }

    fun deleteUser(userId: String, cancelReason: String, accountNumber: String?) {
        viewModelScope.launch {
            _loading.value = true
            val sanitized = sanitizeAccountNumber(accountNumber)
            val result = userRepository.deleteUser(userId, cancelReason, sanitized)
            _loading.value = false
            onDeleteResult(result)
        }
    }

    /**
     * Removes every character outside A-Z, a-z and 0-9, so "ES12 3456-78" becomes "ES12345678"; a
     * null account number stays null and is passed on as null.
     */
    fun sanitizeAccountNumber(accountNumber: String?): String? =
        accountNumber?.replace("[^A-Za-z0-9]".toRegex(), "")

}
