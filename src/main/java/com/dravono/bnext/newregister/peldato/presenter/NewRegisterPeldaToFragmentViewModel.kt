/*
 * Calls the register repository's peldaTo for the current user's idApi and then marks the step as
 * selected. peldaTo runs in viewModelScope, sets the shared loading flag around the repository
 * call only, and sends the Resource status to the error, authentication or selected flows. On
 * success the user's cards are read again, with UserCardsCallback turning CardService's callback
 * into a suspension. resetFlowValueStates clears this class's flows after the base reset.
 */
package com.dravono.bnext.newregister.peldato.presenter

import androidx.lifecycle.viewModelScope
import api.services.CardService
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.architecture.models.local.NewCardShippingMethodsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.dravono.bnext.architecture.models.remote.BnextCardsResponse
import com.dravono.bnext.newregister.process.presenter.UserCardsCallback
import kotlin.coroutines.suspendCoroutine
import app.network.callback.Resource
import app.repository.NewRegisterRepository

class NewRegisterPeldaToFragmentViewModel(
    val registerRepository: NewRegisterRepository,
    private val cardsRepository: CardService
) : UiStateViewModel() {

    private val _selected = MutableStateFlow(false)
    val selected: StateFlow<Boolean> = _selected

    private val _availableCards = MutableStateFlow<AvailableCardsData?>(null)
    val availableCards: StateFlow<AvailableCardsData?> = _availableCards

    private val _shippingMethods = MutableStateFlow<NewCardShippingMethodsData?>(null)
    val shippingMethods: StateFlow<NewCardShippingMethodsData?> = _shippingMethods

    fun peldaTo() {
        viewModelScope.launch {
            _loading.value = true
            // Loading covers this call only; it is already false when the card reload below runs.
            val result = registerRepository.peldaTo(UserData.INSTANCE.idApi)
            _loading.value = false
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // The card chosen is issued now: the cards are read again for the success screen.
                    val cards: Resource<BnextCardsResponse> = suspendCoroutine { continuation ->
                        cardsRepository.getBnextCards(UserData.INSTANCE.idApi, UserCardsCallback(continuation))
                    }
                    // If the reload fails, data is null and nothing is populated, yet selected is
                    // still set.
                    cards.data?.populateBnextCards()
                    // Set only after the reload resumes, so observers of selected react after any
                    // population.
                    _selected.value = true
                }
                // The repository message is passed on as is, even when it is null.
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message)
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }

    /**
     * The base reset runs first, then selected goes back to false and both optional flows back to
     * null.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _selected.value = false
        _availableCards.value = null
        _shippingMethods.value = null
    }
}
