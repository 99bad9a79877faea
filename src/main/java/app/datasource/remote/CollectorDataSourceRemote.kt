/*
 * Fetches collector resources through CollectorResourcesApi and returns them as a Resource, using
 * the inherited doCall with CollectorResourcesMapper.
 */
package app.datasource.remote

import app.address.api.CollectorResourcesApi
import app.mapping.CollectorResourcesMapper
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.CollectorResourcesData
import retrofit2.Retrofit

class CollectorDataSourceRemote(api: Retrofit) : SuspendRemoteDatasource() {

    /**
     * Inside this initializer, api still refers to the Retrofit constructor parameter, which this
     * property then shadows.
     */
    private val api: CollectorResourcesApi = api.create(CollectorResourcesApi::class.java)

    suspend fun getResources(): Resource<CollectorResourcesData> {

        val call = suspend { api.getCollectorResources() }
        return doCall(retrofitCall = call, mapper = CollectorResourcesMapper())
    }
}
