/*
 * Marketplace V2 calls are handed to the remote data source without holding any state beyond the
 * two constructor dependencies. Product info, categories version, categories and marketplace
 * initialization pass their callbacks straight through to the remote. The crypto and international
 * transfer dashboards are instead suspend calls that run on the injected dispatcher and return a
 * Resource.
 */
package app.repository

import com.dravono.bnext.architecture.models.local.JalmeViaData
import com.dravono.bnext.architecture.models.local.DashboardInternationalTransferData
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesVersionResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2InitResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse
import api.services.MarketplaceService
import app.datasource.remote.MarketplaceV2DatasourceRemote
import app.network.callback.ApiCallback
import app.network.callback.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * MARKETPLACE V2 REPOSITORY
 *
 * Central place for managing the marketplace for V2.
 *
 * Responsibilities:
 * - Product info
 * - Categories
 * - Dashboards (crypto, international transfer)
 * - Marketplace initialization
 */
class MarketplaceV2Repository(
    private val remote: MarketplaceV2DatasourceRemote,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseRepository(), MarketplaceService {

    /** Gets information from a product. */
    override fun getProductInfo(
        productId: String,
        callback: ApiCallback<MarketplaceV2ProductInfoResponse>
    ) = remote.getProductInfo(productId, callback)

    /**
     * The result reaches the caller only through the callback, and no dispatcher switch happens
     * here.
     */
    override fun getCategoriesVersion(
        callback: ApiCallback<MarketplaceV2CategoriesVersionResponse>
    ) = remote.getCategoriesVersion(callback)

    /**
     * The product identifier is passed unchanged to the remote's initForm call.
     */
    override fun initMarketplace(
        product: String,
        callback: ApiCallback<MarketplaceV2InitResponse>
    ) = remote.initForm(product, callback)

    /**
     * withContext moves the remote call onto ioDispatcher and suspends the caller until the
     * Resource is returned.
     */
    override suspend fun getCryptoDashboard(): Resource<JalmeViaData> = withContext(ioDispatcher) {
        return@withContext remote.getCrypto()
    }

    // The version is not forwarded; the remote always loads the categories.
    override fun getCategories(
        version: String?,
        callback: ApiCallback<MarketplaceV2CategoriesResponse>
    ) = remote.getCategories(callback)

    /**
     * Follows the same pattern as the crypto dashboard, running the remote call on the injected
     * dispatcher.
     */
    override suspend fun getInternationalTransferDashboard(): Resource<DashboardInternationalTransferData> = withContext(ioDispatcher) {
        return@withContext remote.getInternationalTransfer()
    }
}
