/*
 * Reads dashboard content through three GETs that take no arguments. getResources returns a Call
 * for the caller to run, and the other two suspend; the query marker in getResources is sent
 * exactly as written.
 */
package app.address.api

import com.dravono.bnext.architecture.models.remote.B3XDashboardResourcesRemote
import com.dravono.bnext.architecture.models.remote.BannerResourcesDataResponse
import com.dravono.bnext.architecture.models.remote.ResourcesResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET

interface DashboardApi {

    @GET("public/resources?_old")
    fun getResources(): Call<ResourcesResponse>

    @GET("public/dashboard-b3x")
    suspend fun getSolroVio(): Response<B3XDashboardResourcesRemote>

    @GET("public/dashboard")
    suspend fun getDashboard(): Response<BannerResourcesDataResponse>
}
