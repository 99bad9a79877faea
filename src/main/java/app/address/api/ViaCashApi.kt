/*
 * Declares Retrofit endpoints for the cash service: user check, creation and limits, resources,
 * withdrawal and top-up orders, pending orders, cancellation, health check and store lookups.
 * Every call is a suspend function returning Response, so HTTP error statuses arrive as a Response
 * the caller must check rather than as an exception.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.ViaCashHealthCheckData
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import com.dravono.bnext.viacash.common.entities.ViaCashPendingOrdersResponse
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse
import com.dravono.bnext.viacash.common.entities.ViaCashUserLimitsResponse
import com.dravono.bnext.viacash.map.entities.ViaCashNearbyPlaceData
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferRequest
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ViaCashApi {

    @GET("public/bnext-cash/users/check")
    suspend fun checkUsers(): Response<NoDataResponse>

    @POST("public/bnext-cash/users")
    suspend fun createUser(): Response<Unit>

    @GET("public/bnext-cash/users/limits")
    suspend fun getUserLimits(): Response<ViaCashUserLimitsResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL.
     */
    @GET("/public/bnext-cash/resources")
    suspend fun getResources(): Response<ViaCashResourcesResponse>

    @POST("public/bnext-cash/orders/withdrawal")
    suspend fun createWithdrawal(@Body viaCashTransferRequest: ViaCashTransferRequest): Response<ViaCashTransferResponse>

    @POST("public/bnext-cash/orders/topup")
    suspend fun createTopUp(@Body viaCashTransferRequest: ViaCashTransferRequest): Response<ViaCashTransferResponse>

    /**
     * The filters value is sent as a single query string parameter exactly as given.
     */
    @GET("public/bnext-cash/orders")
    suspend fun getPendingOrders(@Query("filters") filters: String): Response<ViaCashPendingOrdersResponse>

    @GET("public/bnext-cash/health-check")
    suspend fun getHealthCheck(): Response<ViaCashHealthCheckData>

    /**
     * The transfer id fills the {id} segment of the URL, and Retrofit URL-encodes it.
     */
    @DELETE("public/bnext-cash/orders/{id}")
    suspend fun cancelOrder(@Path("id") transferId: String): Response<NoDataResponse>

    /**
     * Takes the two corners of a map rectangle as doubles; like getResources, the leading slash
     * resolves from the host root.
     */
    @GET("/public/bnext-cash/stores/bounds")
    suspend fun getStoresInBounds(
        @Query("top_left_lat") topLeftLat: Double,
        @Query("top_left_lng") topLeftLong: Double,
        @Query("bottom_right_lat") bottomRightLat: Double,
        @Query("bottom_right_lng") bottomRightLong: Double,
    ): Response<ViaCashNearbyPlaceData>

    @GET("public/bnext-cash/stores/nearby")
    suspend fun getNearbyStores(
        @Query("lat") latitude: String,
        @Query("lng") longitude: String,
    ): Response<ViaCashNearbyPlaceData>
}
