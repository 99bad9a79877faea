/*
 * Loads loyalty screen info from the repository and exposes it as a state flow. Each fetch runs in
 * the view model scope and sets the inherited loading flag around the repository call. The result
 * is then routed by status to the info flow, an error message or an authentication flag.
 */
package com.dravono.bnext.loyalty.info

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.RenreToData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.repository.PayleadRepository
import app.network.callback.Resource
import app.network.callback.Resource.Status.AUTHENTICATION_ERROR
import app.network.callback.Resource.Status.ERROR
import app.network.callback.Resource.Status.SUCCESS

class RenreToFragmentViewModel constructor(
    private val repository: PayleadRepository
) : UiStateViewModel() {

    /**
     * Starts with a default RenreToData, which collectors receive at once before any fetch.
     */
    private val _info: MutableStateFlow<RenreToData> = MutableStateFlow(RenreToData())

    val infoFlow: StateFlow<RenreToData>
        get() = this._info

    /**
     * Fetch Payleads loyalty screen info.
     */
    fun getPayleadInfo() {
        viewModelScope.launch {

            // Loading is reset before the result is dispatched, so observers see loading end
            // before data or an error arrives.
            _loading.value = true
            val response = repository.getPayleadInfo()
            _loading.value = false

            handleResult(response)
        }
    }

    private fun handleResult(result: Resource<RenreToData>) {
        when (result.status) {
            // A success without data falls back to a default RenreToData.
            SUCCESS -> _info.value = result.data ?: RenreToData()
            // A missing error message becomes empty text rather than null.
            ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Text(result.message ?: "")
            AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

}
