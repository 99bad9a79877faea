package app.navigation

import api.services.UserService
import api.services.VerificationService
import com.dravono.bnext.architecture.models.local.CodeVerificationData
import com.dravono.bnext.architecture.models.local.SmsVerificationRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.network.callback.ApiCallback
import app.network.callback.Resource

/**
 * Centralized helper to request SMS verification codes.
 */
object VerificationRequester {
    /**
     * Sends a request for SMS verification to the given phone number.
     *
     * @param phonePrefix Phone country prefix.
     * @param phoneNumber Phone number.
     * @param verificationRepository Verification repository.
     * @return [Resource] containing verification data.
     */
    suspend fun requestSmsVerification(phonePrefix: String, phoneNumber: String, verificationRepository: VerificationService) =
        verificationRepository.sendSmsVerification(SmsVerificationRequest(phonePrefix, phoneNumber))

    /**
     * Requests SMS verification through the user repository's callback API.
     */
    suspend fun requestSmsVerificationViaUser(phonePrefix: String, phoneNumber: String, userRepository: UserService): Resource<CodeVerificationData> =
        suspendCoroutine { cont ->
            userRepository.verifyCode(phonePrefix, phoneNumber, SmsCodeCallback(cont))
        }

    /**
     * Bridges the callback API to a coroutine. Each callback path must resume exactly once,
     * because a second resume throws IllegalStateException. If no callback ever fires, the caller
     * stays suspended, since suspendCoroutine cannot be cancelled.
     */
    class SmsCodeCallback(private val continuation: Continuation<Resource<CodeVerificationData>>) : ApiCallback<CodeVerificationData>() {
        override fun onFailure(code: Int, t: String?, m: String?, e: Any?) {
            // Only the code and the message m are kept. t and e are dropped, and the data is null.
            continuation.resume(Resource.error(null, code, m))
        }

        override fun onAuthenticationError() {
            // Kept separate from onFailure so callers can tell a session problem apart from a
            // request error.
            continuation.resume(Resource.authenticationError())
        }

        override fun onSuccess(data: CodeVerificationData) {
            continuation.resume(Resource.success(data))
        }
    }
}
