package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import api.services.UserService
import api.services.VerificationService
import app.navigation.VerificationRequester
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.CodeVerificationData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ValidatePhoneFragmentViewModel(
    private val verificationRepository: VerificationService,
    private val userRepository: UserService
) : UiStateViewModel() {

    // True while the entered phone is rejected (the current phone again in the change-phone flow)
    private val _errorState = MutableStateFlow(false)

    /**
     * The verification id of the SMS just sent; null until a request succeeds.
     */
    private val _navigation = MutableStateFlow<String?>(null)

    fun errorStateFlow(): StateFlow<Boolean> = _errorState

    fun navigationFlow(): StateFlow<String?> = _navigation

    /**
     * Sends the SMS code to the phone: the password-recovery SMS when [recover] is set, otherwise
     * the sign-in / sign-up verification SMS.
     */
    fun submitPhone(prefix: String, phone: String, recover: Boolean) {
        viewModelScope.launch {
            _errorState.value = false
            _loading.value = true
            val result = if (recover) {
                VerificationRequester.requestSmsVerificationViaUser(prefix, phone, userRepository)
            } else {
                VerificationRequester.requestSmsVerification(prefix, phone, verificationRepository)
            }
            _loading.value = false
            handleResult(result)
        }
    }

    /**
     * The new phone must differ from the current one; then the verification SMS is sent to it.
     */
    fun submitChangePhone(prefix: String, phone: String) {
        val user = UserData.INSTANCE
        if (phone == user.phone && (user.phonePrefix == null || prefix == user.phonePrefix)) {
            _errorState.value = true
            return
        }
        submitPhone(prefix, phone, false)
    }

    private fun handleResult(result: Resource<CodeVerificationData>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val data = result.data
                if (data != null) {
                    _navigation.value = data.verificationId
                } else {
                    _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
                }
            }
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _errorState.value = false
        // Cleared so returning to this screen does not navigate again with the old id.
        _navigation.value = null
    }
}
