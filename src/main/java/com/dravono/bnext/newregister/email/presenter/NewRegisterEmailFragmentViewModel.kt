/*
 * Backs the email-entry step of registration: it checks the typed address and sends it to the
 * repository with the SMS verification token. Results reach the screen through nullable state
 * flows, where null means no outcome yet. It also uses the loading, error and authentication flows
 * inherited from UiStateViewModel. The screen resets them with resetFlowValueStates once it has
 * acted on an outcome.
 */
package com.dravono.bnext.newregister.email.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.NewRegisterSendEmailRequest
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.repository.NewRegisterRepository
import validation.EmailValidator

class NewRegisterEmailFragmentViewModel(private val repository: NewRegisterRepository) :
    UiStateViewModel() {

    /**
     * Null until validateEmail first runs, so the screen can tell an unchecked address apart from
     * an invalid one.
     */
    private val emailValidation: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val emailValidationFlow: StateFlow<Boolean?> = emailValidation

    private val sendSuccess: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val sendSuccessFlow: StateFlow<Boolean?> = sendSuccess

    private fun handleSendResult(resource: Resource<Unit>) {

        // Statuses other than the three handled here leave every flow unchanged.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                sendSuccess.value = true
            }

            Resource.Status.ERROR -> {
                _errorMessage.value = ErrorMessage.Text(resource.message)
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> {}
        }
    }

    fun validateEmail(email: String) {
        emailValidation.value = EmailValidator.isValid(email)
    }

    /**
     * Loading is raised inside the coroutine and lowered before the result is handled, so
     * observers see loading end just before the success or error value arrives.
     */
    fun sendEmail(smsVerificationToken: String, email: String) = viewModelScope.launch {

        _loading.value = true
        val data = NewRegisterSendEmailRequest(email)
        val result = repository.sendEmail(smsVerificationToken, data)
        _loading.value = false
        handleSendResult(result)

    }

    /**
     * A StateFlow does not emit a value equal to its current one, so a later successful send would
     * produce no new emission unless sendSuccess is first cleared back to null here.
     */
    override fun resetFlowValueStates() {

        super.resetFlowValueStates()
        emailValidation.value = null
        sendSuccess.value = null
    }

}
