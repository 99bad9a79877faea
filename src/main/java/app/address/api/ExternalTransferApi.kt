/*
 * Declares the Retrofit endpoints for moving money between users and to outside accounts:
 * requests, sends, accepting and rejecting received payments, history, favorites, price, limits,
 * destination checks and confirmation. Older operations return Call objects to execute or enqueue,
 * and the rest suspend and return Response. Every method binds userId into its URL, which must be
 * non-null when called even though it is typed nullable. Null form or multipart fields are left
 * out of the body.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.ExternalTransferConfirmRequest
import com.dravono.bnext.architecture.models.local.PublicApiExternalTransfersCheckDestinationAccountRequest
import com.dravono.bnext.architecture.models.remote.ExternalTransferFavoriteAccountResponse
import com.dravono.bnext.architecture.models.remote.ExternalTransferLimitsResponse
import com.dravono.bnext.architecture.models.remote.ExternalTransferOuterTransferResponse
import com.dravono.bnext.architecture.models.remote.ExternalTransferPriceResponse
import com.dravono.bnext.architecture.models.remote.ExternalTransfersCheckDestinationAccountResponse
import com.dravono.bnext.architecture.models.remote.GetSendMoneyInfoResponse
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import com.dravono.bnext.architecture.models.remote.TransferHistoryResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ExternalTransferApi {

    @GET("public/users/{userId}/sendmoney-info")
    fun getSendMoneyInfo(@Path(value = "userId") userId: String?): Call<GetSendMoneyInfoResponse>

    /**
     * Form-encoded PUT. A null concept drops the response_concept field and leaves an empty form,
     * and a null sca drops the query parameter.
     */
    @PUT("public/accounts/{userId}/payments/received/{paymentId}/accept")
    @FormUrlEncoded
    fun acceptPayment(
        @Path(value = "userId") userId: String?,
        @Path(value = "paymentId") paymentId: String?,
        @Field("response_concept") concept: String?,
        @Query("sca") sca: Boolean?
    ): Call<NoDataResponse>

    @GET("public/accounts/{userId}/payments/dashboard?_old")
    fun getTransferHistory(@Path(value = "userId") userId: String?): Call<TransferHistoryResponse>

    /**
     * Multipart POST. The RequestBody parts go out as given, while the configured converter turns
     * amount into a part, so its text form depends on that converter. Null parts are skipped.
     */
    @Multipart
    @POST("public/accounts/{userId}/payments/request/{userTargetId}")
    fun requestMoney(
        @Path(value = "userId") userId: String?,
        @Path(value = "userTargetId") userTargetId: String?,
        @Part("mobile") phoneNumber: RequestBody?,
        @Part("amount") amount: Double?,
        @Part("concept") concept: RequestBody?
    ): Call<NoDataResponse>

    /**
     * Same multipart shape as requestMoney, but it posts to the send path and carries the target
     * both as a path segment and as the target_user_id part. It also accepts the sca query flag.
     */
    @Multipart
    @POST("public/accounts/{userId}/payments/send/{userTargetId}")
    fun sendMoney(
        @Path(value = "userId") userId: String?,
        @Path(value = "userTargetId") userTargetId: String?,
        @Part("target_user_id") targetUserId: RequestBody?,
        @Part("amount") amount: Double?,
        @Part("concept") concept: RequestBody?,
        @Query("sca") sca: Boolean?
    ): Call<NoDataResponse>

    @GET("public/accounts/{userId}/transfers/favorites")
    suspend fun getFavoriteAccounts(@Path(value = "userId") userId: String?): Response<ExternalTransferFavoriteAccountResponse>

    /**
     * Only path parameters are declared, so Retrofit sends this PUT with an empty body.
     */
    @PUT("public/accounts/{userId}/payments/received/{paymentId}/reject")
    fun rejectPayment(
        @Path(value = "userId") userId: String?,
        @Path(value = "paymentId") paymentId: String?
    ): Call<NoDataResponse>

    @GET("public/accounts/{userId}/transfers/transfer-out-price")
    suspend fun getTransferOutPrice(@Path(value = "userId") userId: String?): Response<ExternalTransferPriceResponse>

    @GET("public/accounts/{userId}/transfers/check-limits")
    suspend fun getTransferLimits(@Path(value = "userId") userId: String?): Response<ExternalTransferLimitsResponse>

    /**
     * The request body must be non-null at call time, because Retrofit throws on a null body while
     * building the request.
     */
    @POST("public/accounts/{userId}/transfers/confirm")
    suspend fun confirmTransfer(
        @Path(value = "userId") userId: String?,
        @Body request: ExternalTransferConfirmRequest?
    ): Response<NoDataResponse>

    @GET("public/accounts/{userId}/transfers/outer")
    suspend fun getOuterTransfers(@Path(value = "userId") userId: String?): Response<ExternalTransferOuterTransferResponse>

    /**
     * As with confirmTransfer, a null request body makes Retrofit throw before any network call.
     */
    @POST("public/accounts/{userId}/transfers/check")
    suspend fun checkDestinationAccount(
        @Path(value = "userId") userId: String?,
        @Body request: PublicApiExternalTransfersCheckDestinationAccountRequest?
    ): Response<ExternalTransfersCheckDestinationAccountResponse>
}
