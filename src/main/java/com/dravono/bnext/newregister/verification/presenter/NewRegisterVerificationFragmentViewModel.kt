/*
 * ViewModel for a registration verification screen that checks the entered personal data and runs
 * three remote calls: KYC confirmation, loading addresses and fetching user data. Each call is
 * launched on viewModelScope. The inherited loading flag is raised before the call and lowered
 * after it, and the returned Resource goes to a private handler. Each handler publishes success to
 * this class's own StateFlow, and sends errors or authentication failures to the inherited flows.
 * resetFlowValueStates puts every flow back to its starting value.
 */
package com.dravono.bnext.newregister.verification.presenter

import androidx.lifecycle.viewModelScope
import app.config.FormConstants
import app.navigation.DateFormatter
import validation.EmailValidator
import app.network.callback.ApiCallback
import app.network.callback.Resource
import app.repository.NewRegisterRepository
import app.repository.PublicApiAddressRepository
import app.repository.UserRepository
import com.dravono.bnext.architecture.models.local.PublicApiAddressesData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.dravono.bnext.common.di.UiStateViewModel
import model.FormState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NewRegisterVerificationFragmentViewModel(
    private val newRegisterRepository: NewRegisterRepository,
    private val userRepository: UserRepository,
    private val addressesRepository: PublicApiAddressRepository
) : UiStateViewModel() {

    /**
     * Null means no validation has run since creation or the last reset.
     */
    private val _formState = MutableStateFlow<FormState?>(null)
    val formState: StateFlow<FormState?> = _formState

    private val _addressesLoaded = MutableStateFlow(false)
    val addressesLoaded: StateFlow<Boolean> = _addressesLoaded

    private val _kycConfirmed = MutableStateFlow(false)
    val kycConfirmed: StateFlow<Boolean> = _kycConfirmed

    private val _userData = MutableStateFlow<UserDataResponse?>(null)
    val userData: StateFlow<UserDataResponse?> = _userData

    fun validateForm(
        firstName: String,
        lastName: String,
        secondLastName: String,
        birthdate: Date?,
        birthCountry: String,
        nationality: String,
        documentType: String,
        documentNumber: String,
        docExpiration: Date?,
        phone: String,
        email: String
    ) {
        // A new FormState is built on every call from the current inputs, so the result never
        // depends on earlier validations.
        _formState.value = FormState().apply {
            firstNameValid = firstName.isNotEmpty()
            lastNameValid = lastName.isNotEmpty()
            // The second last name is only required for national ID documents
            secondLastNameValid = documentType != FormConstants.IdentityDocumentType.NATIONAL_ID.name || secondLastName.isNotEmpty()
            // A missing birthdate is invalid; otherwise DateFormatter.isOfAge must confirm the
            // person is at least 18.
            birthDateValid = birthdate?.let { DateFormatter.isOfAge(it.time, 18) } ?: false
            birthCountryValid = birthCountry.isNotEmpty()
            nationalityValid = nationality.isNotEmpty()
            documentTypeValid = documentType.isNotEmpty()
            documentNumberValid = documentNumber.isNotEmpty()
            // A missing expiry date is invalid, as is a date that DateFormatter.isExpired reports
            // as past.
            documentExpirationValid = docExpiration != null && !DateFormatter.isExpired(docExpiration)
            phoneValid = phone.isNotEmpty()
            emailValid = EmailValidator.isValid(email)
        }
    }

    fun confirmKYCData(userId: String) {
        viewModelScope.launch {
            // Loading is cleared before the handler runs, so observers see loading end before any
            // result or error flow changes.
            _loading.value = true
            val result = newRegisterRepository.confirmKYCData(userId)
            _loading.value = false
            handleKycResult(result)
        }
    }

    fun getAddresses() {
        viewModelScope.launch {
            _loading.value = true
            // Reads idApi from the shared UserData.INSTANCE singleton, so that value must be set
            // before this is called.
            val result = addressesRepository.getAddresses(UserData.INSTANCE.idApi)
            _loading.value = false
            handleAddressesResult(result)
        }
    }

    fun getUserData() {
        viewModelScope.launch {
            _loading.value = true
            // Turns the callback-based repository call into a suspending one. Each callback
            // resumes with a matching Resource, and the result then goes through the same handler
            // pattern as the other calls.
            val result = suspendCoroutine<Resource<UserDataResponse>> { cont ->
                userRepository.getUserData(object : ApiCallback<UserDataResponse>() {
                    override fun onSuccess(response: UserDataResponse) {
                        cont.resume(Resource.success(response))
                    }
                    override fun onAuthenticationError() { cont.resume(Resource.authenticationError()) }
                    override fun onFailure(code: Int, message: String?, endpoint: String?, extra: Any?) {
                        cont.resume(Resource.failure(message, code, endpoint, extra))
                    }
                })
            }
            _loading.value = false
            handleUserDataResult(result)
        }
    }

    private fun handleUserDataResult(result: Resource<UserDataResponse>) {
        when (result.status) {
            // A success that carries no data is shown as an error with null text instead of being
            // dropped.
            Resource.Status.SUCCESS -> result.data?.let { _userData.value = it } ?: run { _errorMessage.value = UiStateViewModel.ErrorMessage.Text(null) }
            Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Text(result.message)
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    private fun handleAddressesResult(result: Resource<PublicApiAddressesData>) {
        when (result.status) {
            // Toggled so that every successful load emits a new value
            Resource.Status.SUCCESS -> _addressesLoaded.value = !_addressesLoaded.value
            Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Text(result.message)
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    private fun handleKycResult(result: Resource<Unit>) {
        when (result.status) {
            // Once set, this stays true until resetFlowValueStates. Other statuses leave it as it
            // is, and unlisted statuses fall to the empty else branch.
            Resource.Status.SUCCESS -> _kycConfirmed.value = true
            Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Text(result.message)
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    /**
     * The base reset runs first, then this class's four flows go back to the values they had at
     * construction.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _formState.value = null
        _addressesLoaded.value = false
        _kycConfirmed.value = false
        _userData.value = null
    }

}
