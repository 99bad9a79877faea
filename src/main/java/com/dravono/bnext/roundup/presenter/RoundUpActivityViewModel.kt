/*
 * Loads the round-up multipliers and sends register or update requests through the repository,
 * publishing the results as state flows. Each public call launches a coroutine in viewModelScope
 * and sets the inherited loading flag around its single repository call. It then hands the
 * Resource to handle, which sends success to an action chosen by the caller and failures to the
 * inherited authentication or error-message state. Calls are not serialised, so two quick taps run
 * two requests, and saved is never set back to false in this class.
 */
package com.dravono.bnext.roundup.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.RoundUpRepository
import com.dravono.bnext.architecture.models.local.MultiplierInfoData
import com.dravono.bnext.architecture.models.local.RoundUpRegisterUserRequest
import com.dravono.bnext.architecture.models.local.UpdateRoundUpInfoUserRequest
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Round-up of card purchases into the crypto wallet: the multipliers offered, turning it on with
 * one (register), changing it or pausing it (update). saved turns true when a change is stored.
 */
class RoundUpActivityViewModel(
    private val repository: RoundUpRepository,
) : UiStateViewModel() {

    /**
     * null means the list is not loaded yet. After a successful load it holds the list, which is
     * empty when the response had no data, so the UI can tell the two cases apart.
     */
    private val _multipliers = MutableStateFlow<List<MultiplierInfoData>?>(null)
    val multipliers: StateFlow<List<MultiplierInfoData>?> = _multipliers

    private val _saved = MutableStateFlow(false)
    val saved: StateFlow<Boolean> = _saved

    fun loadMultipliers() {
        viewModelScope.launch {
            _loading.value = true
            val result = repository.getMultiplierInfo()
            _loading.value = false
            // The lambda reads result.data, and orEmpty turns a null payload into an empty list.
            handle(result) { _multipliers.value = result.data.orEmpty() }
        }
    }

    fun register(multiplier: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = repository.registerRoundUpUser(RoundUpRegisterUserRequest(multiplier))
            _loading.value = false
            handle(result) { _saved.value = true }
        }
    }

    /**
     * Both arguments go into the request as given, nulls included. For example, update(null,
     * false) sends a request with no multiplier and enabled set to false.
     */
    fun update(multiplier: String?, enabled: Boolean?) {
        viewModelScope.launch {
            _loading.value = true
            val result = repository.updateRoundUpInfoUser(UpdateRoundUpInfoUserRequest(multiplier, enabled))
            _loading.value = false
            handle(result) { _saved.value = true }
        }
    }

    /**
     * Every status other than SUCCESS and AUTHENTICATION_ERROR becomes a text error message, and a
     * null message is passed as empty text.
     */
    private fun handle(result: Resource<*>, onSuccess: () -> Unit) {
        when (result.status) {
            Resource.Status.SUCCESS -> onSuccess()
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
        }
    }
}
