package app.datasource.remote

import app.address.api.NorsavioApi
import app.navigation.BearerTokenStore
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.NorsavioCredentialsResponse
import retrofit2.Retrofit

/**
 * The document scan SDK's credentials (its licence and scan server), asked of the credentials
 * service on the API host with the user's token; skipOrigin goes along as a query parameter.
 */
class NorsavioCredentialsDatasourceRemote(retrofitPublicAPI: Retrofit) : RequestHelper() {

    private val api = retrofitPublicAPI.create(NorsavioApi::class.java)

    fun getCredentials(skipOrigin: Boolean, callback: ApiCallback<NorsavioCredentialsResponse>) =
        request(
            source = this,
            operationName = "getCredentials",
            request = api.getNorsavioCredentials("$CREDENTIALS_PATH?skipOrigin=$skipOrigin", BearerTokenStore.getBearer().orEmpty()),
            callback = callback
        )

    companion object {
        private const val CREDENTIALS_PATH = "verifid/credentials"
    }
}
