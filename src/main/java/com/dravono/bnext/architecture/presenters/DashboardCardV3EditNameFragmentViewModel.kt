/*
 * Renames a card and reports the outcome through flows. updateCardName raises the inherited
 * loading flag, sends the new name for the card cardMp under the current user's API id, then
 * clears the flag and passes the result to handleResult. Success sets nameUpdatedFlow; errors go
 * to the inherited error or authentication flags.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.UpdateCardNameRequest
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import api.services.CardService

class DashboardCardV3EditNameFragmentViewModel(
    private val repository: CardService,
) : UiStateViewModel() {

    /**
     * Stays true after the first success, so a StateFlow collector sees no new emission for a
     * second rename.
     */
    private val nameUpdatedState = MutableStateFlow(false)
    val nameUpdatedFlow: StateFlow<Boolean> = nameUpdatedState

    fun updateCardName(cardMp: String, cardName: String) {
        viewModelScope.launch {
            _loading.value = true

            val result = repository.updateCardName(
                UserData.INSTANCE.idApi,
                cardMp,
                UpdateCardNameRequest(cardName),
            )

            _loading.value = false
            handleResult(result)
        }
    }

    private fun handleResult(result: Resource<Unit>) {
        when (result.status) {
            Resource.Status.SUCCESS -> nameUpdatedState.value = true
            Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Text(result.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }
}
