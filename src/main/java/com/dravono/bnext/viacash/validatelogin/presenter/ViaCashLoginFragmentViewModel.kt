/*
 * Runs a phone-and-password login through LoginService on viewModelScope and turns the returned
 * Resource status into two boolean StateFlows, navigate and showError, which the screen observes.
 * Once set, both flags stay true until resetFlowValueStates puts them back to false.
 */
package com.dravono.bnext.viacash.validatelogin.presenter

import androidx.lifecycle.viewModelScope
import api.services.LoginService
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.NewLoginData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ViaCashLoginFragmentViewModel(
    private val newLoginRepository: LoginService
) : UiStateViewModel() {
    private val _navigate = MutableStateFlow(false)
    val navigate: StateFlow<Boolean> = _navigate

    private val _showError = MutableStateFlow(false)
    val showError: StateFlow<Boolean> = _showError

    /**
     * SUCCESS raises navigate, and ERROR and AUTHENTICATION_ERROR both raise showError. Any other
     * status leaves both flags unchanged.
     */
    private fun processResulst(resource: Resource<NewLoginData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                _navigate.value = true
            }
            Resource.Status.ERROR -> {
                _showError.value = true
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _showError.value = true
            }
            else -> {  }
        }
    }

    fun login(phone:String, password:String) {
        viewModelScope.launch {
            _loading.value = true
            processResulst(newLoginRepository.loginWithPhone(phone,password))
            _loading.value = false
        }
    }

    /**
     * StateFlow drops an assignment equal to its current value, so without this reset a second
     * failed login would not emit showError true again.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _navigate.value = false
        _showError.value = false
    }
}
