/*
 * Performs the user-account network operations: phone, password and communication settings,
 * profile photo upload, forgotten-password recovery, account deletion, contacts, referrals,
 * compliance, KYC, cancel reasons, user data and top-up info. Two calling styles are mixed.
 * Suspend methods go through the inherited doCall, which gets a lambda building the Retrofit call
 * plus a mapper and optional log prefix and suffix. Callback methods go through
 * RequestHelper.request with this datasource, an operation name, an already created call, the
 * ApiCallback and sometimes a mapper. The only state shared across methods is the two API
 * instances and the formatting helpers.
 */
package app.datasource.remote

import app.address.api.UserAccountApi
import app.address.api.UserPhotoApi
import app.mapping.BlockedComplianceMapper
import app.mapping.CanUserShareReferralMapper
import app.mapping.CancelReasonsMapper
import app.mapping.NoDataMapper
import app.mapping.PublicApiContactsMapper
import app.mapping.PublicApiReferralsMapper
import app.mapping.ReferralInfoMapper
import app.mapping.TopupMapper
import app.mapping.UpdatingKycInfoMapper
import app.mapping.UserDataMapper
import app.navigation.AddressFormatter
import app.navigation.ProvinceUtils
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.local.ChangePasswordRequest
import com.dravono.bnext.architecture.models.local.CodeVerificationData
import com.dravono.bnext.architecture.models.local.PhoneAndPin
import com.dravono.bnext.architecture.models.local.PublicApiContactDataRequest
import com.dravono.bnext.architecture.models.local.PublicApiContactsData
import com.dravono.bnext.architecture.models.local.ResetPasswordRequest
import com.dravono.bnext.architecture.models.local.UpdateCommsRequest
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.local.VerifyPasswordRequest
import com.dravono.bnext.architecture.models.local.mappers.CodeVerificationForgottenPasswordDataMapper
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.PinConfirmationResponse
import com.dravono.bnext.architecture.models.remote.TopupResponse
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * a remote datasource that fetch data from a remote source
 *
 * @property userApi an [UserPhotoApi] to make requests
 * @property publicApi an [UserAccountApi] to make requests
 */

