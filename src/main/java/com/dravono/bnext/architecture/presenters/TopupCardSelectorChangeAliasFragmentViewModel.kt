/*
 * Changes a card's alias through the card service and publishes the outcome as UI state.
 * changeTopUpCardAlias starts a coroutine in viewModelScope and sets the loading flag. It then
 * waits on changeTokenizedCardAlias, which turns the service callback into a suspend call on
 * ioDispatcher. handleResult maps the returned status onto topUpCardData, the error message or the
 * authentication flag, and loading is cleared only after that.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import api.services.CardService
import app.network.callback.ApiCallback
import app.network.callback.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.dravono.bnext.architecture.models.remote.TopUpCardResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TopupCardSelectorChangeAliasFragmentViewModel(private val repository: CardService,
                                                    private val ioDispatcher: CoroutineDispatcher): UiStateViewModel() {

    /**
     * Holds the inner data of the latest successful response. It stays null until the first
     * success, and error or authentication results leave it unchanged.
     */
    private val _topUpCardData = MutableStateFlow<TopUpCardResponse.TopUpCardResponseData?>(null)
    val topUpCardData: StateFlow<TopUpCardResponse.TopUpCardResponseData?> = _topUpCardData

    private suspend fun changeTokenizedCardAlias(userId: String, cardId: String, cardAlias: String): Resource<TopUpCardResponse>  = withContext(ioDispatcher) {
        // The call suspends until one of the three overrides resumes it, and each override resumes
        // once. The failure's code, message and details are not passed into Resource.error().
        suspendCoroutine { continuation ->
            repository.topUpCard(userId, cardId, cardAlias, object: ApiCallback<TopUpCardResponse>() {
                override fun onSuccess(response: TopUpCardResponse) {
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
     * Any status other than the three handled here changes no state.
     */
    private fun handleResult(result: Resource<TopUpCardResponse>) {
        when(result.status) {
            Resource.Status.SUCCESS -> {
                // Stores the nested data field, so a success whose response has no data sets the
                // flow back to null.
                _topUpCardData.value = result.data?.data
            }
            Resource.Status.ERROR -> {
                // The error text comes from the result's message, with a fallback when that
                // message is null.
                this._errorMessage.value = ErrorMessage.Text(result.message ?:"")
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                this._authenticationError.value = true
            }
            else -> {}
        }
    }

    fun changeTopUpCardAlias(userId: String, cardId: String, cardAlias: String) {
        viewModelScope.launch {
            this@TopupCardSelectorChangeAliasFragmentViewModel._loading.value = true
            // Suspends here, so handleResult and the loading reset run only after the service has
            // answered.
            val result = changeTokenizedCardAlias(userId, cardId, cardAlias)
            handleResult(result)
            this@TopupCardSelectorChangeAliasFragmentViewModel._loading.value = false
        }
    }
}
