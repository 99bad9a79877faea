/*
 * Keeps the product page's state in flows that the screen collects: loadProduct fills the product,
 * and openForm asks the server to set up a form and hands back its page on one of two link flows.
 * Both calls share UiStateViewModel's loading, authentication and error flows through the two
 * private helpers, so every callback path clears loading. resetFlowValueStates puts all three
 * local flows back to their empty values.
 */
package com.dravono.bnext.architecture.presenters

import api.services.MarketplaceService
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.MarketplaceV2InitResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Marketplace product page: loads the product, and initialises its forms, whose page opens in the
 * in-app web view (internal) or the browser (external).
 */
class BaseMarketplaceProductDetailFragmentViewModel(private val marketplaceService: MarketplaceService) : UiStateViewModel() {

    /**
     * Stays null until a product has loaded, and again after a reset.
     */
    private val productInfoState = MutableStateFlow<MarketplaceV2ProductInfoResponse?>(null)
    /**
     * An empty string means no link; each successful openForm fills only one of this flow and
     * webLinkState.
     */
    private val externalLinkState = MutableStateFlow("")
    private val webLinkState = MutableStateFlow("")

    fun productInfoFlow(): StateFlow<MarketplaceV2ProductInfoResponse?> = productInfoState
    fun externalLinkFlow(): StateFlow<String> = externalLinkState
    fun webLinkFlow(): StateFlow<String> = webLinkState

    /**
     * Loading goes on before the request; success, authentication failure and failure each turn it
     * off.
     */
    fun loadProduct(productId: String) {
        _loading.value = true
        marketplaceService.getProductInfo(productId, object : ApiCallback<MarketplaceV2ProductInfoResponse>() {
            override fun onSuccess(data: MarketplaceV2ProductInfoResponse) {
                _loading.value = false
                productInfoState.value = data
            }

            // Failures share onAuthenticationFailure and onError, so both requests report errors
            // the same way.
            override fun onAuthenticationError() = onAuthenticationFailure()

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) = onError(message)
        })
    }

    fun openForm(url: String, isInternal: Boolean) {
        _loading.value = true
        marketplaceService.initMarketplace(url, object : ApiCallback<MarketplaceV2InitResponse>() {
            override fun onSuccess(data: MarketplaceV2InitResponse) {
                _loading.value = false
                val page = data.data.webViewUrl
                // A null or blank page becomes an error with empty text instead of a link;
                // otherwise isInternal picks the flow, e.g. isInternal false with page "p" sets
                // externalLinkState to "p".
                when {
                    page.isNullOrBlank() -> _errorMessage.value = ErrorMessage.Text("")
                    isInternal -> webLinkState.value = page
                    else -> externalLinkState.value = page
                }
            }

            override fun onAuthenticationError() = onAuthenticationFailure()

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) = onError(message)
        })
    }

    /**
     * Clears loading before raising the authentication flag.
     */
    private fun onAuthenticationFailure() {
        _loading.value = false
        _authenticationError.value = true
    }

    private fun onError(message: String?) {
        _loading.value = false
        // A null message becomes an empty text.
        _errorMessage.value = ErrorMessage.Text(message ?: "")
    }

    /**
     * A StateFlow drops a value equal to its current one, so opening the same form twice would not
     * reach the screen again until this puts the link back to "".
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        productInfoState.value = null
        externalLinkState.value = ""
        webLinkState.value = ""
    }
}
