/*
 * Loads the current user's cards through CardService's callback API and exposes them in a nullable
 * flow. getUserCards wraps the call with suspendCoroutine and UserCardsCallback, so the coroutine
 * waits for exactly the callback that resumes it. Loading is true for the whole wait, and the
 * status is mapped to the cards, error or authentication flows. resetFlowValueStates returns cards
 * to null after the base reset.
 */
package com.dravono.bnext.newregister.process.presenter

import androidx.lifecycle.viewModelScope
import api.services.CardService
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.BnextCardsResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import kotlin.coroutines.suspendCoroutine

class NewRegisterProcessFragmentViewModel(
    val repository: CardService
) : UiStateViewModel() {

    private val _cards = MutableStateFlow<BnextCardsResponse?>(null)
    val cards: StateFlow<BnextCardsResponse?> = _cards

    fun getUserCards() {
        viewModelScope.launch {
            _loading.value = true
            // The repository reports through a callback, so the call is wrapped into a suspension.
            val result: Resource<BnextCardsResponse> = suspendCoroutine { continuation ->
                repository.getBnextCards(
                    userId = UserData.INSTANCE.idApi,
                    callback = UserCardsCallback(continuation)
                )
            }
            // Loading is cleared only after the callback resumes, whatever the outcome.
            _loading.value = false
            when (result.status) {
                // A success with no data counts as an error with no message text.
                Resource.Status.SUCCESS -> result.data?.let { _cards.value = it }
                    ?: run { _errorMessage.value = ErrorMessage.Text(null) }
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message)
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }

    /**
     * Clearing cards makes a later screen start from null instead of the old list.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _cards.value = null
    }
}
