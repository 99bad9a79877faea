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

/**
 * Remote calls for the ViaCash service. Each method hands a suspend request and a response mapper
 * to executeRequest, which builds the returned Resource.
 */
class ViaCashDataSourceRemote(viaCashPublicApi: Retrofit) :
    SuspendRemoteDatasource() {

    /**
     * The API proxy is created once per data source, so the Retrofit passed in sets the base URL
     * and client for every call below.
     */
    private val viaCashApi = viaCashPublicApi.create(ViaCashApi::class.java)

    /**
     * Both corners go straight through as P1 and P2 of the box. Nothing here orders or checks
     * them, so callers decide which corner is which.
     */
    suspend fun getViaCashWithBounds(
        latitude1: Double,
        longitude1: Double,
        latitude2: Double,
        longitude2: Double
    ): Resource<ViaCashNearbyPlaceData?> {
        return executeRequest(
            requestBody = suspend {
                viaCashApi.getStoresInBounds(
                    latitudeP1 = latitude1,
                    longitudeP1 = longitude1,
                    latitudeP2 = latitude2,
                    longitudeP2 = longitude2
                )
            },
            responseMapper = NearbyPlacesMapper()
        )
    }

    /**
     * Only the filter's latitude and longitude reach the request.
     */
    suspend fun getViaCashNearbyStores(data: ParamFilter): Resource<ViaCashNearbyPlaceData?> {
        return executeRequest(
            requestBody = suspend {
                viaCashApi.getNearbyStores(data.latitude, data.longitude)
            },
            responseMapper = NearbyPlacesMapper()
        )
    }

    /**
     * Withdrawal and top-up share one request type but use different response mappers, so a change
     * to one response shape does not carry over to the other.
     */
    suspend fun doWithdrawal(body: ViaCashTransferRequest): Resource<ViaCashTransferResponse?> {
        return executeRequest(
            requestBody = suspend { viaCashApi.createWithdrawal(body) },
            responseMapper = ViaCashTransferTranslator()
        )
    }

    suspend fun doTopup(body: ViaCashTransferRequest): Resource<ViaCashTransferResponse?> {
        return executeRequest(
            requestBody = suspend { viaCashApi.createTopUp(body) },
            responseMapper = TransferResponseMapper()
        )
    }

    /**
     * The mapped value is Unit, so callers learn only the outcome of the cancel.
     */
    suspend fun deleteCode(orderId: String): Resource<Unit?> {
        return executeRequest(
            requestBody = suspend { viaCashApi.cancelOrder(orderId) },
            responseMapper = NoDataMapper()
        )
    }

    suspend fun getResources(): Resource<ViaCashResourcesResponse?> {
        return executeRequest(
            requestBody = suspend { viaCashApi.getResources() },
            responseMapper = ResourcesMapper()
        )
    }

    suspend fun getUserLimits(): Resource<ViaCashUserLimitsResponse?> {
        return executeRequest(
            requestBody = suspend { viaCashApi.getUserLimits() },
            responseMapper = UserLimitsMapper()
        )
    }

    suspend fun registerUser(userId: String): Resource<Unit?> {
        return executeRequest(
            requestBody = suspend { viaCashApi.createUser() },
            responseMapper = RegisterUserMapper()
        )
    }

    suspend fun isUserRegistered(userId: String): Resource<Unit?> {
        return executeRequest(
            requestBody = suspend { viaCashApi.checkUsers() },
            responseMapper = NoDataMapper()
        )
    }

    suspend fun getPendingOrders(userId: String): Resource<ViaCashPendingOrdersResponse?> {
        return executeRequest(
            requestBody = suspend { viaCashApi.getPendingOrders(userId) },
            responseMapper = PendingOrdersMapper()
        )
    }

    suspend fun healthCheck(): Resource<ViaCashHealthCheckData?> {
        return executeRequest(
            requestBody = suspend { viaCashApi.getHealthCheck() },
            responseMapper = ViaCashHealthCheckResponseMapper()
        )
    }
}
