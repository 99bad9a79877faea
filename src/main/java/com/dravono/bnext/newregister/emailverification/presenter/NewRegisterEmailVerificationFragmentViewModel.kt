/*
 * Drives the email verification step: confirmEmail submits the entered PIN with the address and
 * SMS token, and resendEmail asks the repository to send the email again. Each call raises the
 * shared loading flag, runs the request in viewModelScope, lowers the flag and maps the Resource
 * status onto boolean flows the screen observes. All flows start false, and resetFlowValueStates
 * returns them to false. That reset has to happen before a repeated outcome can emit again,
 * because a StateFlow ignores being assigned a value equal to its current one.
 */
package com.dravono.bnext.newregister.emailverification.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.NewRegisterSendEmailRequest
import com.dravono.bnext.architecture.models.local.NewRegisterValidateEmailRequest
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.repository.NewRegisterRepository

class NewRegisterEmailVerificationFragmentViewModel(private val repository: NewRegisterRepository) :
    UiStateViewModel() {

    private val resendSuccess: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val resendSuccessFlow: StateFlow<Boolean> = resendSuccess

    private val confirmError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val confirmErrorFlow: StateFlow<Boolean> = confirmError

    private val confirmSuccess: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val confirmSuccessFlow: StateFlow<Boolean> = confirmSuccess

    private val _navigate: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val navigate: StateFlow<Boolean> = _navigate

    private fun handleConfirmResult(resource: Resource<Unit>) {

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                confirmSuccess.value = true
                // A successful confirm raises both the success flag and the navigation flag in the
                // same step.
                _navigate.value = true
            }

            Resource.Status.ERROR -> {
                // Confirm failures only set a flag, while resend failures publish the server
                // message instead.
                confirmError.value = true
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> {}
        }
    }

    fun confirmEmail(smsToken: String, email: String, introducedPin: String) {

        // Set before launching, so loading is already true when confirmEmail returns, before any
        // network work starts.
        _loading.value = true
        viewModelScope.launch {
            val data = NewRegisterValidateEmailRequest(email, introducedPin)
            val result = repository.validateEmail(smsToken, data)
            _loading.value = false
            handleConfirmResult(result)

        }
    }

    private fun handleResendResult(resource: Resource<Unit>) {


        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resendSuccess.value = true
            }

            Resource.Status.ERROR -> {
                // orEmpty turns a missing message into empty text rather than passing null.
                _errorMessage.value = ErrorMessage.Text(resource.message.orEmpty())
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> {}
        }
    }

    fun resendEmail(email: String, smsToken: String) {

        _loading.value = true
        viewModelScope.launch {
            val data = NewRegisterSendEmailRequest(email)
            val result = repository.sendEmail(smsToken, data)
            _loading.value = false
            handleResendResult(result)

        }
    }

    override fun resetFlowValueStates() {

        super.resetFlowValueStates()
        resendSuccess.value = false
        confirmError.value = false
        confirmSuccess.value = false
        _navigate.value = false
    }


}
