package app.address.api

import com.dravono.bnext.architecture.models.remote.JalmeViaResponse
import com.dravono.bnext.architecture.models.remote.DashboardInternationalTransferResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesVersionResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2InitResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface MarketplaceV2Api {

    // === Marketplace Core Operations ===

    /** Get marketplace categories */
    @GET("public/marketplace/{userId}/categories?deviceType=Android")
    fun getCategories(@Path("userId") userId: String): Call<MarketplaceV2CategoriesResponse>

    /** Get marketplace initial information */
    @GET
    fun getInitByUrl(@Url url: String): Call<MarketplaceV2InitResponse>

    /** Get marketplace categories version */
    @GET("public/marketplace/{userId}/categories-version")
    fun getCategoriesVersion(@Path("userId") userId: String): Call<MarketplaceV2CategoriesVersionResponse>

    // === Product Operations ===

    /** Get product information */
    @GET("public/marketplace/{userId}/products/{productId}")
    fun getProductInfo(
        @Path("userId") userId: String,
        @Path("productId") productId: String,
    ): Call<MarketplaceV2ProductInfoResponse>

    // === Service Integrations ===

    /** Get international transfer dashboard data from a full URL */
    @GET
    suspend fun getInternationalTransferByUrl(@Url url: String): Response<DashboardInternationalTransferResponse>

    /** Get crypto dashboard data from a full URL */
    @GET
    suspend fun getJalmeViaByUrl(@Url url: String): Response<JalmeViaResponse>
}
