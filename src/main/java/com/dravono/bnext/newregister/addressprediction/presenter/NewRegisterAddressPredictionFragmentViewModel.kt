/*
 * Drives address autocomplete through two callback calls of the residence service. searchAddresses
 * fills the list of predictions for a query, and loadAddress fetches the details of the chosen
 * prediction by its place id. Both flows start null, meaning nothing searched or chosen yet. The
 * search leaves the loading flag alone and reports failures only as an empty list, while the
 * detail load shows loading and raises the error message.
 */
package com.dravono.bnext.newregister.addressprediction.presenter

import api.services.ResidenceService
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.ResidencePredictionListResponse
import com.dravono.bnext.architecture.models.remote.ResidencePredictionListResponse.ResidencePredictionListResponseElement
import com.dravono.bnext.architecture.models.remote.ResidencePredictionResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Address autocomplete: the predictions for the typed text and the parts of the one chosen. */
class NewRegisterAddressPredictionFragmentViewModel(
    private val residenceService: ResidenceService
) : UiStateViewModel() {

    private val predictions = MutableStateFlow<List<ResidencePredictionListResponseElement>?>(null)
    private val selectedAddress = MutableStateFlow<ResidencePredictionResponse.ResidencePredictionResponseAddress?>(null)

    fun predictionsFlow(): StateFlow<List<ResidencePredictionListResponseElement>?> = predictions

    fun selectedAddressFlow(): StateFlow<ResidencePredictionResponse.ResidencePredictionResponseAddress?> = selectedAddress

    fun searchAddresses(userId: String, query: String) {
        residenceService.getResidencePredictionList(userId, query, object : ApiCallback<ResidencePredictionListResponse>() {
            override fun onSuccess(data: ResidencePredictionListResponse?) {
                // A success without a body, or without its data list, shows as an empty list
                // rather than null, so null keeps meaning no search yet.
                predictions.value = data?.data ?: emptyList()
            }

            override fun onAuthenticationError() {
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                // A failed search shows the same as a search with no results, and its message is
                // dropped.
                predictions.value = emptyList()
            }
        })
    }

    fun loadAddress(userId: String, placeId: String) {
        _loading.value = true
        residenceService.getResidencePrediction(userId, placeId, object : ApiCallback<ResidencePredictionResponse>() {
            override fun onSuccess(data: ResidencePredictionResponse?) {
                _loading.value = false
                selectedAddress.value = data?.data
            }

            override fun onAuthenticationError() {
                _loading.value = false
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                _loading.value = false
                _errorMessage.value = ErrorMessage.Text(message.orEmpty())
            }
        })
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        // Predictions are left as they are, so the last results stay listed.
        selectedAddress.value = null
    }
}
