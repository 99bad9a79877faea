/*
 * Drives the SMS-code screens: it confirms a code for sign-in, confirms one while changing the
 * phone number, confirms the phone through the PIN endpoint, and resends the SMS. Coroutine calls
 * return a Resource, and a private handler turns each Resource into StateFlow values for the UI to
 * observe. The PIN and change requests use ApiCallback objects that set those flows directly. In
 * the change-phone path, a confirmed code for an unknown phone leads to a changePin call, whose
 * success fills resetNavigation. The loading, error-message and authentication-error flows come
 * from UiStateViewModel.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.CodeConfirmationData
import com.dravono.bnext.architecture.models.local.CodeConfirmationRequest
import com.dravono.bnext.architecture.models.local.CodeVerificationData
import com.dravono.bnext.architecture.models.local.PhoneAndPin
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.PinConfirmationResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.navigation.PreferencesHelper
import app.navigation.VerificationRequester
import api.services.UserService
import api.services.VerificationService

/**
 * Both services are injected: VerificationService confirms and resends codes, and UserService
 * handles the PIN, the phone change and resending through the user.
 */
class ValidateSMSFragmentViewModel(
    private val verificationRepository: VerificationService,
    private val userRepository: UserService
) : UiStateViewModel() {

    companion object

    /**
     * Holds the latest data from a successful resend. It stays null until then and returns to null
     * in resetFlowValueStates.
     */
    private val _verificationData = MutableStateFlow<CodeVerificationData?>(null)
    val verificationData: StateFlow<CodeVerificationData?> = _verificationData

    /**
     * Set to true on an ERROR status or a confirmPin failure. It is cleared when confirmSMS starts
     * and by resetFlowValueStates.
     */
    private val _serverError = MutableStateFlow(false)
    val serverError: StateFlow<Boolean> = _serverError

    // True when the confirmed phone is already associated with a registered user
    private val _userRegistered = MutableStateFlow(false)
    val userRegistered: StateFlow<Boolean> = _userRegistered

    /**
     * The first value is a route key ("LOGIN_NAVIGATION", "REGISTER_NAVIGATION" or
     * "RESET_PASSWORD_NAVIGATION"); the second is the temporary token, which may be null.
     */
    private val _navigation = MutableStateFlow<Pair<String, String?>?>(null)
    val navigate: StateFlow<Pair<String, String?>?> = _navigation

    /** Phone prefix and number once the change request succeeds (case userExists == false) */
    private val _resetNavigation = MutableStateFlow<Pair<String, String?>?>(null)
    val resetNavigation: StateFlow<Pair<String, String?>?> = _resetNavigation

    // ── SMS confirmation ───────────────────────────────────────────────────────

    fun confirmSMS(verificationCode: String, verificationToken: String) {
        viewModelScope.launch {
            // A StateFlow only emits when its value changes, so resetting to false lets a retry
            // that fails again emit true once more.
            _serverError.value = false
            _loading.value = true
            val result = verificationRepository.confirmVerificationCode(
                CodeConfirmationRequest(verificationToken, verificationCode)
            )
            _loading.value = false
            // The handler runs after loading is cleared, so the spinner is already off when
            // navigation or an error is published.
            handleConfirmSmsResult(result)
        }
    }

    // ── Change phone flow ──────────────────────────────────────────────────────

    /**
     * Confirms the SMS code while changing the phone number: flags the phone as
     * already registered, or sends the change request for the new number.
     */
    fun confirmSMSForChangePhone(
        verificationCode: String,
        verificationToken: String,
        phonePrefix: String,
        phoneNumber: String
    ) {
        viewModelScope.launch {
            _loading.value = true
            val result = verificationRepository.confirmVerificationCode(
                CodeConfirmationRequest(verificationToken, verificationCode)
            )
            _loading.value = false
            // The prefix and number are passed through so that the handler can send them to
            // changePin if the phone is not yet registered.
            handleChangePhoneResult(result, phonePrefix, phoneNumber)
        }
    }

    // ── PIN confirmation ───────────────────────────────────────────────────────

    /** Confirms the phone with the SMS code and stores the validated phone and token. */
    fun confirmPhoneWithPin(
        verificationCode: String,
        phoneNumber: String,
        phonePrefix: String,
        verificationId: String
    ) {
        // The SMS code goes in the pin slot of PhoneAndPin, next to the verificationId from the
        // earlier request.
        val pin = PhoneAndPin(phonePrefix, phoneNumber, verificationCode, verificationId)
        _loading.value = true
        // This call is callback-based, not a coroutine, so each of the three callbacks has to
        // clear loading itself.
        userRepository.confirmPin(pin, object : ApiCallback<PinConfirmationResponse>() {
            override fun onSuccess(data: PinConfirmationResponse?) {
                // The validated prefix and number are saved under sign-in keys so that later steps
                // can read them.
                PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", pin.phonePrefix)
                PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", pin.phone)
                val listPair = data?.data
                val temporaryToken = listPair?.temporaryToken
                // The token is null if either the response or its data is null, and it is stored
                // as is.
                PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_SMS_TOKEN_TAG", temporaryToken)
                _loading.value = false
                // The token here comes from the same chain as temporaryToken, so both values
                // always match.
                _navigation.value = Pair("RESET_PASSWORD_NAVIGATION", data?.data?.temporaryToken)
            }

            override fun onAuthenticationError() {
                _loading.value = false
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, body: String?, errorBody: Any?) {
                _loading.value = false
                // The code and message of the failure are dropped; the UI only sees the flag.
                _serverError.value = true
            }
        })
    }

    // ── Resend ────────────────────────────────────────────────────────────────

    /**
     * [viaUser] = false → VerificationService
     * [viaUser] = true  → UserService
     */
    fun resendSMS(phonePrefix: String, phoneNumber: String, viaUser: Boolean) {
        viewModelScope.launch {
            _loading.value = true
            // For example, viaUser = true sends the request through UserService, and the result is
            // handled the same way in both cases.
            val result = if (!viaUser) {
                VerificationRequester.requestSmsVerification(phonePrefix, phoneNumber, verificationRepository)
            } else {
                VerificationRequester.requestSmsVerificationViaUser(phonePrefix, phoneNumber, userRepository)
            }
            _loading.value = false
            handleResendSmsResult(result)
        }
    }

    // ── State management ───────────────────────────────────────────────────────

    override fun resetFlowValueStates() {
        // The base class resets its own flows first. After that, only serverError,
        // verificationData and navigation are cleared here.
        super.resetFlowValueStates()
        _serverError.value = false
        _verificationData.value = null
        _navigation.value = null
    }

    // ── Private handlers ───────────────────────────────────────────────────────

    private fun handleConfirmSmsResult(result: Resource<CodeConfirmationData>) {
        // For example, SUCCESS with userExists = true and token "t" saves the registered flag and
        // sets navigate to ("LOGIN_NAVIGATION", "t"). SUCCESS with null data shows the Resource
        // message, or empty text. Any other status changes nothing.
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val data = result.data
                if (data != null) {
                    if (data.userExists) {
                        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_IS_REGISTERED_TAG", true)
                        _navigation.value = Pair("LOGIN_NAVIGATION", data.temporaryToken)
                    } else {
                        _navigation.value = Pair("REGISTER_NAVIGATION", data.temporaryToken)
                    }
                } else {
                    _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
                }
            }
            Resource.Status.ERROR -> _serverError.value = true
            // An authentication error here shows an empty error message instead of setting
            // _authenticationError.
            Resource.Status.AUTHENTICATION_ERROR -> _errorMessage.value = ErrorMessage.Text("")
            else -> {}
        }
    }

    private fun handleChangePhoneResult(
        result: Resource<CodeConfirmationData>,
        phonePrefix: String,
        phoneNumber: String
    ) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val data = result.data
                if (data != null) {
                    // A phone that is already registered only raises the flag; no change request
                    // is sent.
                    if (data.userExists) {
                        // Phone already belongs to a registered user
                        _userRegistered.value = true
                    } else {
                        _userRegistered.value = false
                        // Phone not registered yet — send the change request for the current user
                        val userId = UserData.INSTANCE.idApi
                        requestUserLogin(userId, phonePrefix, phoneNumber)
                    }
                } else {
                    // A success without data shows an empty message and ignores the Resource
                    // message.
                    _errorMessage.value = ErrorMessage.Text("")
                }
            }
            Resource.Status.ERROR -> _serverError.value = true
            Resource.Status.AUTHENTICATION_ERROR -> _errorMessage.value = ErrorMessage.Text("")
            else -> {}
        }
    }

    private fun handleResendSmsResult(result: Resource<CodeVerificationData>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val data = result.data
                if (data != null) {
                    // A success with null data keeps the previous value.
                    _verificationData.value = data
                }
            }
            // On error the server message is shown, or empty text if there is none.
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
            Resource.Status.AUTHENTICATION_ERROR -> _errorMessage.value = ErrorMessage.Text("")
            else -> {}
        }
    }

    // ── Change-PIN call (used by the change-phone flow) ───────────────────────

    private fun requestUserLogin(userId: String, phonePrefix: String, phoneNumber: String) {
        // Loading is not set here; confirmSMSForChangePhone has already cleared it, so no spinner
        // shows during this request.
        userRepository.changePin(
            userId, phonePrefix, phoneNumber,
            object : ApiCallback<BaseErrorResponse>() {
                override fun onSuccess(data: BaseErrorResponse?) {
                    // The response body is ignored. Publishing the prefix and number is the only
                    // sign of success the UI gets.
                    _resetNavigation.value = Pair(phonePrefix, phoneNumber)
                }

                override fun onAuthenticationError() {
                    _authenticationError.value = true
                }

                override fun onFailure(code: Int, message: String?, body: String?, errorBody: Any?) {
                    // On failure only the message is shown, or empty text if it is null.
                    _errorMessage.value = ErrorMessage.Text(message.orEmpty())
                }
            }
        )
    }
}
