/*
 * Fetches the user data on each loadUsage call and publishes its usage part through a StateFlow
 * that starts at null. Loading, authentication errors and error messages go through the state
 * fields inherited from UiStateViewModel. Every callback clears loading before it sets its own
 * result.
 */
package com.dravono.bnext.accountusage.accountusage.presenter

import api.services.UserService
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Loads how the user declared the account is used (payments, withdrawals, transfers, budget). */
class AccountUsageFragmentViewModel(private val userService: UserService) : UiStateViewModel() {

    private val usageState = MutableStateFlow<UserDataResponse.UsageReason?>(null)
    val usage: StateFlow<UserDataResponse.UsageReason?> = usageState

    fun loadUsage() {
        _loading.value = true
        userService.getUserData(object : ApiCallback<UserDataResponse>() {
            override fun onSuccess(data: UserDataResponse?) {
                _loading.value = false
                // A reply without usage still gives a default UsageReason, so the screen always
                // leaves its null (not yet loaded) state after a success.
                usageState.value = data?.usageReason ?: UserDataResponse.UsageReason()
            }

            override fun onAuthenticationError() {
                _loading.value = false
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                _loading.value = false
                // A failure without a message shows an empty text instead of skipping the error
                // state.
                _errorMessage.value = ErrorMessage.Text(message ?: "")
            }
        })
    }
}
