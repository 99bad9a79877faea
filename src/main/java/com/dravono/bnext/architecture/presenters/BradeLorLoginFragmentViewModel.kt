/*
 * Logs a user in by phone and password on the view-model scope. It raises the inherited loading
 * flag around the service call. It then turns the returned Resource status into one of three
 * observable flags: navigate, error or authentication error.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.dravono.bnext.architecture.models.local.NewLoginData
import com.dravono.bnext.common.di.UiStateViewModel
import api.services.LoginService
import kotlinx.coroutines.launch

class BradeLorLoginFragmentViewModel(
	private val newLoginRepository: LoginService
) : UiStateViewModel() {

	/**
	 * Becomes true once a login succeeds. Nothing in this class sets it back to false.
	 */
	private val _navigate = MutableStateFlow(false)
	val navigate: StateFlow<Boolean> = _navigate

	private val _errorSignal = MutableStateFlow(false)
	val errorSignal: StateFlow<Boolean> = _errorSignal

	fun login(phone: String, password: String) {
		viewModelScope.launch {
			_loading.value = true
			val result = newLoginRepository.loginWithPhone(phone, password)
			_loading.value = false
			applyLoginResult(result)
		}
	}

	/**
	 * Any status other than the three handled ones changes no flag.
	 */
	private fun applyLoginResult(result: Resource<NewLoginData>) {
		when (result.status) {
			Resource.Status.SUCCESS -> {
				_navigate.value = true
			}

			Resource.Status.ERROR -> _errorSignal.value = true
			Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
			else -> {}
		}
	}

	/** Also clears the wrong-password signal, so a second wrong password shows the error again. */
	override fun resetFlowValueStates() {
		// The base reset runs first, and the error flag is cleared after it.
		super.resetFlowValueStates()
		_errorSignal.value = false
	}
}
