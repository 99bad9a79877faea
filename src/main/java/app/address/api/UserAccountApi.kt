/*
 * Declares the Retrofit endpoints for account upkeep: compliance and KYC status, deletion and
 * cancel reasons, phone, comms and password changes, password recovery, referrals, top-up info,
 * contact matching and the current user. Every path marked with the _old query returns a Call, and
 * most others suspend and return Response. userId is typed nullable, but Retrofit throws when null
 * is bound to a path placeholder, so callers must supply it.
 */
package app.address.api

import com.google.gson.JsonObject
import com.dravono.bnext.architecture.models.local.ChangePasswordRequest
import com.dravono.bnext.architecture.models.local.PhoneAndPin
import com.dravono.bnext.architecture.models.local.PublicApiContactDataRequest
import com.dravono.bnext.architecture.models.local.ResetPasswordRequest
import com.dravono.bnext.architecture.models.local.UpdateCommsRequest
import com.dravono.bnext.architecture.models.local.VerifyPasswordRequest
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.BlockedComplianceInfoResponse
import com.dravono.bnext.architecture.models.remote.CanUserShareReferralResponse
import com.dravono.bnext.architecture.models.remote.CancelReasonsResponse
import com.dravono.bnext.architecture.models.remote.CodeVerificationForgottenPasswordResponse
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import com.dravono.bnext.architecture.models.remote.PinConfirmationResponse
import com.dravono.bnext.architecture.models.remote.PublicApiContactsResponse
import com.dravono.bnext.architecture.models.remote.PublicApiReferralsResponse
import com.dravono.bnext.architecture.models.remote.ReferralInfoResponse
import com.dravono.bnext.architecture.models.remote.TopupResponse
import com.dravono.bnext.architecture.models.remote.UpdatingKYCInfoResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserAccountApi {

    @GET("public/users/{userId}/blocked-compliance-info")
    suspend fun getBlockedComplianceInfo(@Path(value = "userId") userId: String?): Response<BlockedComplianceInfoResponse>

    /**
     * Shares the PhoneAndPin body type with confirmPasswordRecovery and posts to the verification
     * step of the password-recovery paths.
     */
    @POST("public/auth/password-recovery/verification")
    fun verifyPasswordRecoveryPhone(
        @Body phone: PhoneAndPin?
    ): Call<CodeVerificationForgottenPasswordResponse>

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP form with hasBody
     * lets the form-encoded cancelReason and destinationAccount fields travel in the body. Null
     * fields are omitted.
     */
    @HTTP(method = "DELETE", path = "public/v2/users/{userId}", hasBody = true)
    @FormUrlEncoded
    suspend fun deleteUser(
        @Path(value = "userId") userId: String?,
        @Field("cancelReason") cancelReasons: String?,
        @Field("destinationAccount") destinationAccount: String?
    ): Response<NoDataResponse>

    @GET("public/users/{userId}/cancel-reasons")
    suspend fun getCancelReasons(@Path(value = "userId") userId: String?): Response<CancelReasonsResponse>

    /**
     * A null prefix or phone drops that field, so a partial update sends only the non-null one.
     */
    @PATCH("public/users/{userId}?_old")
    @FormUrlEncoded
    fun updatePhone(
        @Path(value = "userId") userId: String?,
        @Field("phone_prefix") phonePrefix: String?,
        @Field("phone") phone: String?
    ): Call<BaseErrorResponse>

    /**
     * Uses the same method and path as updatePhone without the _old marker, and the same as
     * UserApi.updateUser, but sends a JSON body instead of form fields.
     */
    @PATCH("public/users/{userId}")
    suspend fun updateComms(@Path(value = "userId") userId: String?, @Body request: UpdateCommsRequest?): Response<NoDataResponse>

    /**
     * The path ends in a slash before the query, so the request URL keeps that trailing slash.
     */
    @PUT("public/auth/mobile/password/change/{userId}/?_old")
    fun changePassword(@Path("userId") userId: String?, @Body request: ChangePasswordRequest?): Call<BaseErrorResponse>

    @POST("public/auth/{userId}/password/verify")
    suspend fun verifyPassword(@Path("userId") userId: String?, @Body verifyPasswordRequest: VerifyPasswordRequest?): Response<NoDataResponse>

    @POST("public/auth/password-recovery/confirmation")
    fun confirmPasswordRecovery(
        @Body phoneAndPin: PhoneAndPin?
    ): Call<PinConfirmationResponse>

    @GET("public/referrals/{userId}/information")
    suspend fun getReferralInfo(@Path(value = "userId") userId: String?): Response<ReferralInfoResponse>

    @GET("public/referrals/{userId}/share-referral")
    suspend fun canShareReferral(@Path(value = "userId") userId: String?): Response<CanUserShareReferralResponse>

    @GET("public/referrals/{userId}/invitations")
    suspend fun getReferralInvitations(@Path(value = "userId") userId: String?): Response<PublicApiReferralsResponse>

    @GET("public/v2/users/{userId}/updating-kyc-info")
    suspend fun getUpdatingKycInfo(@Path(value = "userId") userId: String?): Response<UpdatingKYCInfoResponse>

    @POST("public/auth/password-recovery/reset")
    fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest?): Call<BaseErrorResponse>

    @GET("public/users/{userId}/topup-info?_old")
    fun getTopupInfo(@Path("userId") userId: String?): Call<TopupResponse>

    /**
     * The explicit Content-Type header replaces the media type the converter gives the serialized
     * list, so the body is always labelled JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("public/contacts/{userId}/match")
    fun matchContacts(@Path("userId") userId: String?, @Body body: List<PublicApiContactDataRequest>): Call<PublicApiContactsResponse>

    /**
     * Returns a raw Gson JsonObject, so callers pick out fields themselves instead of getting a
     * typed model.
     */
    @GET("public/users/myself?_old")
    fun getMyself(): Call<JsonObject>
}
