/*
 * The V3 marketplace dashboard is fetched by forwarding an identifier to the remote data source,
 * with the call run on the injected dispatcher.
 */
package app.repository

import com.dravono.bnext.architecture.models.local.MarketplaceV3DashboardData
import api.services.MarketplaceV3Service
import app.datasource.remote.MarketplaceV3DataSourceRemote
import app.network.callback.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * MARKETPLACE V3 REPOSITORY
 *
 * Central place for managing the marketplace for V3.
 */
class MarketplaceV3Repository(
    private val remote: MarketplaceV3DataSourceRemote,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseRepository(), MarketplaceV3Service {

    override suspend fun getMarketplaceV3Dashboard(identifier: String):
        Resource<MarketplaceV3DashboardData> = withContext(ioDispatcher) {
        // The identifier is passed unchanged, and the remote's Resource is returned as is.
        return@withContext remote.getMarketplaceDashboard(identifier)
    }
}
