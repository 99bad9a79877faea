/*
 * Declares suspend Retrofit endpoints for the paylead feature: registering and reading a user,
 * active state, tiers, balance, offers, transactions and withdrawals. A non-2xx status comes back
 * as a Response to inspect, while network failures still throw. Most paths nest under
 * users/{userId}. Balance puts the id after the resource, and tiers and withdraw have no user id
 * in the URL.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.PayleadWithdrawRequest
import com.dravono.bnext.architecture.models.local.RegisterPayleadUserRequest
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import com.dravono.bnext.architecture.models.remote.PayleadActiveUserResponse
import com.dravono.bnext.architecture.models.remote.PayleadBalanceResponse
import com.dravono.bnext.architecture.models.remote.PayleadInfoResponse
import com.dravono.bnext.architecture.models.remote.PayleadOfferResponse
import com.dravono.bnext.architecture.models.remote.PayleadOffersResponse
import com.dravono.bnext.architecture.models.remote.PayleadTierDetailResponse
import com.dravono.bnext.architecture.models.remote.PayleadTransactionDetailResponse
import com.dravono.bnext.architecture.models.remote.PayleadTransactionsResponse
import com.dravono.bnext.architecture.models.remote.PayleadUserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PayleadApi {

    /**
     * Shares its path with getUser, so only the HTTP method separates registering from reading.
     */
    @POST("public/paylead/users/{userId}")
    suspend fun registerUser(@Path("userId") userId: String, @Body registerPayleadUserRequest: RegisterPayleadUserRequest): Response<NoDataResponse>

    @GET("public/paylead/users/{userId}")
    suspend fun getUser(@Path("userId") userId: String): Response<PayleadUserResponse>

    @GET("public/paylead/users/{userId}/active")
    suspend fun getActiveUser(@Path("userId") userId: String): Response<PayleadActiveUserResponse>

    @GET("public/paylead/tiers")
    suspend fun getTiers(): Response<PayleadInfoResponse>

    @GET("public/paylead/tiers/{tierId}")
    suspend fun getTierDetail(@Path("tierId") tierId: String): Response<PayleadTierDetailResponse>

    @GET("public/paylead/balance/{userId}")
    suspend fun getBalance(@Path("userId") userId: String): Response<PayleadBalanceResponse>

    /**
     * The Kotlin parameter is spelled userid, but the annotation value userId is what fills the
     * path placeholder.
     */
    @GET("public/paylead/users/{userId}/offers")
    suspend fun getOffers(@Path("userId") userid: String): Response<PayleadOffersResponse>

    /**
     * The singular offer segment differs from the plural offers used by the list endpoint.
     */
    @GET("public/paylead/users/{userId}/offer/{offerId}")
    suspend fun getOffer(@Path("userId") userId: String, @Path("offerId") offerId: String): Response<PayleadOfferResponse>

    /**
     * Nothing in the URL identifies the user, so everything the server receives arrives in the
     * serialized request body.
     */
    @POST("public/paylead/withdraw")
    suspend fun withdraw(@Body payleadWithdrawRequest: PayleadWithdrawRequest): Response<NoDataResponse>

    @GET("public/paylead/users/{userId}/transactions")
    suspend fun getTransactions(@Path("userId") userId: String): Response<PayleadTransactionsResponse>

    @GET("public/paylead/users/{userId}/transactions/{transactionId}")
    suspend fun getTransactionDetail(@Path("userId") userId: String, @Path("transactionId") transactionId: String): Response<PayleadTransactionDetailResponse>
}
