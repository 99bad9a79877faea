/*
 * Suspend Retrofit endpoints for the B3X holding on the icex service: resources and rate, holder
 * check and creation, APR, position, crypto balance, wallet address, paged transactions, purchase,
 * tier and rewards. No method passes a user id in the path, query or a header. Every call returns
 * Response, so HTTP failures come back as a status to inspect, not an exception.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.CreateICEXUserRequest
import com.dravono.bnext.architecture.models.local.PurchaseB3xRequest
import com.dravono.bnext.architecture.models.remote.B3XPositionResponse
import com.dravono.bnext.architecture.models.remote.B3XResourcesResponse
import com.dravono.bnext.architecture.models.remote.B3XRewardResponse
import com.dravono.bnext.architecture.models.remote.B3XTierResponse
import com.dravono.bnext.architecture.models.remote.B3XTransactionsResponse
import com.dravono.bnext.architecture.models.remote.B3XWalletAddressResponse
import com.dravono.bnext.architecture.models.remote.B3xRateResponse
import com.dravono.bnext.architecture.models.remote.B3xUserAprResponse
import com.dravono.bnext.architecture.models.remote.CryptoBalanceDataResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * checkIcexUser, createIcexUser and purchaseB3x declare Response<Any>, so their body has no typed
 * model here and only the status code carries a fixed meaning. getTransactions always sends both
 * page and size because they are non-null Int, so page 0 with size 20 gives
 * transactions?page=0&size=20. getRewards expects the body to be a list, not a single object.
 */
interface B3xApi {

    // === Resources & Configuration ===

    /** Get resources for B3X */
    @GET("public/icex/resources")
    suspend fun getB3xResources(): Response<B3XResourcesResponse>

    /** Get B3X rate */
    @GET("public/icex/currencies/b3x/rate")
    suspend fun getB3xRate(): Response<B3xRateResponse>

    // === User Management ===

    /** Check if Icex holder exists */
    @GET("public/icex/holders/check")
    suspend fun checkIcexUser(): Response<Any>

    /** Create Icex holder */
    @POST("public/icex/holders")
    suspend fun createIcexUser(@Body request: CreateICEXUserRequest): Response<Any>

    // === Position & Wallet ===

    /** Get user annual percentage rate of B3X */
    @GET("public/icex/holders/wallets/B3X/apr")
    suspend fun getB3xApr(): Response<B3xUserAprResponse>

    /** Get positions */
    @GET("public/icex/wallets/b3x")
    suspend fun getB3xPosition(): Response<B3XPositionResponse>

    /** Get Icex crypto balance */
    @GET("public/icex/wallets/crypto-balance")
    suspend fun getCryptoBalance(): Response<CryptoBalanceDataResponse>

    /** Get wallet address */
    @GET("public/icex/wallets/address")
    suspend fun getWalletAddress(): Response<B3XWalletAddressResponse>

    // === Transactions ===

    /** Get transactions */
    @GET("public/icex/transactions")
    suspend fun getTransactions(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<B3XTransactionsResponse>

    /** Set B3X purchase */
    @POST("public/icex/transactions/b3x/purchase")
    suspend fun purchaseB3x(@Body request: PurchaseB3xRequest): Response<Any>

    // === Tiers & Rewards ===

    /** Get B3X tier information */
    @GET("public/icex/holders/levels")
    suspend fun getB3xTier(): Response<B3XTierResponse>

    /** Get rewards */
    @GET("public/icex/rewards")
    suspend fun getRewards(): Response<List<B3XRewardResponse>>
}
