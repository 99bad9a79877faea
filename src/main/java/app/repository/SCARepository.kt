/*
 * Forwards SCA data lookups and SMS code validation to SCARemote. It does not switch dispatchers,
 * so each call runs in the caller's coroutine context.
 */
package app.repository

import app.datasource.remote.SCARemote
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.Core20SCAValidateSMSCodeRequest
import com.dravono.bnext.architecture.models.local.SCAData

class SCARepository(
    private val remote: SCARemote
) : BaseRepository() {

    suspend fun getScaData(uuid: String): Resource<SCAData?> =
        remote.getScaData(uuid)

    suspend fun validateScaSmsCode(scaValidateSMSCodeRequest: Core20SCAValidateSMSCodeRequest): Resource<SCAData?> =
        remote.validateScaSmsCode(scaValidateSMSCodeRequest)
}
