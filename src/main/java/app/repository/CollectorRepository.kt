/*
 * Exposes the collector resources as a suspend call that runs remote.getResources on the injected
 * ioDispatcher and returns its Resource unchanged.
 */
package app.repository

import app.datasource.remote.CollectorDataSourceRemote
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.CollectorResourcesData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CollectorRepository(
    private val remote: CollectorDataSourceRemote,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository() {

    suspend fun getResources(): Resource<CollectorResourcesData> =
        withContext(ioDispatcher) {
            remote.getResources()
        }
}
