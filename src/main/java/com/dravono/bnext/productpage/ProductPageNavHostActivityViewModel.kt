/*
 * Loads one product page into the productPage StateFlow that the activity collects, choosing the
 * repository call by ProductType. LOYALTY is the only type, so every load goes to
 * PayleadRepository.getPayleadOffer.
 */
package com.dravono.bnext.productpage

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.PayleadRepository
import com.dravono.bnext.architecture.models.local.ProductPageData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads the page of one product: for LOYALTY, the rewards offer with its toolbar, sections and
 * store button.
 */
class ProductPageNavHostActivityViewModel(private val payleadRepository: PayleadRepository) : UiStateViewModel() {

    private val _productPage = MutableStateFlow<ProductPageData?>(null)
    val productPage: StateFlow<ProductPageData?> = _productPage

    fun loadProduct(type: ProductType, userId: String, productId: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = when (type) {
                ProductType.LOYALTY -> payleadRepository.getPayleadOffer(userId, productId)
            }
            _loading.value = false
            when (result.status) {
                // A success without data still publishes an empty ProductPageData, so the screen
                // binds defaults instead of staying blank. An error shows a text message, and any
                // status other than the three handled is ignored.
                Resource.Status.SUCCESS -> _productPage.value = result.data ?: ProductPageData()
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }
}
