/*
 * Serves resource content from the remote data source in two styles: getResources hands its result
 * to an ApiCallback and returns at once, while the dashboard and banner calls suspend and return a
 * Resource directly. Nothing is cached or moved to another dispatcher here.
 */
package app.repository

import com.dravono.bnext.architecture.models.local.B3XDashboardResourcesData
import com.dravono.bnext.architecture.models.remote.BannerResourcesDataResponse
import com.dravono.bnext.architecture.models.remote.ResourcesResponse
import api.services.ResourcesService
import app.datasource.remote.ResourcesDatasourceRemote
import app.network.callback.ApiCallback
import app.network.callback.Resource

class ResourcesRepository(private val remote: ResourcesDatasourceRemote) : BaseRepository(), ResourcesService {
    override fun getResources(callback: ApiCallback<ResourcesResponse>) {
        remote.getResources(callback)
    }

    suspend fun getDashboardResources(): Resource<B3XDashboardResourcesData>{
        return remote.getDashboardResources()
    }

    suspend fun getBannerResources(): Resource<BannerResourcesDataResponse>{
        return remote.getBannerResources()
    }
}
