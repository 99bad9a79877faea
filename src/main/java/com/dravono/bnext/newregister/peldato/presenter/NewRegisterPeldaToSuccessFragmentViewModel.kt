/*
 * Asks CardService to create an opaque payment card for a card UUID and publishes it together with
 * the name and last digits the caller gave. Loading is on only while the request runs, and the
 * status is sent to the inherited error and authentication flows as in the other screens.
 */
package com.dravono.bnext.newregister.peldato.presenter

import androidx.lifecycle.viewModelScope
import api.services.CardService
import com.dravono.bnext.architecture.models.local.OpaquePaymentCardData
import com.dravono.bnext.architecture.models.local.OpaquePaymentCardRequest
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource

class NewRegisterPeldaToSuccessFragmentViewModel(
    val repository: CardService
) : UiStateViewModel() {

    /**
     * Starts from a default OpaquePaymentCardData, so observers get a value before any request.
     */
    private val _opaqueCard = MutableStateFlow(OpaquePaymentCardData())
    val opaqueCard: MutableStateFlow<OpaquePaymentCardData> = _opaqueCard

    fun getOpaquePaymentCard(cardUuid: String, cardName: String, cardLastDigits: String) {
        viewModelScope.launch {
            _loading.value = true
            // Only the UUID and a default request are sent; name and digits stay local.
            val result = repository.createOpaquePaymentCard(cardUuid, OpaquePaymentCardRequest())
            _loading.value = false
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    val payload = result.data
                    // A null payload or null field gives an empty string, and the card is still
                    // published.
                    _opaqueCard.value = OpaquePaymentCardData(
                        payload?.opaquePaymentCard.orEmpty(),
                        cardName,
                        cardLastDigits,
                    )
                }

                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message)
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }
}
