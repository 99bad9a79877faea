package app.address.api

import com.google.gson.JsonObject
import com.dravono.bnext.architecture.models.local.ZalneLorConfirmOrderRequest
import com.dravono.bnext.architecture.models.local.ZalneLorInitOrderRequest
import com.dravono.bnext.architecture.models.local.ZalneLorMatchContactRequest
import com.dravono.bnext.architecture.models.local.ZalneLorUpdateClabeContactRequest
import com.dravono.bnext.architecture.models.remote.ZalneLorBnextContactsResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorClabeContactsResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorCountriesResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorDashboardResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorExchangeRateAndFeeResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorFormFieldResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorHealthCheckResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorInfoResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorInitOrderResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorResourcesResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorUserLimitsResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorUserOrdersResponse
import com.dravono.bnext.architecture.models.remote.ZalneLorValidateAndRegisterClabeResponse
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Crypto transfer endpoints. Most calls carry the ZALNELOR-COUNTRY header. Because
 * countryCode is a non-null String, the header is always sent, even when empty. checkUser,
 * registerUser, getUserOrders, updatePaymentAddress, getTransferInfo, getCountries,
 * getZalneLorResources and getZalneLorDashboard send no country header. createOrder
 * POSTs a new order, while confirmOrder PUTs to an existing one addressed by transferOrderId.
 * getUserOrders pages with limit and page, and both are always added to the query. matchContacts
 * sends the whole list as one body. checkUser and registerUser return NoDataResponse, so their
 * outcome is read from the status alone. Every call suspends and returns a Response instead of
 * throwing on HTTP errors.
 */
interface ZalneLorApi {

    // === Order Management ===

    /** Create order */
    @POST("public/crypto-transfer/orders/{userId}")
    suspend fun createOrder(
        @Path("userId") userId: String,
        @Header("ZALNELOR-COUNTRY") countryCode: String,
        @Body request: ZalneLorInitOrderRequest,
    ): Response<ZalneLorInitOrderResponse>

    /** Get user orders with pagination */
    @GET("public/crypto-transfer/dashboard/orders/{userId}")
    suspend fun getUserOrders(
        @Path("userId") userId: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): Response<ZalneLorUserOrdersResponse>

    /** Confirm order */
    @PUT("public/crypto-transfer/orders/{userId}/{transferOrderId}")
    suspend fun confirmOrder(
        @Path("userId") userId: String,
        @Path("transferOrderId") transferOrderId: String,
        @Header("ZALNELOR-COUNTRY") countryCode: String,
        @Body request: ZalneLorConfirmOrderRequest,
    ): Response<NoDataResponse>

    // === User Management ===

    /** Check if user is registered */
    @GET("public/crypto-transfer/users/{userId}/check")
    suspend fun checkUser(@Path("userId") userId: String): Response<NoDataResponse>

    /** Register user */
    @POST("public/crypto-transfer/users/{userId}")
    suspend fun registerUser(@Path("userId") userId: String): Response<NoDataResponse>

    /** Get user limits */
    @GET("public/crypto-transfer/users/{userId}/limits")
    suspend fun getUserLimits(
        @Path("userId") userId: String,
        @Header("ZALNELOR-COUNTRY") countryCode: String,
        @Query("mxUser") mxUser: String,
    ): Response<ZalneLorUserLimitsResponse>

    // === Payment Management ===

    /** Get clabe contacts */
    @GET("public/crypto-transfer/payments/{userId}/spei-clabe")
    suspend fun getClabeContacts(
        @Path("userId") userId: String,
        @Header("ZALNELOR-COUNTRY") countryCode: String,
    ): Response<ZalneLorClabeContactsResponse>

    /** Register payee */
    @POST("public/crypto-transfer/orders/{userId}/payment-address")
    suspend fun registerPayee(
        @Path("userId") userId: String,
        @Header("ZALNELOR-COUNTRY") countryCode: String,
        @Body request: JsonObject,
    ): Response<ZalneLorValidateAndRegisterClabeResponse>

    /** Update payment address */
    @PUT("public/crypto-transfer/orders/{userId}/payment-address/{paymentAddressId}")
    suspend fun updatePaymentAddress(
        @Path("userId") userId: String,
        @Path("paymentAddressId") paymentAddressId: String,
        @Body request: ZalneLorUpdateClabeContactRequest,
    ): Response<NoDataResponse>

    // === Currency & Exchange ===

    /** Get exchange rate and fee */
    @GET("public/crypto-transfer/exchange-rate/{userId}")
    suspend fun getExchangeRate(
        @Path("userId") userId: String,
        @Header("ZALNELOR-COUNTRY") countryCode: String,
        @Query("fromUnit") fromUnit: String,
        @Query("to") to: String,
    ): Response<ZalneLorExchangeRateAndFeeResponse>

    // === Resources & Info ===

    /** Get countries */
    @GET("public/crypto-transfer/countries")
    suspend fun getCountries(): Response<ZalneLorCountriesResponse>

    /** Get resources */
    @GET("public/crypto-transfer/resources")
    suspend fun getZalneLorResources(): Response<ZalneLorResourcesResponse>

    /** Get beneficiary fields */
    @GET("public/crypto-transfer/beneficiary-fields/{userId}")
    suspend fun getBeneficiaryFields(
        @Path("userId") userId: String,
        @Header("ZALNELOR-COUNTRY") countryCode: String,
    ): Response<ZalneLorFormFieldResponse>

    /** Get transfer info */
    @GET("public/crypto-transfer/info/{userId}/{type}")
    suspend fun getTransferInfo(
        @Path("userId") userId: String,
        @Path("type") type: String,
    ): Response<ZalneLorInfoResponse>

    /** Get health check */
    @GET("public/crypto-transfer/health-check")
    suspend fun getHealthCheck(@Header("ZALNELOR-COUNTRY") countryCode: String?): Response<ZalneLorHealthCheckResponse>

    // === DashBoard ===

    /** Get dashboard */
    @GET("public/crypto-transfer/dashboard")
    suspend fun getZalneLorDashboard(): Response<ZalneLorDashboardResponse>

    // === Contacts ===

    /** Match contacts */
    @POST("public/crypto-transfer/users/{userId}/contacts")
    suspend fun matchContacts(
        @Path("userId") userId: String,
        @Header("ZALNELOR-COUNTRY") countryCode: String,
        @Body request: List<ZalneLorMatchContactRequest>,
    ): Response<ZalneLorBnextContactsResponse>
}
