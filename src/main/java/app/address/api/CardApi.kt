/*
 * Retrofit endpoints for cards and card top-ups: listing available and owned cards, PIN format
 * checks and changes, blocking, activation, renaming, encrypted details, Google Pay data and
 * insured purchases. They also manage saved top-up card tokens, which can be created, paid with,
 * renamed and deleted. Most card calls sit under the user's bcards path, while getGooglePayInfo is
 * keyed by cardUuid and getInsuredPurchases takes no id. Older calls return Call and must be
 * executed or enqueued; the rest suspend and return Response. Block and unblock is offered in both
 * forms against one endpoint.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.ActivateCardRequest
import com.dravono.bnext.architecture.models.local.ChangePinRequest
import com.dravono.bnext.architecture.models.local.CheckMpValidityRequest
import com.dravono.bnext.architecture.models.local.OpaquePaymentCardRequest
import com.dravono.bnext.architecture.models.local.TopupRequest
import com.dravono.bnext.architecture.models.local.UpdateCardNameRequest
import com.dravono.bnext.architecture.models.local.VerifyPinRequest
import com.dravono.bnext.architecture.models.remote.AvailableCardsResponse
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.BnextCardsResponse
import com.dravono.bnext.architecture.models.remote.CardsResponse
import com.dravono.bnext.architecture.models.remote.GetCardEncryptedDetailsResponse
import com.dravono.bnext.architecture.models.remote.InsuredPurchasesDataResponse
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import com.dravono.bnext.architecture.models.remote.OpaquePaymentCardResponse
import com.dravono.bnext.architecture.models.remote.PaymentWithCardResponse
import com.dravono.bnext.architecture.models.remote.TopUpCardResponse
import app.datasource.remote.StringPublicAPIResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CardApi {

    // === Card Management ===

    /** Get user available cards */
    @GET("public/bcards/{userId}/1.0/user-available-cards")
    fun getAvailableCards(
        @Path("userId") userId: String?,
        @Query("replacement") replacement: String?,
    ): Call<AvailableCardsResponse>

    /** Verify PIN format */
    @POST("public/bcards/{userId}/1.0/verify-pin-format")
    fun verifyPinFormat(
        @Path("userId") userId: String?,
        @Body request: VerifyPinRequest?,
    ): Call<StringPublicAPIResponse>

    /** Block or unblock a card */
    @POST("public/bcards/{userId}/1.0/block-unblock/{numMp}?_old")
    suspend fun blockUnblockCardAsync(
        @Path("userId") userId: String?,
        @Path("numMp") numMp: String?,
    ): Response<BaseErrorResponse>

    /**
     * Call-returning twin of blockUnblockCardAsync on the same POST, so a caller can use execute()
     * on a background thread or enqueue() with a callback. A Call runs only once, so a retry needs
     * clone(), and each run sends the request again.
     */
    @POST("public/bcards/{userId}/1.0/block-unblock/{numMp}?_old")
    fun blockUnblockCard(
        @Path("userId") userId: String?,
        @Path("numMp") numMp: String?,
    ): Call<BaseErrorResponse>

    /** Activate a physical card */
    @POST("public/bcards/{userId}/1.0/physical")
    fun activatePhysicalCard(
        @Path("userId") userId: String?,
        @Body request: ActivateCardRequest?,
    ): Call<BaseErrorResponse>

    /** Check mp validity */
    @POST("public/bcards/{userId}/check-mp-validity")
    fun checkMpValidity(
        @Path("userId") userId: String?,
        @Body request: CheckMpValidityRequest?,
    ): Call<NoDataResponse>

    /** Get Bnext cards */
    @GET("public/bcards/{userId}/1.0?_old")
    fun getBnextCards(@Path("userId") userId: String?): Call<BnextCardsResponse>

    /** Change PIN for a card */
    @PUT("public/bcards/{userId}/1.0/pin/{mp}?_old")
    fun changePin(
        @Path("userId") userId: String?,
        @Path("mp") cardSerialNumber: String?,
        @Body request: ChangePinRequest?,
    ): Call<NoDataResponse>

    /** Get insured purchases */
    @GET("public/policy")
    suspend fun getInsuredPurchases(): Response<InsuredPurchasesDataResponse>

    /** Update card name */
    @PUT("public/bcards/{userId}/1.0/cards/{mp}")
    suspend fun updateCardName(
        @Path("userId") userId: String?,
        @Path("mp") mp: String?,
        @Body request: UpdateCardNameRequest?,
    ): Response<Unit>

    /** Get card raw encrypted details */
    @GET("public/bcards/{userId}/1.0/encrypted-details/{mp}")
    suspend fun getCardEncryptedDetails(
        @Path("userId") userId: String?,
        @Path("mp") mp: String?,
    ): Response<GetCardEncryptedDetailsResponse>

    /** Get opaque packed payment card for Google Pay */
    @POST("public/bcards/{cardUuid}/google-pay-info")
    suspend fun getGooglePayInfo(
        @Path("cardUuid") cardUuid: String?,
        @Body request: OpaquePaymentCardRequest?,
    ): Response<OpaquePaymentCardResponse>

    // === Topup Operations ===

    /** Get topup tokens */
    @GET("public/topups/{userId}/tokens?_old")
    fun getTopupTokens(@Path("userId") userId: String?): Call<CardsResponse>

    /** Create topup card token */
    @FormUrlEncoded
    @POST("public/topups/{userId}/tokens?_old")
    fun createTopupToken(
        @Path("userId") userId: String?,
        @Field("amount") amount: Double,
        @Field("store") store: String?,
    ): Call<PaymentWithCardResponse>

    /** Pay with card token */
    @POST("/public/topups/{userId}/tokens/{tokenId}?_old")
    fun payWithCardToken(
        @Path("userId") userId: String?,
        @Path("tokenId") cardToken: String?,
        @Body request: TopupRequest?,
    ): Call<PaymentWithCardResponse>

    /** Remove topup token */
    @DELETE("public/topups/{userId}/tokens/{tokenId}?_old")
    fun deleteTopupToken(
        @Path("userId") userId: String?,
        @Path("tokenId") cardToken: String?,
    ): Call<BaseErrorResponse>

    /** Update topup card token alias */
    @FormUrlEncoded
    @PUT("public/topups/{userId}/tokens/{tokenId}")
    fun updateTopupTokenAlias(
        @Path("userId") userId: String?,
        @Path("tokenId") cardToken: String?,
        @Field("alias") alias: String?,
    ): Call<TopUpCardResponse>
}
