/*
 * Serves user-account operations by passing every call to the remote user data source, in two
 * styles. Suspend methods return a Resource. Some of them (cancel reasons, password check,
 * deletion and the referral queries) first move to the injected I/O dispatcher with withContext,
 * while the others call the data source on the caller's context. Callback methods return nothing
 * and pass the caller's ApiCallback through, except getUserData, which wraps it in a forwarding
 * callback. No state is kept between calls, so the methods have no required order.
 */
package app.repository

import api.services.UserService
import app.datasource.remote.UserDatasourceRemote
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.BlockedComplianceInfoData
import com.dravono.bnext.architecture.models.local.CanUserShareReferralData
import com.dravono.bnext.architecture.models.local.CancelReasonsData
import com.dravono.bnext.architecture.models.local.CodeVerificationData
import com.dravono.bnext.architecture.models.local.PhoneAndPin
import com.dravono.bnext.architecture.models.local.PublicApiContactDataRequest
import com.dravono.bnext.architecture.models.local.PublicApiContactsData
import com.dravono.bnext.architecture.models.local.ReferralInfoData
import com.dravono.bnext.architecture.models.local.ReferralsData
import com.dravono.bnext.architecture.models.local.ResetPasswordRequest
import com.dravono.bnext.architecture.models.local.UpdateCommsRequest
import com.dravono.bnext.architecture.models.local.UpdatingKYCInfoData
import com.dravono.bnext.architecture.models.local.VerifyPasswordRequest
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.PinConfirmationResponse
import com.dravono.bnext.architecture.models.remote.TopupResponse
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The dispatcher is only used by the suspend methods that wrap their call in withContext; every
 * other method ignores it.
 */
