/*
 * Implements the residence service by handing each address query straight to the remote residence
 * API along with the caller's callback, so results arrive through ApiCallback. It holds no state
 * and adds no checks, and null query, country or address values are passed through as given.
 */
package app.repository

import api.services.ResidenceService
import app.datasource.remote.ResidenceApi
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.GeoCodeResponse
import com.dravono.bnext.architecture.models.remote.ResidencePredictionListResponse
import com.dravono.bnext.architecture.models.remote.ResidencePredictionResponse

class ResidenceRepositoryImpl(
    private val remote: ResidenceApi
) : BaseRepository(), ResidenceService {

    override fun getResidencePrediction(
        query: String?,
        countryName: String?,
        callback: ApiCallback<ResidencePredictionResponse>
    ) = remote.getResidencePrediction(query, countryName, callback)

    override fun getResidencePredictionList(
        query: String?,
        countryName: String?,
        callback: ApiCallback<ResidencePredictionListResponse>
    ) = remote.getResidencePredictionList(query, countryName, callback)

    override fun getGeoCode(
        inputAddress: String?,
        callback: ApiCallback<GeoCodeResponse>
    ) = remote.getGeoCode(inputAddress, callback)
}
