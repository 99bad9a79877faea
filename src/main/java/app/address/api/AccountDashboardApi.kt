/*
 * Retrofit endpoints for a user's account area: receipt refunds, balance and details, pending
 * actions, card-request eligibility, paged dashboard loads, and accepting or rejecting an
 * initiated payment. User-scoped calls put userId in the path, while the payment-initiated calls
 * key only on paymentId. Suspend methods return Response, so an HTTP error status is read from it
 * rather than thrown. Call methods send nothing until they are executed or enqueued, and each Call
 * runs once.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.RefundReceiptRequest
import com.dravono.bnext.architecture.models.remote.AccountDetailsResponse
import com.dravono.bnext.architecture.models.remote.ActionTellMeResponse
import com.dravono.bnext.architecture.models.remote.BalanceResponse
import com.dravono.bnext.architecture.models.remote.DashboardResponse
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import com.dravono.bnext.architecture.models.remote.RequestCardEligibilityResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountDashboardApi {

    // === Receipt Management ===

    /** Refund an operation */
    @POST("public/accounts/{userId}/receipts/refund")
    suspend fun refundReceipt(
        @Path("userId") userId: String,
        @Body request: RefundReceiptRequest,
    ): Response<NoDataResponse>

    // === Balance & Account Info ===

    /** Get account balance */
    @GET("public/v2/users/{userId}/balance")
    fun getBalance(@Path("userId") userId: String): Call<BalanceResponse>

    /** Get account details */
    @GET("public/accounts/{userId}/details")
    suspend fun getAccountDetails(@Path("userId") userId: String): Response<AccountDetailsResponse>

    // === Actions ===

    /** Get actions status */
    @GET("public/dashboard/{userId}/actions-tell-me")
    suspend fun getActionsTellMe(@Path("userId") userId: String): Response<ActionTellMeResponse>

    /** Check if user is eligible to request a card */
    @GET("public/bcards/{userId}/1.0/allow-request-card")
    suspend fun checkRequestCardEligibility(@Path("userId") userId: String): Response<RequestCardEligibilityResponse>

    // === Dashboard ===

    /** Load dashboard with pagination */
    @GET("public/users/{userId}/dashboard?_old")
    fun getDashboardRefresh(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("records") records: Int,
        @Query("refresh") refresh: Int,
    ): Call<DashboardResponse>

    /**
     * Shares its URL with getDashboardRefresh but sends sca_action and lastFetchedId instead of
     * refresh. Retrofit appends query parameters after the fixed _old, so page 1 with 20 records
     * gives dashboard?_old&page=1&records=20&sca_action=…&lastFetchedId=…. Both strings are
     * non-null, so they are always sent, even when empty.
     */
    @GET("public/users/{userId}/dashboard?_old")
    fun getDashboardPage(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("records") records: Int,
        @Query("sca_action") scaAction: String,
        @Query("lastFetchedId") lastFetchedId: String,
    ): Call<DashboardResponse>

    /**
     * Same request as getDashboardPage, but it suspends and returns Response directly, so no Call
     * has to be executed and network failures are thrown at the call site.
     */
    @GET("public/users/{userId}/dashboard?_old")
    suspend fun fetchDashboardPage(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("records") records: Int,
        @Query("sca_action") scaAction: String,
        @Query("lastFetchedId") lastFetchedId: String,
    ): Response<DashboardResponse>

    // === Payment Initiated ===

    /** Allow executing PaymentInitiated operation */
    @POST("public/payment-initiated/action/{paymentId}/accept")
    suspend fun acceptPaymentInitiated(@Path("paymentId") paymentId: String): Response<NoDataResponse>

    /** Reject executing PaymentInitiated operation */
    @POST("public/payment-initiated/action/{paymentId}/reject")
    suspend fun rejectPaymentInitiated(@Path("paymentId") paymentId: String): Response<NoDataResponse>
}
