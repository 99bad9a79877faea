/*
 * Credential requests are forwarded to the remote data source, with both the flag and the callback
 * passed unchanged.
 */
package app.repository

import com.dravono.bnext.architecture.models.remote.NorsavioCredentialsResponse
import api.services.NorsavioService
import app.datasource.remote.NorsavioCredentialsDatasourceRemote
import app.network.callback.ApiCallback

class NorsavioCredentialsRepository(
    private var remote: NorsavioCredentialsDatasourceRemote
) : BaseRepository(), NorsavioService {

    /**
     * The result reaches the caller only through the callback.
     */
    override
    fun getNorsavioCredentials(
        skipOrigin: Boolean,
        callback: ApiCallback<NorsavioCredentialsResponse>
    ) = remote.getCredentials(skipOrigin, callback)

}
