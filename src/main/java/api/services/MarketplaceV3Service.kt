/*
 * Declares a single suspending call that loads the V3 marketplace dashboard for a user.
 */
package api.services

import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.MarketplaceV3DashboardData

interface MarketplaceV3Service {
  suspend fun getMarketplaceV3Dashboard(
    userId: String
  ): Resource<MarketplaceV3DashboardData>
}
