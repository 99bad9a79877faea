/*
 * Exposes RoundUpApi as suspend calls. Each one hands doCall the Retrofit call and a mapper that
 * turns the response into the local model carried by the returned Resource. Status and multipliers
 * are read with private mappers defined here. Registering and updating share RegisterUserMapper,
 * whose result type is Unit?, so their Resource carries no payload beyond Unit.
 */
package app.datasource.remote

import app.address.api.RoundUpApi
import app.mapping.RegisterUserMapper
import app.network.callback.Resource
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.IsActiveRoundUp
import com.dravono.bnext.architecture.models.local.MultiplierInfoData
import com.dravono.bnext.architecture.models.local.RoundUpRegisterUserRequest
import com.dravono.bnext.architecture.models.local.UpdateRoundUpInfoUserRequest
import com.dravono.bnext.architecture.models.remote.GetMultiplierInfoResponse
import com.dravono.bnext.architecture.models.remote.IsActiveRoundUpResponse
import retrofit2.Retrofit

/**
 * Round-up savings: whether the user has it on and with which multiplier, the multipliers offered,
 * and signing up or changing the settings.
 */
class RoundUpRemote(retrofitPublicAPI: Retrofit) : SuspendRemoteDatasource() {

    private val api = retrofitPublicAPI.create(RoundUpApi::class.java)

    suspend fun isActiveRoundUpUser(userId: String): Resource<IsActiveRoundUp?> =
        doCall(prefix = "isActiveRoundUpUser", retrofitCall = { api.getRoundUpStatus(userId) }, mapper = IsActiveRoundUpMapper())

    suspend fun getMultiplierInfo(): Resource<List<MultiplierInfoData>?> =
        doCall(prefix = "getMultiplierInfo", retrofitCall = { api.getMultipliers() }, mapper = MultiplierInfoMapper())

    suspend fun registerRoundUpUser(request: RoundUpRegisterUserRequest): Resource<Unit?> =
        doCall(prefix = "registerRoundUpUser", retrofitCall = { api.registerRoundUpUser(request) }, mapper = RegisterUserMapper())

    /**
     * Uses the same mapper as registration because both calls yield Unit?.
     */
    suspend fun updateRoundUpInfoUser(request: UpdateRoundUpInfoUserRequest): Resource<Unit?> =
        doCall(prefix = "updateRoundUpInfoUser", retrofitCall = { api.updateRoundUpInfo(request) }, mapper = RegisterUserMapper())

    private class IsActiveRoundUpMapper : ResponseMapper<IsActiveRoundUpResponse, IsActiveRoundUp?, Unit>() {
        // Always builds an object, so the declared null is never produced here; enabled and
        // multiplier are copied as they came.
        override fun translate(inModel: IsActiveRoundUpResponse) = IsActiveRoundUp(inModel.enabled, inModel.multiplier)
    }

    private class MultiplierInfoMapper : ResponseMapper<List<GetMultiplierInfoResponse>, List<MultiplierInfoData>?, Unit>() {
        /**
         * Gives one MultiplierInfoData per entry, in the server's order; an empty list maps to an
         * empty list.
         */
        override fun translate(inModel: List<GetMultiplierInfoResponse>) =
            inModel.map { MultiplierInfoData(it.id, it.name, it.description, it.code) }
    }
}
