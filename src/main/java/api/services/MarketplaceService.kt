/*
 * Declares marketplace reads: initialising the marketplace for a user, fetching categories and
 * their version, product details, and two dashboards. The two dashboard calls are suspending, take
 * no arguments and return Resource, while the rest use ApiCallbacks with remote V2 response
 * models.
 */
package api.services

import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.JalmeViaData
import com.dravono.bnext.architecture.models.local.DashboardInternationalTransferData
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesVersionResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2InitResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse

interface MarketplaceService {
  fun initMarketplace(
    userId: String,
    callback: ApiCallback<MarketplaceV2InitResponse>
  )

  suspend fun getInternationalTransferDashboard(): Resource<DashboardInternationalTransferData>

  suspend fun getCryptoDashboard(): Resource<JalmeViaData>

  fun getCategories(
    userId: String?,
    callback: ApiCallback<MarketplaceV2CategoriesResponse>
  )

  /**
   * The only method here whose sole parameter is the callback.
   */
  fun getCategoriesVersion(
    callback: ApiCallback<MarketplaceV2CategoriesVersionResponse>
  )

  fun getProductInfo(
    productId: String,
    callback: ApiCallback<MarketplaceV2ProductInfoResponse>
  )
}
