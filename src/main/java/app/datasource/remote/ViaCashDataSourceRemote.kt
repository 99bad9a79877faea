/*
 * Wraps each endpoint of the ViaCash service as a suspend function returning a Resource. Every
 * method builds one ViaCashApi request inside a suspend lambda and hands it, with a mapper for
 * that endpoint, to the inherited doCall. doCall returns the Resource of the mapper's target type.
 * The only shared state is the ViaCashApi proxy created at construction, and the methods do not
 * depend on being called in any order.
 */
package app.datasource.remote

import app.address.api.ViaCashApi
import app.mapping.NearbyPlacesMapper
import app.mapping.NoDataMapper
import app.mapping.PendingOrdersMapper
import app.mapping.RegisterUserMapper
import app.mapping.ResourcesMapper
import app.mapping.TransferResponseMapper
import app.mapping.UserLimitsMapper
import app.mapping.ViaCashTransferTranslator
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.ViaCashHealthCheckData
import com.dravono.bnext.architecture.models.local.mappers.ViaCashHealthCheckResponseMapper
import com.dravono.bnext.viacash.common.entities.ViaCashPendingOrdersResponse
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse
import com.dravono.bnext.viacash.common.entities.ViaCashUserLimitsResponse
import com.dravono.bnext.viacash.entities.ParamFilter
import com.dravono.bnext.viacash.map.entities.ViaCashNearbyPlaceData
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferRequest
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import retrofit2.Retrofit

class ViaCashDataSourceRemote(viaCashPublicApi: Retrofit) :
    SuspendRemoteDatasource() {

    /**
     * The proxy is built once from the injected Retrofit instance, so every request here uses that
     * instance's base URL, HTTP client and converters.
     */
    private val viaCashApi = viaCashPublicApi.create(ViaCashApi::class.java)

    suspend fun getViaCashWithBounds(
        latitude1: Double,
        longitude1: Double,
        latitude2: Double,
        longitude2: Double
    ): Resource<ViaCashNearbyPlaceData> {
        // latitude1/longitude1 become the top-left corner and latitude2/longitude2 the
        // bottom-right corner. For example, (40.5, -3.8, 40.3, -3.6) asks for a box that runs from
        // 40.5 down to 40.3 in latitude and from -3.8 east to -3.6 in longitude, so swapping the
        // pairs describes a different box.
        return doCall(
            retrofitCall = suspend {
                viaCashApi.getStoresInBounds(
                    topLeftLat = latitude1,
                    topLeftLong = longitude1,
                    bottomRightLat = latitude2,
                    bottomRightLong = longitude2
                )
            },
            mapper = NearbyPlacesMapper()
        )
    }

    suspend fun getViaCashNearbyStores(data: ParamFilter): Resource<ViaCashNearbyPlaceData> {
        return doCall(
            retrofitCall = suspend {
                // Only the latitude and longitude of the filter are sent; no other ParamFilter
                // field reaches the API.
                viaCashApi.getNearbyStores(data.latitude, data.longitude)
            },
            mapper = NearbyPlacesMapper()
        )
    }

    /**
     * Withdrawal and top-up share request and response types but go through different mappers, so
     * a change to response parsing must be checked in both ViaCashTransferTranslator and
     * TransferResponseMapper.
     */
    suspend fun doWithdrawal(body: ViaCashTransferRequest): Resource<ViaCashTransferResponse> {
        return doCall(
            retrofitCall = suspend { viaCashApi.createWithdrawal(body) },
            mapper = ViaCashTransferTranslator()
        )
    }

    suspend fun doTopup(body: ViaCashTransferRequest): Resource<ViaCashTransferResponse> {
        return doCall(
            retrofitCall = suspend { viaCashApi.createTopUp(body) },
            mapper = TransferResponseMapper()
        )
    }

    /**
     * The Unit result carries only success or failure through NoDataMapper; no response body is
     * returned to the caller.
     */
    suspend fun deleteCode(orderId: String): Resource<Unit> {
        return doCall(
            retrofitCall = suspend { viaCashApi.cancelOrder(orderId) },
            mapper = NoDataMapper()
        )
    }

    suspend fun getResources(): Resource<ViaCashResourcesResponse> {
        return doCall(
            retrofitCall = suspend { viaCashApi.getResources() },
            mapper = ResourcesMapper()
        )
    }

    suspend fun getUserLimits(): Resource<ViaCashUserLimitsResponse> {
        return doCall(
            retrofitCall = suspend { viaCashApi.getUserLimits() },
            mapper = UserLimitsMapper()
        )
    }

    suspend fun registerUser(userId: String): Resource<Unit> {
        return doCall(
            retrofitCall = suspend { viaCashApi.createUser() },
            mapper = RegisterUserMapper()
        )
    }

    /**
     * No payload comes back, so callers read registration status from whether the Resource reports
     * success or failure.
     */
    suspend fun isUserRegistered(userId: String): Resource<Unit> {
        return doCall(
            retrofitCall = suspend { viaCashApi.checkUsers() },
            mapper = NoDataMapper()
        )
    }

    suspend fun getPendingOrders(userId: String): Resource<ViaCashPendingOrdersResponse> {
        return doCall(
            retrofitCall = suspend { viaCashApi.getPendingOrders(userId) },
            mapper = PendingOrdersMapper()
        )
    }

    /**
     * The health-check response is converted to ViaCashHealthCheckData by a mapper from the
     * architecture models package, not from app.mapping.
     */
    suspend fun healthCheck(): Resource<ViaCashHealthCheckData> {
        return doCall(
            retrofitCall = suspend { viaCashApi.getHealthCheck() },
            mapper = ViaCashHealthCheckResponseMapper()
        )
    }
}
