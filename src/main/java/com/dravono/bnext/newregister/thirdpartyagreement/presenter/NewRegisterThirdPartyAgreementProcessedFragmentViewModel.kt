/*
 * Checks, after a fixed delay, whether the user account has reached one of the third-party
 * agreement states. fetchUser wraps the callback-based UserService in a suspend call.
 * handleUserResult maps the outcome onto processed, unknownStatus or the inherited error and
 * authentication flows. getUserDelayed makes a single attempt, so checking again needs another
 * call, after resetFlowValueStates if the earlier flags should be cleared.
 */
package com.dravono.bnext.newregister.thirdpartyagreement.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.ApiCallback
import app.network.callback.Resource
import api.services.UserService
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NewRegisterThirdPartyAgreementProcessedFragmentViewModel(
    private val userRepository: UserService
) : UiStateViewModel() {

    /**
     * A 3000 ms wait before the single fetch; each getUserDelayed call launches its own coroutine,
     * so repeated calls run side by side instead of restarting the wait.
     */
    private val delayMillis = 3000L
    private val _processed = MutableStateFlow(false)
    val processed: StateFlow<Boolean> = _processed

    private val _unknownStatus = MutableStateFlow(false)
    val unknownStatus: StateFlow<Boolean> = _unknownStatus

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _processed.value = false
        _unknownStatus.value = false
    }

    fun getUserDelayed() {
        viewModelScope.launch {
            delay(delayMillis)
            val result = fetchUser()
            handleUserResult(result)
        }
    }

    /**
     * The coroutine stays suspended until one callback resumes it; resuming the same continuation
     * a second time would throw IllegalStateException.
     */
    private suspend fun fetchUser(): Resource<UserDataResponse> =
        suspendCoroutine { continuation ->
            userRepository.getUserData(object : ApiCallback<UserDataResponse>() {
                override fun onSuccess(data: UserDataResponse?) {
                    continuation.resume(Resource.success(data))
                }

                override fun onAuthenticationError() {
                    continuation.resume(Resource.authenticationError())
                }

                override fun onFailure(
                    code: Int,
                    message: String?,
                    errorCode: String?,
                    body: Any?
                ) {
                    // The HTTP code, error code and body are dropped, and only the message reaches
                    // the UI.
                    continuation.resume(Resource.error(message))
                }
            })
        }

    private fun handleUserResult(resource: Resource<UserDataResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A success without data returns without setting any flag, so the screen gets no
                // signal at all.
                val user = resource.data ?: return
                // Any of the three agreement statuses counts as processed, for example INITIATED
                // sets processed to true; any other value sets unknownStatus instead.
                when (user.status) {
                    "THIRD_PARTY_AGREEMENT_INITIATED",
                    "THIRD_PARTY_AGREEMENT_ACCEPTED",
                    "THIRD_PARTY_AGREEMENT_PROCESSED" -> _processed.value = true
                    else -> _unknownStatus.value = true
                }
            }
            Resource.Status.ERROR -> {
                _errorMessage.value = ErrorMessage.Text(resource.message)
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> Unit
        }
    }
}
