/*
 * Finishes a password reset or change, then logs in with the new password and loads the user's
 * profile. Both public suspend functions switch to the IO dispatcher and wrap a callback-based
 * service call in suspendCoroutine. On success they store the new password length and hand over to
 * loginWithCredentials, which replaces the session tokens and then calls fetchUserData. The
 * continuation is resumed only with the Resource from the last step that runs, so the caller gets
 * one result for the whole chain. Tokens are written before getUserData is requested, so the
 * profile call goes out after the new session is stored.
 */
package com.dravono.bnext.architecture.presenters

import analytics.Analytics
import api.services.LoginService
import api.services.UserService
import app.navigation.BearerTokenStore
import app.navigation.PreferencesHelper
import app.navigation.StorageHelper
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.NewLoginData
import com.dravono.bnext.architecture.models.local.ResetPasswordRequest
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ForgottenPasswordResetStep2FragmentViewModel(
    private val storageHelper: StorageHelper,
    private val userRepository: UserService,
    private val loginRepository: LoginService
) : UiStateViewModel() {
    // Logs in with the new password, stores the session tokens and then loads the user data
    private fun loginWithCredentials(
        username: String?,
        password: String,
        callback: (Resource<UserDataResponse>) -> Unit
    ) {
        // A null username is sent as an empty string rather than skipping the login.
        loginRepository.loginWithCredentials(
            username ?: "",
            password,
            object : ApiCallback<NewLoginData>() {
                override fun onSuccess(data: NewLoginData?) {
                    Analytics.onLoginSuccess()
                    storageHelper.putBytes(
                        "PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_TAG",
                        password.toByteArray()
                    )

                    // Each token is cleared and then set from the response; a null body passes
                    // null into both setters.
                    BearerTokenStore.clearBearer()
                    BearerTokenStore.setBearer(data?.token)

                    BearerTokenStore.clearRefreshToken()
                    BearerTokenStore.setRefreshToken(data?.refreshToken)

                    // The login result is never returned directly, so a login that succeeds can
                    // still end as an error or authentication error if the profile request fails.
                    fetchUserData(callback)
                }

                // Login failures go straight to the callback with the server message, and no user
                // data is fetched.
                override fun onAuthenticationError() {
                    callback(Resource.authenticationError())
                }

                override fun onFailure(
                    code: Int,
                    message: String?,
                    detail: String?,
                    any: Any?
                ) {
                    callback(Resource.error(message))
                }
            })
    }

    /**
     * Plain string equality: case-sensitive, and two empty strings count as matching.
     */
    fun passwordsMatch(password1: String, password2: String): Boolean =
        password1 == password2

    suspend fun changePasswordAndNavigate(
        currentPassword: String,
        newPassword: String,
        repeatedPassword: String,
        username: String
    ): Resource<UserDataResponse> = withContext(Dispatchers.IO) {
        // Every callback branch must resume exactly once; on success that happens only when the
        // login-and-fetch chain finishes.
        suspendCoroutine { cont ->
            userRepository.changePassword(
                UserData.INSTANCE.idApi, currentPassword, newPassword, repeatedPassword,
                object : ApiCallback<BaseErrorResponse>() {
                    override fun onSuccess(data: BaseErrorResponse?) {
                        // The stored length comes from repeatedPassword, not newPassword.
                        PreferencesHelper
                            .putValue("PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG", repeatedPassword.length)
                        loginWithCredentials(username, newPassword) { resource ->
                            cont.resume(resource)
                        }
                    }

                    override fun onAuthenticationError() {
                        cont.resume(Resource.authenticationError())
                    }

                    override fun onFailure(code: Int, message: String?, msg: String?, any: Any?) {
                        // Unlike login failures, the message is dropped here and Resource.error()
                        // is built with no text.
                        cont.resume(Resource.error())
                    }
                }
            )
        }
    }

    /**
     * Maps each of the three callback outcomes to one Resource, passing the user data through
     * unchecked even when it is null.
     */
    private fun fetchUserData(callback: (Resource<UserDataResponse>) -> Unit) {
        userRepository.getUserData(object : ApiCallback<UserDataResponse>() {
            override fun onSuccess(
                userData: UserDataResponse?
            ) = callback(Resource.success(userData))

            override fun onAuthenticationError() = callback(Resource.authenticationError())
            override fun onFailure(
                code: Int,
                message: String?,
                msg: String?,
                any: Any?
            ) = callback(Resource.error(message))
        })
    }

    /**
     * Resets by phone, using the temporary token from an earlier step, and then logs in as the
     * same user.
     */
    suspend fun checkPasswordAndNavigate(
        previouslyIntroducedPassword: String,
        introducedPassword: String,
        phoneNumber: String,
        phonePrefix: String,
        temporaryToken: String
    ): Resource<UserDataResponse> = withContext(Dispatchers.IO) {
        val request = ResetPasswordRequest(
            phonePrefix,
            phoneNumber,
            temporaryToken,
            previouslyIntroducedPassword,
            introducedPassword
        )
        suspendCoroutine { cont ->
            userRepository.resetPassword(request, object : ApiCallback<BaseErrorResponse>() {
                override fun onSuccess(data: BaseErrorResponse?) {
                    PreferencesHelper
                        .putValue(
                            "PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG",
                            introducedPassword.length
                        )
                    // phoneNumber is used as the username on its own, without phonePrefix.
                    loginWithCredentials(
                        phoneNumber,
                        introducedPassword
                    ) { resource ->
                        cont.resume(resource)
                    }
                }

                override fun onAuthenticationError() =
                    cont.resume(Resource.authenticationError())

                override fun onFailure(
                    code: Int,
                    message: String?,
                    msg: String?,
                    any: Any?
                ) = cont.resume(Resource.error())
            })
        }
    }
}
