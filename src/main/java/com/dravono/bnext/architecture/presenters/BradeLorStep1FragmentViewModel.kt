/*
 * Verifies a card PIN for the current user through a callback-based card service. Loading is shown
 * while the request runs. Success, authentication failure and other failures become navigate,
 * authentication-error or error-message state.
 */
package com.dravono.bnext.architecture.presenters

import app.datasource.remote.StringPublicAPIResponse
import app.network.callback.ApiCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.local.VerifyPinRequest
import com.dravono.bnext.common.di.UiStateViewModel
import api.services.CardService

class BradeLorStep1FragmentViewModel(
	private val cardsRepository: CardService
) : UiStateViewModel() {

	private val _navigate = MutableStateFlow(false)
	val navigate: StateFlow<Boolean> = _navigate

	/**
	 * No coroutine is used here. Each callback branch clears loading on its own, so a new branch
	 * must do the same.
	 */
	fun verifyPin(pin: String) {
		val data = VerifyPinRequest(pin)
		_loading.value = true
		// The user id is read from the shared UserData singleton at the moment of the call.
		cardsRepository.verifyCardPin(UserData.INSTANCE.idApi, data, object : ApiCallback<StringPublicAPIResponse>() {
			override fun onSuccess(result: StringPublicAPIResponse?) {
				_loading.value = false
				_navigate.value = true
			}

			override fun onAuthenticationError() {
				_loading.value = false
				_authenticationError.value = true
			}

			override fun onFailure(statusCode: Int, message: String?, errorCode: String?, error: Any?) {
				_loading.value = false
				// The server message may be null and is passed to the Text error as it is.
				_errorMessage.value = UiStateViewModel.ErrorMessage.Text(message)
			}
		})
	}

	override fun resetFlowValueStates() {
		super.resetFlowValueStates()
		// Clearing navigate lets a later successful check navigate again, because a StateFlow does
		// not emit a value equal to its current one.
		_navigate.value = false
	}
}
