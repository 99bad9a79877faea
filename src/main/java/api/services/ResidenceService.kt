/*
 * Declares address lookups: one residence prediction or a list of them for a user and free-text
 * address, and a geocode for an address alone. All inputs are nullable and every result arrives
 * through an ApiCallback.
 */
package api.services

import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.GeoCodeResponse
import com.dravono.bnext.architecture.models.remote.ResidencePredictionListResponse
import com.dravono.bnext.architecture.models.remote.ResidencePredictionResponse

interface ResidenceService {
  fun getResidencePrediction(
    userId: String?,
    address: String?,
    callback: ApiCallback<ResidencePredictionResponse>
  )

  fun getResidencePredictionList(
    userId: String?,
    address: String?,
    callback: ApiCallback<ResidencePredictionListResponse>
  )

  fun getGeoCode(
    address: String?,
    callback: ApiCallback<GeoCodeResponse>
  )
}
