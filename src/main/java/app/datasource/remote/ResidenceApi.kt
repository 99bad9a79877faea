package app.datasource.remote

import app.address.api.AddressApiService
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.GeoCodeResponse
import com.dravono.bnext.architecture.models.remote.ResidencePredictionListResponse
import com.dravono.bnext.architecture.models.remote.ResidencePredictionResponse
import retrofit2.Retrofit
import java.net.URLEncoder

/**
 * Address search: the server's predictions for a typed address, the parts of a chosen one, and the
 * geocoding of an address (zip code) to its locality.
 */
class ResidenceApi(retrofitPublicAPI: Retrofit) : RequestHelper() {

    private val api = retrofitPublicAPI.create(AddressApiService::class.java)

    fun getResidencePrediction(userId: String?, placeId: String?, callback: ApiCallback<ResidencePredictionResponse>) =
        request(source = this, operationName = "getResidencePrediction", request = api.parseResidenceAddress(userId, placeId), callback = callback)

    fun getResidencePredictionList(userId: String?, address: String?, callback: ApiCallback<ResidencePredictionListResponse>) =
        request(source = this, operationName = "getResidencePredictionList", request = api.searchResidencePredictions(userId, address), callback = callback)

    fun getGeoCode(address: String?, callback: ApiCallback<GeoCodeResponse>) =
        request(
            source = this,
            operationName = "getGeoCode",
            request = api.geocodeAddress(GEOCODE_URL + URLEncoder.encode(address.orEmpty(), "UTF-8")),
            callback = callback
        )

    companion object {
        // Relative: resolved against the API base URL setting, like every other call.
        private const val GEOCODE_URL = "geocode/json?region=es&address="
    }
}
