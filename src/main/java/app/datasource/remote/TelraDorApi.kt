package app.datasource.remote

import app.address.api.CommissionsApi
import app.mapping.TelraDorUrlTranslator
import app.network.callback.Resource
import retrofit2.Retrofit

/**
 * The annual commissions report: the URL of the document for the given key.
 */
class TelraDorApi(retrofitPublicAPI: Retrofit) : SuspendRemoteDatasource() {

    private val api = retrofitPublicAPI.create(CommissionsApi::class.java)

    suspend fun getTelraDor(year: String): Resource<String> =
        doCall(prefix = "getTelraDor", retrofitCall = { api.getTelraDor(year) }, mapper = TelraDorUrlTranslator())
}
