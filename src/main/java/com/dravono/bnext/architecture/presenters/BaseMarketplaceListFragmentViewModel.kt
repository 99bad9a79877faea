package com.dravono.bnext.architecture.presenters

import api.services.MarketplaceService
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.MarketplaceV2InitResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Marketplace category list: opening a form first initialises it on the server, which answers
 * with the page to show, in the browser or in the in-app web view.
 */
class BaseMarketplaceListFragmentViewModel(private val marketplaceService: MarketplaceService) : UiStateViewModel() {

    private val urlState = MutableStateFlow<String?>(null)
    private val webviewState = MutableStateFlow<Pair<String, String>?>(null)

    /** Page to open in the browser. */
    fun urlFlow(): StateFlow<String?> = urlState

    /** Title and page to open in the in-app web view. */
    fun webviewFlow(): StateFlow<Pair<String, String>?> = webviewState

    fun openForm(title: String, url: String, shouldOpenOnBrowser: Boolean) {
        _loading.value = true
        marketplaceService.initMarketplace(url, object : ApiCallback<MarketplaceV2InitResponse>() {
            override fun onSuccess(data: MarketplaceV2InitResponse) {
                _loading.value = false
                val page = data.data.webViewUrl
                if (page.isNullOrBlank()) {
                    _errorMessage.value = ErrorMessage.Text("")
                } else if (shouldOpenOnBrowser) {
                    urlState.value = page
                } else {
                    webviewState.value = title to page
                }
            }

            override fun onAuthenticationError() {
                _loading.value = false
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                _loading.value = false
                _errorMessage.value = ErrorMessage.Text(message ?: "")
            }
        })
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        urlState.value = null
        webviewState.value = null
    }
}
