/*
 * Signs a user in with credentials and then loads their profile, publishing the outcome through
 * the status and userData StateFlows plus the inherited loading and error flows. login calls
 * LoginService with an ApiCallback. On success it records analytics and sign-in preferences,
 * stores the password bytes and replaces the bearer and refresh tokens, and only then calls
 * checkUserStatus. checkUserStatus fetches the user data, runs the address download and help-desk
 * identification in a coroutine, and finally sets status and userData. Every failure path clears
 * loading and sets an ErrorMessage.Text, which is empty when no message is available.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import analytics.Analytics
import app.config.DebugLog
import app.navigation.AddressDownloader
import app.navigation.BearerTokenStore
import app.navigation.PreferencesHelper
import app.navigation.StorageHelper
import utils.ZendeskUtils
import app.network.callback.ApiCallback
import api.services.LoginService
import api.services.UserService
import com.dravono.bnext.architecture.models.local.NewLoginData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.launch

class LoginBaseFragmentViewModel(
    private val storageHelper: StorageHelper,
    private val newLoginRepository: LoginService,
    private val userRepository: UserService,
    private val addressDownloader: AddressDownloader,
    private val zendeskUtils: ZendeskUtils
) : UiStateViewModel() {

    /**
     * Holds the profile's idApi, or an empty string when it is null. Empty is also the not-loaded
     * state that resetFlowValueStates restores.
     */
    private val _status = MutableStateFlow("")
    val status: StateFlow<String> = _status

    private val _userData = MutableStateFlow<UserDataResponse?>(null)
    val userData: StateFlow<UserDataResponse?> = _userData

    /**
     * The token is used only for the help-desk identification. The profile request itself is given
     * just the callback.
     */
    private fun checkUserStatus(token: String?) {
        userRepository.getUserData(
            object : ApiCallback<UserDataResponse>() {

                override fun onSuccess(response: UserDataResponse?) {
                    response?.let { data ->
                        viewModelScope.launch {
                            // Download and identification run in order inside one coroutine, so
                            // status and then userData are set only after both calls return.
                            addressDownloader.download(
                                UserData.INSTANCE.idApi
                            )
                            // Users with id "0" are not identified in Zendesk
                            if (data.id != "0") {
                                // Missing profile fields fall back to "Bnexter" for the name and
                                // to empty strings for phone and email.
                                zendeskUtils.identifyUser(
                                    UserData.INSTANCE.firstName ?: "Bnexter",
                                    UserData.INSTANCE.phone ?: "",
                                    UserData.INSTANCE.email ?: "",
                                    token
                                )
                            }
                            _status.value = data.idApi.orEmpty()
                            _userData.value = data
                        }
                    } ?: run {
                        // A successful call with no body is reported like a failure, with an empty
                        // error text.
                        _loading.value = false
                        _errorMessage.value =
                            ErrorMessage.Text("")
                    }
                }

                override fun onAuthenticationError() {
                    _loading.value = false
                    _errorMessage.value =
                        ErrorMessage.Text("")
                }

                override fun onFailure(
                    errorCode: Int,
                    message: String?,
                    reason: String?,
                    errorSafeId: Any?
                ) {
                    _loading.value = false

                    _errorMessage.value =
                        ErrorMessage.Text(message.orEmpty())
                }
            })
    }

    fun login(username: String?, password: String?) {

        // A null username makes login do nothing: loading is untouched and no callback ever fires.
        // A null password is sent as an empty string.
        if (username != null) {

            _loading.value = true

            newLoginRepository.loginWithCredentials(
                username,
                password.orEmpty(),
                object : ApiCallback<NewLoginData>() {

                    override fun onSuccess(data: NewLoginData?) {

                        // Only a non-null body counts as success. The analytics event,
                        // preferences, stored password and tokens below are written only in that
                        // case.
                        if (data != null) {

                            Analytics.onLoginSuccess()
                            PreferencesHelper.putValue(
                                "PREF_TAGS_SIGN_IN_PROCESS_ALREADY_HAS_SEEN_ONBOARDING_TAG",
                                true
                            )
                            // The length comes from the raw password, so a null password stores
                            // null rather than 0, even though the request above sent an empty
                            // string.
                            PreferencesHelper.putValue(
                                "PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG",
                                password?.length
                            )
                            storageHelper.putBytes(
                                "PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_TAG",
                                password?.toByteArray()
                            )
                            // Replace the stored tokens with the ones from this login
                            BearerTokenStore.clearBearer()
                            BearerTokenStore.setBearer(data.token)
                            BearerTokenStore.clearRefreshToken()
                            BearerTokenStore.setRefreshToken(data.refreshToken)
                            // Called last, so the profile request is made after the new bearer and
                            // refresh tokens are stored. From here on, loading is handled by
                            // checkUserStatus's callbacks.
                            checkUserStatus(data.token)
                        } else {

                            _loading.value = false

                            _errorMessage.value =
                                ErrorMessage.Text("")
                        }
                    }

                    override fun onAuthenticationError() {
                        _loading.value = false
                        _errorMessage.value =
                            ErrorMessage.Text("")
                    }

                    override fun onFailure(
                        errorCode: Int,
                        message: String?,
                        reason: String?,
                        errorSafeId: Any?
                    ) {
                        _loading.value = false
                        _errorMessage.value =
                            ErrorMessage.Text(
                                message.orEmpty()
                            )
                    }
                }
            )
        }
    }

    /**
     * Returns status and userData to their initial values so that a later login emits fresh values
     * even if they match the previous ones.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _status.value = ""
        _userData.value = null
    }
}
