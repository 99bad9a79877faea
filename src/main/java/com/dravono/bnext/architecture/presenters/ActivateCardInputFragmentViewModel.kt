package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import app.network.callback.ApiCallback
import app.repository.CardsRepository
import com.dravono.bnext.architecture.models.local.CheckMpValidityRequest
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Checks the activation code printed with a new card; a valid code lets the screen go on to set
 * the card's PIN, which activates it.
 */
class ActivateCardInputFragmentViewModel(private val cardsRepository: CardsRepository) : UiStateViewModel() {

    private val activation = MutableStateFlow(false)
    private val loadingState = MutableStateFlow(false)
    private val error = MutableStateFlow("")

    fun activationFlow(): Flow<Boolean> = activation

    fun loadingFlow(): Flow<Boolean> = loadingState

    fun errorFlow(): Flow<String> = error

    fun submitPin(userId: String, isMigration: Boolean, code: String?) {
        activation.value = false
        error.value = ""
        loadingState.value = true
        viewModelScope.launch {
            cardsRepository.checkMpValidity(userId, CheckMpValidityRequest(isMigration, code ?: ""), object : ApiCallback<Unit>() {
                override fun onSuccess(data: Unit?) {
                    loadingState.value = false
                    activation.value = true
                }

                override fun onAuthenticationError() {
                    loadingState.value = false
                    _authenticationError.value = true
                }

                override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                    loadingState.value = false
                    // A blank message is never shown by the screen, so one is always given.
                    error.value = if (message.isNullOrBlank()) code.toString() else message
                }
            })
        }
    }
}
