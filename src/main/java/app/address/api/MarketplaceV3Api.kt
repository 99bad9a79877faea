/*
 * Single suspend endpoint that loads a user's marketplace dashboard, with userId URL-encoded into
 * the path and the result returned as a Response.
 */
package app.address.api

import com.dravono.bnext.architecture.models.remote.MarketplaceV3DashboardResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface MarketplaceV3Api {

    /** Get marketplace dashboard */
    @GET("public/marketplace/{userId}/dashboard")
    suspend fun getMarketplaceDashboard(@Path("userId") userId: String): Response<MarketplaceV3DashboardResponse>
}