class UserRepository(
    private val remoteDataSource: UserDatasourceRemote,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository(), UserService {

    suspend fun getCancelReasons(userId: String): Resource<CancelReasonsData> {
        return withContext(ioDispatcher) { remoteDataSource.getCancelReasons(userId) }
    }

    /**
     * There is no dispatcher switch here, unlike getCancelReasons, so the data-source call runs on
     * whatever context the caller uses.
     */
    suspend fun getUpdatingKycInfo(userId: String): Resource<UpdatingKYCInfoData> {
        return remoteDataSource.getUpdatingKycInfo(userId)
    }

    /**
     * The result reaches the caller only through the callback; this method returns nothing.
     */
    override fun getTopupInfo(
        userId: String,
        callback: ApiCallback<TopupResponse>
    ) {
        remoteDataSource.getTopup(userId, callback)
    }

    /**
     * A Resource<Unit> carries only success or failure, with no payload. As with
     * getUpdatingKycInfo, it runs on the caller's context.
     */
    suspend fun updateComms(
        userId: String,
        request: UpdateCommsRequest
    ): Resource<Unit> {
        return remoteDataSource.updateComms(userId, request)
    }

    /**
     * This runs on ioDispatcher, so a caller on the main dispatcher is suspended rather than
     * blocked while the check runs.
     */
    suspend fun verifyPassword(
        userId: String,
        request: VerifyPasswordRequest
    ): Resource<Unit> {
        return withContext(ioDispatcher) { remoteDataSource.verifyPassword(userId, request) }
    }

    /**
     * The bytes go to the data source's profile-photo upload, and the callback's success type is
     * BaseErrorResponse.
     */
    override fun uploadDocument(
        file: ByteArray,
        callback: ApiCallback<BaseErrorResponse>
    ) {
        remoteDataSource.uploadProfilePhoto(file, callback)
    }

    /**
     * The whole list is sent as one batch; an empty list is passed on as it is.
     */
    override fun syncContacts(
        userId: String,
        phonesToCheck: List<PublicApiContactDataRequest>,
        callback: ApiCallback<PublicApiContactsData>
    ) {
        remoteDataSource.checkPhoneContacts(userId, phonesToCheck, callback)
    }

    /**
     * Named arguments map oldPassword to currentPassword and confirmPassword to
     * newPasswordConfirm, so the two new-password strings cannot be swapped by position.
     */
    override fun changePassword(
        userId: String,
        oldPassword: String?,
        newPassword: String?,
        confirmPassword: String?,
        callback: ApiCallback<BaseErrorResponse>
    ) {
        // Null passwords are passed to the data source as they are.
        remoteDataSource.changePassword(
            userId = userId,
            currentPassword = oldPassword,
            newPassword = newPassword,
            newPasswordConfirm = confirmPassword,
            callback = callback
        )
    }

    /**
     * This sends the prefix and number to the data source's updatePhone; no PIN value is passed.
     */
    override fun changePin(
        userId: String,
        phonePrefix: String,
        phoneNumber: String,
        callback: ApiCallback<BaseErrorResponse>
    ) {
        remoteDataSource.updatePhone(userId, phonePrefix, phoneNumber, callback)
    }

    /**
     * The PhoneAndPin object goes to the forgotten-password SMS PIN validation, and the result
     * arrives as a PinConfirmationResponse.
     */
    override fun confirmPin(
        phoneAndPin: PhoneAndPin,
        callback: ApiCallback<PinConfirmationResponse>
    ) {
        remoteDataSource.validateForgottenPasswordSmsPin(phoneAndPin, callback)
    }

    /**
     * A null password or reason is passed through unchanged; the call runs on ioDispatcher.
     */
    override suspend fun deleteUser(
        userId: String,
        password: String?,
        reason: String?
    ): Resource<Unit> {
        return withContext(ioDispatcher) { remoteDataSource.deleteUser(userId, password, reason) }
    }

    override fun resetPassword(
        resetPasswordRequest: ResetPasswordRequest,
        callback: ApiCallback<BaseErrorResponse>
    ) {
        // This passes the request on to the forgotten-password reset; success and error both
        // arrive as BaseErrorResponse through the callback.
        remoteDataSource.resetForgottenPassword(resetPasswordRequest, callback)
    }

    /**
     * All three referral queries run on ioDispatcher and return the data source's Resource
     * unchanged.
     */
    override suspend fun getReferralInfo(userId: String): Resource<ReferralInfoData> {
        return withContext(ioDispatcher) { remoteDataSource.getReferralInfo(userId) }
    }

    override suspend fun canShareReferral(userId: String): Resource<CanUserShareReferralData> {
        return withContext(ioDispatcher) { remoteDataSource.getCanUserShareReferral(userId) }
    }

    override suspend fun getReferrals(userId: String): Resource<ReferralsData> {
        return withContext(ioDispatcher) { remoteDataSource.getReferrals(userId) }
    }

    override fun verifyCode(
        phonePrefix: String, phoneNumber: String,
        callback: ApiCallback<CodeVerificationData>
    ) {
        // Requests the forgotten-password SMS for the given prefix and number; the callback's
        // success type is CodeVerificationData.
        remoteDataSource.requestForgottenPasswordSms(
            phonePrefix, phoneNumber,
            callback
        )
    }

    override fun getUserData(
        callback: ApiCallback<UserDataResponse>
    ) {
        // The wrapper forwards every event unchanged, so the caller sees exactly what the data
        // source reports.
        val userDataCallback = UserDataCallback(callback)
        remoteDataSource.getUserData(userDataCallback)
    }

    /**
     * There is no dispatcher switch here; it runs on the caller's context.
     */
    suspend fun getBlockedComplianceInfo(userId: String): Resource<BlockedComplianceInfoData> {
        return remoteDataSource.getBlockedComplianceInfo(userId)
    }

    // Forwards every result unchanged to the wrapped callback.
    private class UserDataCallback(private val callback: ApiCallback<UserDataResponse>) :
        ApiCallback<UserDataResponse>() {

        /**
         * A null result is forwarded as null too.
         */
        override fun onSuccess(result: UserDataResponse?) {
            callback.onSuccess(result)
        }

        override fun onAuthenticationError() {
            callback.onAuthenticationError()
        }

        /**
         * All four failure fields are forwarded in the same order.
         */
        override fun onFailure(code: Int, error: String?, message: String?, response: Any?) {
            callback.onFailure(code, error, message, response)
        }
    }
}
