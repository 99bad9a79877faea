/*
 * Loads a card's encrypted details from CardService in a coroutine and exposes them through
 * cardDetails, which starts as an empty GetCardEncryptedDetailsData. fetchEncryptedCardDetails
 * wraps the suspend call in the inherited loading flag. It then hands the Resource to
 * handleDetailsResult, which maps its status onto new details, a text error or the authentication
 * flag.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import api.services.CardService
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.GetCardEncryptedDetailsData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DashboardCardV3DetailFragmentViewModel(private val repository: CardService) :
    UiStateViewModel() {

    private val _cardDetaisl = MutableStateFlow(GetCardEncryptedDetailsData())
    val cardDetails: StateFlow<GetCardEncryptedDetailsData> = _cardDetaisl

    private fun handleDetailsResult(result: Resource<GetCardEncryptedDetailsData>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // A success with null data replaces the previous details with a fresh empty
                // object.
                _cardDetaisl.value = (result.data ?: GetCardEncryptedDetailsData())
            }

            Resource.Status.ERROR -> {
                // A null message is posted as an empty string.
                _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> Unit

        }
    }

    fun fetchEncryptedCardDetails(userId: String, cardMp: String) {
        viewModelScope.launch {
            _loading.value = true

            // Runs in viewModelScope, so the coroutine is cancelled when the view model is
            // cleared.
            val result = repository.getCardEncryptedDetails(userId, cardMp)

            // Loading is cleared before the result is applied, so observers see loading end just
            // before the new state arrives.
            _loading.value = false
            handleDetailsResult(result)
        }
    }
}
