/*
 * Fetches three kinds of resources from DashboardApi in two styles. getResources enqueues its call
 * through RequestHelper.request and reports to an ApiCallback. The two suspend methods go through
 * doCall and return a Resource mapped by their translator.
 */
package app.datasource.remote

import app.address.api.DashboardApi
import app.mapping.B3XDashboardResourcesTranslator
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.B3XDashboardResourcesData
import com.dravono.bnext.architecture.models.remote.BannerResourcesDataResponse
import com.dravono.bnext.architecture.models.remote.ResourcesResponse
import retrofit2.Retrofit

/**
 * The app's resources: the general resources, the B3X dashboard resources and the dashboard banner.
 */
class ResourcesDatasourceRemote(retrofitPublicAPI: Retrofit) : SuspendRemoteDatasource() {

    private val api = retrofitPublicAPI.create(DashboardApi::class.java)

    /**
     * No mapper is passed, so the callback gets the response body unchanged.
     */
    fun getResources(callback: ApiCallback<ResourcesResponse>) =
        RequestHelper.request(source = this, operationName = "getResources", request = api.getResources(), callback = callback)

    /**
     * B3XDashboardResourcesTranslator turns the getSolroVio response into
     * B3XDashboardResourcesData.
     */
    suspend fun getDashboardResources(): Resource<B3XDashboardResourcesData> =
        doCall(prefix = "getDashboardResources", retrofitCall = { api.getSolroVio() }, mapper = B3XDashboardResourcesTranslator())

    suspend fun getBannerResources(): Resource<BannerResourcesDataResponse> =
        doCall(prefix = "getBannerResources", retrofitCall = { api.getDashboard() }, mapper = BannerResourcesMapper())

    private class BannerResourcesMapper : ResponseMapper<BannerResourcesDataResponse, BannerResourcesDataResponse, Unit>() {
        // Identity mapping: the banner response is already the model that callers use.
        override fun translate(inModel: BannerResourcesDataResponse) = inModel
    }
}
