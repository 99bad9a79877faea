/*
 * Runs the cash map screen's network calls in the view model scope and turns each Resource result
 * into StateFlow values the screen observes. Each public call sets the inherited loading flag
 * around its repository call, then hands the result to a process method. Success fills drawPlaces,
 * isCodeDeleted or hasGeneratedNewCode, an error sets the inherited error message, and an
 * authentication error sets the inherited authentication flag. resetFlowValueStates returns the
 * three own flows to their start values.
 */
package com.dravono.bnext.viacash.map.presenter

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ViaCashRepository
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.viacash.entities.ParamFilter
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import com.dravono.bnext.viacash.entities.ViaCashTypes
import com.dravono.bnext.viacash.map.entities.ViaCashNearbyPlaceData
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferRequest
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ViaCashMapFragmentViewModel(
    private val repository: ViaCashRepository
) : UiStateViewModel() {

    /** FLOWS */
    private val _drawPlaces: MutableStateFlow<ViaCashNearbyPlaceData?> = MutableStateFlow(null)
    /**
     * Null until a place lookup succeeds and again after a reset; the last successful lookup from
     * either lookup method wins.
     */
    val drawPlaces: StateFlow<ViaCashNearbyPlaceData?> = _drawPlaces

    /**
     * Stays true after a successful delete until resetFlowValueStates clears it, because a
     * StateFlow does not re-emit an equal value for a second delete.
     */
    private val _isCodeDeleted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isCodeDeleted: StateFlow<Boolean> = _isCodeDeleted

    /**
     * Holds the response of the last successful code generation; null means none yet or reset.
     */
    private val _hasGeneratedNewCode: MutableStateFlow<ViaCashTransferResponse?> = MutableStateFlow(null)
    val hasGeneratedNewCode: StateFlow<ViaCashTransferResponse?> = _hasGeneratedNewCode

    /** REPOSITORY NETWORK */
    fun deleteCode(transferId: String){
        viewModelScope.launch {
            _loading.value = true
            val result = repository.deleteCode(transferId)
            // Loading is switched off before the result is processed, so observers see it cleared
            // even when processing sets an error.
            _loading.value = false
            processDeleteCode(result)
        }
    }

    fun generateNewCode(viaCashTransferData: ViaCashTransferData?){
        viewModelScope.launch {
            _loading.value = true
            var result: Resource<ViaCashTransferResponse>? = null
            // The request is built only when the existing response has a base amount, whose amount
            // is resent in euros. If the transfer data, its response or its base amount is null,
            // data is null and no repository call is made.
            val data = viaCashTransferData?.viaCashTransferResponse?.baseAmount?.let {
                ViaCashTransferRequest(PublicApiAmountData(it.amount, "EUR"))
            }

            // Types are compared by enum name; any other type goes to top-up.
            if (viaCashTransferData?.viaCashType?.name == ViaCashTypes.WITHDRAWAL.name) {
                if (data != null)
                    result = repository.doWithdrawal(data)
            }
            else{
                if (data != null)
                    result = repository.doTopup(data)
            }

            _loading.value = false
            // A null result means no request was sent, so only the loading flag changed.
            if (result != null)
                processGenerateNewCode(result)
        }
    }

    fun getNearbyStores(location: Location?){
        viewModelScope.launch {
            _loading.value = true
            // With a null location, toString on the null latitude and longitude gives the text
            // "null" for both parameters.
            val data = ParamFilter(location?.latitude.toString(), location?.longitude.toString())
            val result = repository.getViaCashNearbyStores(data)
            _loading.value = false
            processNearbyStores(result)
        }
    }

    fun getViaCashWithBounds(
        topLeftLat: Double,
        topLeftLong: Double,
        bottomRightLat: Double,
        bottomRightLong: Double,
    ) {
        viewModelScope.launch {
            _loading.value = true
            val result = repository.getViaCashWithBounds(
                topLeftLat,
                topLeftLong,
                bottomRightLat,
                bottomRightLong)
            _loading.value = false
            // Shares processNearbyStores with the nearby lookup, so a bounds query replaces the
            // places in drawPlaces.
            processNearbyStores(result)
        }
    }

    /** PROCESS RESULTS */
    private fun processDeleteCode(result: Resource<Unit>){
        // Any status other than these three is ignored and changes no flow.
        when (result.status){
            Resource.Status.SUCCESS -> {
                _isCodeDeleted.value = true
            }
            Resource.Status.ERROR -> {
                onProcessResultError(result.message.orEmpty())
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> {}
        }
    }

    private fun processGenerateNewCode(result: Resource<ViaCashTransferResponse>){
        when(result.status){
            Resource.Status.SUCCESS -> {
                _hasGeneratedNewCode.value = result.data
            }
            Resource.Status.ERROR -> {
                onProcessResultError(result.message.orEmpty())
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> {}
        }
    }

    private fun processNearbyStores(result: Resource<ViaCashNearbyPlaceData>){
        when(result.status){
            Resource.Status.SUCCESS -> {
                _drawPlaces.value = result.data
            }
            Resource.Status.ERROR -> {
                onProcessResultError(result.message.orEmpty())
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> {}
        }
    }

    private fun onProcessResultError(message: String) {
        // Callers pass an empty string when the result has no message.
        _errorMessage.value = UiStateViewModel.ErrorMessage.Text(message)
    }

    override fun resetFlowValueStates() {
        // The base reset runs first, then the three own flows are cleared so observers do not act
        // again on old results.
        super.resetFlowValueStates()
        _isCodeDeleted.value = false
        _hasGeneratedNewCode.value = null
        _drawPlaces.value = null
    }
}
