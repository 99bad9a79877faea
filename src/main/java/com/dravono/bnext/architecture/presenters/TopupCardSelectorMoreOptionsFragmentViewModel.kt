/*
 * Wraps the card service's callbacks for listing and deleting cards as suspend functions that
 * return a Resource for callers to await. Both functions switch to ioDispatcher and suspend until
 * a callback resumes them. This ViewModel publishes no state of its own from these calls.
 * removeCard reloads the cards before it reports a successful deletion, and it returns the delete
 * response rather than the reloaded list.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import api.services.CardService
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.CardElement
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.CardsResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TopupCardSelectorMoreOptionsFragmentViewModel(private val cardsRepository: CardService,
                                                    private val ioDispatcher: CoroutineDispatcher): UiStateViewModel() {

    /**
     * Maps success, authentication error and failure to the matching Resource. The failure's code,
     * message and details are dropped.
     */
    suspend fun refreshCards(userId: String): Resource<CardsResponse> = withContext(ioDispatcher) {
        suspendCoroutine { continuation ->
            cardsRepository.getCards(userId, object: ApiCallback<CardsResponse>() {
                override fun onSuccess(response: CardsResponse) {
                    continuation.resume(Resource.success(response))
                }

                override fun onAuthenticationError() {
                    continuation.resume(Resource.authenticationError())
                }

                override fun onFailure(code: Int, message: String?, details: String?, data: Any?) {
                    continuation.resume(Resource.error())
                }
            })
        }
    }

    /**
     * The card is identified to the service by its token.
     */
    suspend fun removeCard(userId: String, card: CardElement): Resource<BaseErrorResponse> = withContext(ioDispatcher) {
        suspendCoroutine { continuation ->
            cardsRepository.deleteCard(userId, card.token, object: ApiCallback<BaseErrorResponse>() {
                override fun onSuccess(response: BaseErrorResponse) {
                    // Reload the card list before reporting the removal as done
                    viewModelScope.launch {
                        refreshCards(userId)
                        // Resumes only after refreshCards returns, whatever that reload's status
                        // was. So a failed reload still reports the removal as a success.
                        continuation.resume(Resource.success(response))
                    }
                }

                // Authentication errors and failures resume at once, without reloading the cards.
                override fun onAuthenticationError() {
                    continuation.resume(Resource.authenticationError())
                }

                override fun onFailure(code: Int, message: String?, details: String?, data: Any?) {
                    continuation.resume(Resource.error())
                }
            })
        }
    }
}
