/*
 * Reloads the orderable cards before the order is confirmed. It suspends on the card service's
 * callback and ends the same way on every outcome, so the caller resumes on success,
 * authentication error or failure alike. Only the two error outcomes change shared UI state; the
 * card data from a successful call is not stored here.
 */
package com.dravono.bnext.architecture.presenters

import api.services.CardService
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Order confirmation: refreshes the offered cards, whose prices the summary shows (the mapper
 * stores them in AvailableCardsData); a failure is published through errorMessage.
 */
class VelbeVioOrderConfirmationFragmentViewModel(
    private val cardService: CardService
) : UiStateViewModel() {

    suspend fun loadOrderConfirmation(userId: String) {
        // suspendCoroutine cannot be cancelled, so the caller stays suspended until the callback
        // fires. Each callback resumes exactly once, since a second resume would throw.
        suspendCoroutine { continuation ->
            cardService.getAvailableCards(userId, null, object : ApiCallback<AvailableCardsData>() {
                // Success sets no flow, so a screen learns of it only because this function
                // returns.
                override fun onSuccess(data: AvailableCardsData?) {
                    continuation.resume(Unit)
                }

                override fun onAuthenticationError() {
                    // The flag is set before resuming, so the caller already sees it when the
                    // function returns.
                    _authenticationError.value = true
                    continuation.resume(Unit)
                }

                override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                    // A null message becomes empty text, so the error is still published.
                    _errorMessage.value = ErrorMessage.Text(message ?: "")
                    continuation.resume(Unit)
                }
            })
        }
    }
}
