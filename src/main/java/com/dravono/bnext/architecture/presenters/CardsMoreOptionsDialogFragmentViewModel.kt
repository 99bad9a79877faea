/*
 * Supports a card options dialog with two independent requests. The first asks the Google Pay
 * client for its token list and reports whether the given card is already tokenized. The second
 * requests an opaque payment card from the card service, raising loading around the call. It then
 * publishes the opaque card together with the card's name, last digits and token, or an error or
 * authentication signal.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.BnextCardData
import com.dravono.bnext.architecture.models.local.OpaquePaymentCardData
import com.dravono.bnext.architecture.models.local.OpaquePaymentCardRequest
import com.dravono.bnext.common.di.UiStateViewModel
import api.services.CardService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class CardsMoreOptionsDialogFragmentViewModel(
	private val cardsRepository: CardService
) : UiStateViewModel() {

	private fun applyOpaqueResult(
		result: Resource<OpaquePaymentCardData>,
		cardName: String,
		cardLastDigits: String,
		cardToken: com.google.android.gms.tapandpay.issuer.TokenInfo?
	) {
		when (result.status) {
			Resource.Status.SUCCESS -> {
				// A missing opaque value from the server becomes an empty string, so the card
				// details are still published.
				val opaquePaymentCard = result.data
				_opaqueCard.value = OpaquePaymentCardData(
					opaquePaymentCard?.opaquePaymentCard ?: "",
					cardName,
					cardLastDigits,
					cardToken
				)
			}

			Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Text(result.message ?: "")
			Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
			else -> {}
		}
	}

	/**
	 * Stays null until the first check finishes, so observers can tell "not yet checked" apart
	 * from false.
	 */
	private val _done = MutableStateFlow<Boolean?>(null)
	val done: StateFlow<Boolean?> = _done

	fun checkGooglePayCardsTokenization(tapAndPayClient: com.google.android.gms.tapandpay.TapAndPayClient, card: BnextCardData.BnextCard.BnextCardCore20Data) {
		viewModelScope.launch {
			// Suspends until TokenListCallback resumes the continuation when the listing task
			// completes.
			val isCardFound = suspendCoroutine { cont ->
				tapAndPayClient.listTokens().addOnCompleteListener(TokenListCallback(cont, card))
			}
			_done.value = isCardFound
		}
	}

	private val _opaqueCard = MutableStateFlow(OpaquePaymentCardData())
	val opaqueCard: StateFlow<OpaquePaymentCardData> = _opaqueCard

	fun getOpaquePaymentCard(cardUuid: String, cardName: String, cardLastDigits: String, cardToken: com.google.android.gms.tapandpay.issuer.TokenInfo?) {
		viewModelScope.launch {
			_loading.value = true
			// The request body is built with no arguments. The card uuid is what selects the card.
			val result = cardsRepository.createOpaquePaymentCard(cardUuid, OpaquePaymentCardRequest())
			_loading.value = false
			applyOpaqueResult(result, cardName, cardLastDigits, cardToken)
		}
	}
}
