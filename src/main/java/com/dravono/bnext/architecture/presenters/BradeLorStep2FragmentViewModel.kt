/*
 * Runs the second step of a card flow. changePin and activateCard each set the inherited loading
 * flag and send one request through CardService with an ApiCallback. Every callback branch clears
 * loading before it publishes a result. Success raises navigate, an authentication error raises
 * the inherited authentication flag, and any other failure posts requestCode as a text error
 * message. navigate stays true until resetFlowValueStates clears it, and a StateFlow skips a value
 * equal to its current one, so a second success is only seen after that reset.
 */
package com.dravono.bnext.architecture.presenters

import com.dravono.bnext.architecture.models.local.ActivateCardRequest
import com.dravono.bnext.architecture.models.local.ChangePinRequest
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import com.dravono.bnext.common.di.UiStateViewModel
import api.services.CardService
import app.network.callback.ApiCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BradeLorStep2FragmentViewModel(
    private val cardsRepository: CardService
) : UiStateViewModel() {

    /**
     * Starts false; the two success callbacks set it to true, and only resetFlowValueStates sets
     * it back to false.
     */
    private val _navigate = MutableStateFlow(false)
    val navigate: StateFlow<Boolean> = _navigate

    fun changePin(pin: String, mp: String) {
        _loading.value = true

        // The same pin fills both fields of the request.
        val pinData = ChangePinRequest(pin, pin)

        // The result arrives through the callback, so loading stays true until one of its three
        // branches runs.
        cardsRepository.bradeLor(
            UserData.INSTANCE.idApi,
            mp,
            pinData,
            object : ApiCallback<NoDataResponse>() {
                override fun onSuccess(response: NoDataResponse) {
                    _loading.value = false
                    _navigate.value = true
                }

                override fun onAuthenticationError() {
                    _loading.value = false
                    _authenticationError.value = true
                }

                override fun onFailure(
                    errorCode: Int,
                    requestCode: String?,
                    errorText: String?,
                    errorMessage: Any?
                ) {
                    _loading.value = false
                    // requestCode may be null, and it becomes the text of the error message as it
                    // is.
                    this@BradeLorStep2FragmentViewModel._errorMessage.value =
                        ErrorMessage.Text(requestCode)

                }

            }
        )
    }

    fun activateCard(pin: String, mp: String) {
        _loading.value = true

        // mp goes first here, and pin fills both of the other fields, unlike changePin, where mp
        // is passed to bradeLor on its own.
        val pinData = ActivateCardRequest(mp, pin, pin)

        cardsRepository.activateCard(
            UserData.INSTANCE.idApi,
            pinData,
            object : ApiCallback<BaseErrorResponse>() {
                override fun onSuccess(response: BaseErrorResponse) {
                    _loading.value = false
                    _navigate.value = true
                }

                override fun onAuthenticationError() {
                    _loading.value = false
                    _authenticationError.value = true
                }

                override fun onFailure(
                    errorCode: Int,
                    requestCode: String?,
                    errorText: String?,
                    errorMessage: Any?
                ) {
                    _loading.value = false
                    this@BradeLorStep2FragmentViewModel._errorMessage.value =
                        ErrorMessage.Text(requestCode)

                }

            }
        )
    }

    /**
     * Calls the parent reset first, then clears navigate so that a later success can emit true
     * again.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()

        _navigate.value = false
    }
}
