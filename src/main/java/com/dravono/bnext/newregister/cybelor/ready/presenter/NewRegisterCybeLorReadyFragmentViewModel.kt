/*
 * Exposes two screen states: whether KYC may start for a user, and whether the user's data has
 * loaded. canUserInitKYC awaits a suspending repository call. getUser wraps the callback-based
 * user request in a coroutine through UserDataCallback. Both calls raise the inherited loading
 * flag around the request and hand the Resource to a handler. Success writes this class's flows,
 * ERROR sets an error message and AUTHENTICATION_ERROR raises the authentication flag.
 */
package com.dravono.bnext.newregister.cybelor.ready.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.NewRegisterRepository
import app.repository.UserRepository
import com.dravono.bnext.architecture.models.local.AllowInitKYCData
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class NewRegisterCybeLorReadyFragmentViewModel(
    private val newRegisterRepository: NewRegisterRepository,
    private val userRepository: UserRepository,
) : UiStateViewModel() {

    /**
     * Null means no answer yet; after a successful call it holds the repository's allowed flag.
     */
    private val _allowInitKyc = MutableStateFlow<Boolean?>(null)
    val allowInitKyc: StateFlow<Boolean?> = _allowInitKyc

    /**
     * Only ever set to true, so it stays null until a user request succeeds; failures leave it
     * untouched.
     */
    private val _userLoaded = MutableStateFlow<Boolean?>(null)
    val userLoaded: StateFlow<Boolean?> = _userLoaded

    private fun handleAllowInitKyc(result: Resource<AllowInitKYCData>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // A success with no data is reported as an error with a null message rather than a
                // verdict.
                result.data?.let {
                    _allowInitKyc.value = it.allowed
                } ?: run {
                    _errorMessage.value = ErrorMessage.Text(null)
                }
            }
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message)
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> Unit
        }
    }

    private fun handleUserData(result: Resource<UserDataResponse>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                _userLoaded.value = true
            }
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message)
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> Unit
        }
    }

    fun canUserInitKYC(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = newRegisterRepository.canWeInitKYC(userId)
            _loading.value = false
            handleAllowInitKyc(result)
        }
    }

    fun getUser() {
        viewModelScope.launch {
            _loading.value = true
            // Suspends until UserDataCallback resumes it; the Resource passed to resume becomes
            // result.
            val result = suspendCoroutine<Resource<UserDataResponse>> { continuation ->
                userRepository.getUserData(UserDataCallback(continuation))
            }
            _loading.value = false
            handleUserData(result)
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        // Only the KYC verdict is cleared; userLoaded keeps its last value.
        _allowInitKyc.value = null
    }
}
