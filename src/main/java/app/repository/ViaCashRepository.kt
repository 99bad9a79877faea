/*
 * Exposes the ViaCash remote operations as suspend functions. Each one uses withContext to switch
 * to the injected dispatcher, calls the matching remote method, and returns its Resource
 * unchanged. Callers can start these from any coroutine context, including the main one, because
 * the remote work runs on ioDispatcher and the result comes back in the caller's context. The
 * class keeps no state beyond its two constructor fields, so the calls are independent and need no
 * particular order.
 */
package app.repository

import app.datasource.remote.ViaCashDataSourceRemote
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.ViaCashHealthCheckData
import com.dravono.bnext.viacash.common.entities.ViaCashPendingOrdersResponse
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse
import com.dravono.bnext.viacash.common.entities.ViaCashUserLimitsResponse
import com.dravono.bnext.viacash.entities.ParamFilter
import com.dravono.bnext.viacash.map.entities.ViaCashNearbyPlaceData
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferRequest
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ViaCashRepository constructor(
    private val remote: ViaCashDataSourceRemote,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseRepository() {

    /**
     * Top-up and withdrawal take the same request type and return the same response type; only the
     * remote method differs.
     */
    suspend fun doTopup(request: ViaCashTransferRequest): Resource<ViaCashTransferResponse> =
        withContext(ioDispatcher) { remote.doTopup(request) }

    suspend fun doWithdrawal(request: ViaCashTransferRequest): Resource<ViaCashTransferResponse> =
        withContext(ioDispatcher) { remote.doWithdrawal(request) }

    suspend fun getPendingOrders(userId: String): Resource<ViaCashPendingOrdersResponse> =
        withContext(ioDispatcher) { remote.getPendingOrders(userId) }

    suspend fun getResources(): Resource<ViaCashResourcesResponse> =
        withContext(ioDispatcher) { remote.getResources() }

    suspend fun getUserLimits(): Resource<ViaCashUserLimitsResponse> =
        withContext(ioDispatcher) { remote.getUserLimits() }

    suspend fun getViaCashNearbyStores(filter: ParamFilter): Resource<ViaCashNearbyPlaceData> =
        withContext(ioDispatcher) { remote.getViaCashNearbyStores(filter) }

    /**
     * The four coordinates pass through in min/max order exactly as given. Nothing here checks
     * that the minimum is below the maximum.
     */
    suspend fun getViaCashWithBounds(
        minLat: Double,
        minLng: Double,
        maxLat: Double,
        maxLng: Double
    ): Resource<ViaCashNearbyPlaceData> = withContext(ioDispatcher) { remote.getViaCashWithBounds(minLat, minLng, maxLat, maxLng) }

    suspend fun healthCheck(): Resource<ViaCashHealthCheckData> =
        withContext(ioDispatcher) { remote.healthCheck() }

    /**
     * A Resource of Unit carries only the outcome, success or failure, with no payload.
     */
    suspend fun isUserRegistered(userId: String): Resource<Unit> =
        withContext(ioDispatcher) { remote.isUserRegistered(userId) }

    suspend fun registerUser(userId: String): Resource<Unit> =
        withContext(ioDispatcher) { remote.registerUser(userId) }

    /**
     * Like the other Unit calls, this reports only whether the remote call succeeded.
     */
    suspend fun deleteCode(code: String): Resource<Unit> =
        withContext(ioDispatcher) { remote.deleteCode(code) }
}