class UserDatasourceRemote(
    retrofit: Retrofit, retrofitPublicAPI: Retrofit,
    private val addressUtils: AddressFormatter,
    private val provinceUtils: ProvinceUtils,
) : SuspendRemoteDatasource() {

    /**
     * Built from the first Retrofit instance and used only by uploadProfilePhoto; every other
     * method goes through publicApi, which comes from the second Retrofit instance.
     */
    private val userApi = retrofit.create(UserPhotoApi::class.java)
    private val publicApi = retrofitPublicAPI.create(UserAccountApi::class.java)

    /**
     * No prefix or suffix is passed, so doCall runs with its own defaults for these; NoDataMapper
     * means success carries no payload.
     */
    suspend fun updateComms(
        userId: String?, request: UpdateCommsRequest?
    ) = doCall(
        retrofitCall = { publicApi.updateComms(userId, request)},
        mapper = NoDataMapper()
    )

    /**
     * The Retrofit call object is created here as an argument, before RequestHelper sees it,
     * whereas doCall methods hand over a lambda that builds the call later.
     */
    fun updatePhone(
        userId: String,
        phonePrefix: String,
        phoneNumber: String,
        callback: ApiCallback<BaseErrorResponse>
    ) = RequestHelper.request(
        source = this,
        operationName = "updatePhone",
        request = publicApi.updatePhone(userId, phonePrefix, phoneNumber),
        callback = callback
    )

    fun uploadProfilePhoto(
        file: ByteArray,
        callback: ApiCallback<BaseErrorResponse>
    ) {
        // The raw bytes are sent untouched as application/octet-stream; no image type is declared.
        val request = file.toRequestBody("application/octet-stream".toMediaTypeOrNull())

        // Form field "photo" with file name "profile" is the part the upload endpoint receives.
        val part = MultipartBody.Part.createFormData(
            "photo",
            "profile",
            request
        )

        // A second plain form part with the text "profile" goes alongside the file as its type.
        val type = "profile".toRequestBody(MultipartBody.FORM)

        RequestHelper.request(source = this, operationName = "uploadProfilePhoto", request = userApi.uploadPhoto(part, type), callback = callback)
    }

    /**
     * The suffix is a string template, so a null userId is logged as "for null" rather than
     * failing.
     */
    suspend fun verifyPassword(
        userId: String?,
        request: VerifyPasswordRequest?,
    ) = doCall(
        retrofitCall = { publicApi.verifyPassword(userId, request) },
        prefix = "verifyPassword",
        suffix = "for $userId",
        mapper = NoDataMapper()
    )

    fun changePassword(
        userId: String,
        currentPassword: String?,
        newPassword: String?,
        newPasswordConfirm: String?,
        callback: ApiCallback<BaseErrorResponse>
    ) {
        // Each nullable password is forced with !!, so a null value throws NullPointerException
        // here and no request is sent.
        val changePasswordRequest = ChangePasswordRequest(
            oldPassword = currentPassword!!,
            newPassword = newPassword!!,
            confirmPassword = newPasswordConfirm!!
        )

        RequestHelper.request(
            source = this,
            operationName = "changePassword",
            request = publicApi.changePassword(userId, changePasswordRequest),
            callback = callback
        )
    }

    /**
     * PIN and password travel with the user id in one call; success returns nothing beyond the
     * NoDataMapper result.
     */
    suspend fun deleteUser(
        userId: String?,
        pin: String?,
        password: String?
    ) = doCall(
        retrofitCall = { publicApi.deleteUser(userId, pin, password) },
        prefix = "deleteUser",
        mapper = NoDataMapper()
    )

    fun requestForgottenPasswordSms(
        phonePrefix: String?,
        phoneNumber: String?,
        callback: ApiCallback<CodeVerificationData>
    ) {
        // The same PhoneAndPin type is also the body for validateForgottenPasswordSmsPin, but here
        // only the prefix and number are supplied.
        val body = PhoneAndPin(phonePrefix, phoneNumber)

        // The mapper turns the raw response into CodeVerificationData before the callback gets it.
        RequestHelper.request(
            source = this,
            operationName = "forgottenPasswordRequestSMS",
            request = publicApi.verifyPasswordRecoveryPhone(body),
            callback = callback,
            mapper = CodeVerificationForgottenPasswordDataMapper(),
        )
    }

    fun resetForgottenPassword(
        resetPasswordRequest: ResetPasswordRequest,
        callback: ApiCallback<BaseErrorResponse>
    ) {
        // No mapper is given, so the callback receives the BaseErrorResponse as the API returns
        // it.
        RequestHelper.request(source = this, operationName = "forgottenPasswordResetPassword", request = publicApi.resetPassword(resetPasswordRequest), callback = callback)
    }

    fun validateForgottenPasswordSmsPin(
        phoneAndPin: PhoneAndPin,
        callback: ApiCallback<PinConfirmationResponse>
    ) {
        // The callback gets the raw PinConfirmationResponse, with no mapping step.
        RequestHelper.request(source = this, operationName = "forgottenPasswordValidateSMSPin", request = publicApi.confirmPasswordRecovery(phoneAndPin), callback = callback)
    }

    /**
     * BlockedComplianceMapper shapes the response; only a prefix is given for logging, with no
     * suffix.
     */
    suspend fun getBlockedComplianceInfo(
        userId: String?
    ) = doCall(
        retrofitCall = { publicApi.getBlockedComplianceInfo(userId) },
        prefix = "getBlockedComplianceInfo",
        mapper = BlockedComplianceMapper()
    )

    /**
     * No operationName is passed here, unlike the other callback methods; results are mapped into
     * PublicApiContactsData.
     */
    fun checkPhoneContacts(
        userId: String,
        phonesToCheck: List<PublicApiContactDataRequest>,
        callback: ApiCallback<PublicApiContactsData>
    ) = RequestHelper.request(
        source = this,
        mapper = PublicApiContactsMapper(),
        request = publicApi.matchContacts(userId, phonesToCheck),
        callback = callback
    )

    /**
     * No prefix is given, so only the mapper shapes this result.
     */
    suspend fun getCanUserShareReferral(userId: String?) = doCall(
        retrofitCall = { publicApi.canShareReferral(userId) },
        mapper = CanUserShareReferralMapper()
    )

    suspend fun getCancelReasons(
        userId: String?
    ) = doCall(
        retrofitCall = { publicApi.getCancelReasons(userId) },
        prefix = "getCancelReasons",
        suffix = "for $userId",
        mapper = CancelReasonsMapper()
    )

    /**
     * The id sent comes from UserData.INSTANCE.idApi, converted with toString, and not from the
     * userId argument.
     */
    suspend fun getReferralInfo(userId: String?) = doCall(
        retrofitCall = { publicApi.getReferralInfo(UserData.INSTANCE.idApi.toString()) },
        mapper = ReferralInfoMapper()
    )

    /**
     * The referral invitations are mapped by PublicApiReferralsMapper.
     */
    suspend fun getReferrals(userId: String?) = doCall(
        retrofitCall = { publicApi.getReferralInvitations(userId) },
        mapper = PublicApiReferralsMapper()
    )

    /**
     * The KYC update state comes back through UpdatingKycInfoMapper, with no logging prefix.
     */
    suspend fun getUpdatingKycInfo(
        userId: String?
    ) = doCall(
        retrofitCall = { publicApi.getUpdatingKycInfo(userId) },
        mapper = UpdatingKycInfoMapper()
    )

    /**
     * Only this method uses the constructor's addressUtils and provinceUtils, which it passes into
     * UserDataMapper.
     */
    fun getUserData(callback: ApiCallback<UserDataResponse>) {
        RequestHelper.request(
            source = this,
            operationName = "getUserData",
            request = publicApi.getMyself(),
            callback = callback,
            mapper = UserDataMapper(addressUtils, provinceUtils),
        )
    }

    /**
     * TopupMapper converts the response before it reaches the TopupResponse callback; no
     * operationName is given.
     */
    fun getTopup(userId: String, callback: ApiCallback<TopupResponse>) {
        RequestHelper.request(
            source = this,
            mapper = TopupMapper(),
            request = publicApi.getTopupInfo(userId),
            callback = callback
        )
    }
}
