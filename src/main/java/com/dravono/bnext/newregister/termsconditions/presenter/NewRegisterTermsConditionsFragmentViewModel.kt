/*
 * Drives the terms-and-conditions step of registration. The screen reports checkbox changes to
 * updateAcceptance, which publishes whether both required consents are set, and then calls
 * createUser. createUser builds a request from the form values and runs the repository call in
 * viewModelScope while toggling the inherited loading flow. It then sends the outcome to navigate,
 * the inherited error message or the authentication-error flow. Because a StateFlow keeps its last
 * value, navigate stays set until resetFlowValueStates clears it.
 */
package com.dravono.bnext.newregister.termsconditions.presenter

import androidx.lifecycle.viewModelScope
import app.navigation.CurrencyFormatter
import app.navigation.PreferencesHelper
import app.network.callback.Resource
import app.repository.NewRegisterRepository
import com.dravono.bnext.architecture.models.local.NewCreateUserData
import com.dravono.bnext.architecture.models.local.NewCreateUserRequest
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NewRegisterTermsConditionsFragmentViewModel(
    private val newRegisterRepository: NewRegisterRepository
) : UiStateViewModel() {

    /**
     * Starts false and becomes true only when both terms and privacy are accepted; marketing and
     * third-party consent never affect it.
     */
    private val _acceptanceCompleted = MutableStateFlow(false)
    val acceptanceCompleted: StateFlow<Boolean> = _acceptanceCompleted

    /**
     * Null means there is nothing to navigate to; a non-null value is the created user from a
     * successful createUser call.
     */
    private val _navigate = MutableStateFlow<NewCreateUserData?>(null)
    val navigate: StateFlow<NewCreateUserData?> = _navigate

    /**
     * Only navigate is cleared here besides the base reset; acceptanceCompleted keeps the current
     * checkbox state.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _navigate.value = null
    }

    fun updateAcceptance(isTermsAccepted: Boolean, isPrivacyAccepted: Boolean) {
        // For example, terms true and privacy false gives false, so both must be checked.
        _acceptanceCompleted.value = isTermsAccepted && isPrivacyAccepted
    }

    fun createUser(
        phoneNumber: String,
        password: String,
        email: String,
        isTermsAccepted: Boolean,
        isPrivacyAccepted: Boolean,
        isMarketingAccepted: Boolean,
        isThirdPartyAccepted: Boolean
    ) {
        // "+34" is the local phone number prefix
        val completePhone = CurrencyFormatter.joinPrefix("+34", phoneNumber)
        // The username is the prefixed phone number, not the email, and the fifth validation flag
        // is always sent as true whatever the form holds.
        val request = NewCreateUserRequest(
            username = completePhone,
            password = password,
            email = email,
            validations = NewCreateUserRequest.NewCreateUserValidationsData(
                isTermsAccepted,
                isPrivacyAccepted,
                isMarketingAccepted,
                isThirdPartyAccepted,
                true
            )
        )
        viewModelScope.launch {
            _loading.value = true
            val result = newRegisterRepository.createUser(request)
            _loading.value = false
            // Loading is switched off before the result is handled, so the spinner ends before any
            // error or navigation value is published.
            handleCreateUserResult(result, password)
        }
    }

    private fun handleCreateUserResult(resource: Resource<NewCreateUserData>, password: String) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Only the password's length is stored, and it is written before data is checked,
                // so a success without data still records it.
                PreferencesHelper.putValue(
                    "PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG",
                    password.length
                )
                // A success without a body is reported as an error with null text instead of
                // navigating.
                resource.data?.let { _navigate.value = it } ?: run {
                    _errorMessage.value = ErrorMessage.Text(null)
                }
            }
            Resource.Status.ERROR -> {
                _errorMessage.value = ErrorMessage.Text(resource.message)
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                // Any status other than these three changes no state.
                _authenticationError.value = true
            }
            else -> Unit
        }
    }
}
