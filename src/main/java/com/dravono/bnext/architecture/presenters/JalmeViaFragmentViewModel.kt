/*
 * Fetches the crypto dashboard from the marketplace service and publishes its URL through urlFlow,
 * with the inherited loading flag set during the call.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import api.services.MarketplaceService

class JalmeViaFragmentViewModel(
    private val marketplaceV2Repository: MarketplaceService,
) : UiStateViewModel() {

    private val urlState = MutableStateFlow<String?>(null)
    val urlFlow: StateFlow<String?> = urlState

    fun launchCryptoUrl() {
        viewModelScope.launch {
            _loading.value = true

            val result = marketplaceV2Repository.getCryptoDashboard()

            _loading.value = false

            when (result.status) {
                Resource.Status.SUCCESS -> {
                    val data = result.data
                    // A success without data or without a url is handled like a failure, so
                    // urlFlow keeps its previous value.
                    if (data?.url != null) {
                        urlState.value = result.data.url
                    } else {
                        _errorMessage.value = UiStateViewModel.ErrorMessage.Text("")
                    }
                }
                Resource.Status.ERROR -> {
                    // The service message is dropped here; in both failure paths the UI gets an
                    // empty text error.
                    _errorMessage.value = UiStateViewModel.ErrorMessage.Text("")
                }
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> {}
            }
        }
    }
}
