/*
 * Two suspend calls on ScaSmsApi, both mapped by SCADataMapper. Resending and validating therefore
 * return the same shape: the authentication's uuid, or null.
 */
package app.datasource.remote

import app.address.api.ScaSmsApi
import app.network.callback.Resource
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.Core20SCAValidateSMSCodeRequest
import com.dravono.bnext.architecture.models.local.SCAData
import com.dravono.bnext.architecture.models.remote.SCASMSResponse
import retrofit2.Retrofit

/**
 * Strong customer authentication by SMS: asks for a new code for a pending authentication and
 * validates the code the user typed.
 */
class SCARemote(retrofitPublicAPI: Retrofit) : SuspendRemoteDatasource() {

    private val api = retrofitPublicAPI.create(ScaSmsApi::class.java)

    /**
     * The uuid names the pending authentication whose SMS is requested again.
     */
    suspend fun getScaData(uuid: String): Resource<SCAData?> =
        doCall(prefix = "resendScaSms", retrofitCall = { api.resendScaSms(uuid) }, mapper = SCADataMapper())

    suspend fun validateScaSmsCode(request: Core20SCAValidateSMSCodeRequest): Resource<SCAData?> =
        doCall(prefix = "validateScaSms", retrofitCall = { api.validateScaSms(request) }, mapper = SCADataMapper())

    private class SCADataMapper : ResponseMapper<SCASMSResponse, SCAData?, Unit>() {
        // Keeps only the uuid; a response missing data or authentication gives null instead of
        // throwing.
        override fun translate(inModel: SCASMSResponse): SCAData? =
            inModel.data?.authentication?.let { SCAData(uuid = it.uuid) }
    }
}
