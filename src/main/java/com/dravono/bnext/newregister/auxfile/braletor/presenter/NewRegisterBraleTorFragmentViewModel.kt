/*
 * Uploads an auxiliary document through the repository and turns the outcome into UI state.
 * sendBill launches a coroutine and sets the inherited loading flag only while the repository call
 * runs. handleResult then maps the status: success sets billSent to true, an error publishes its
 * message, an authentication error raises that flag, and any other status changes nothing.
 */
package com.dravono.bnext.newregister.auxfile.braletor.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.repository.NewRegisterRepository

class NewRegisterBraleTorFragmentViewModel(
    private val newRegisterRepository: NewRegisterRepository
) : UiStateViewModel() {

    /**
     * Starts false and is only ever set to true, so once an upload succeeds, observers keep seeing
     * true.
     */
    private val _billSent = MutableStateFlow(false)
    val billSent: StateFlow<Boolean> = _billSent

    private fun handleResult(result: Resource<Unit>) {
        when (result.status) {
            Resource.Status.SUCCESS -> _billSent.value = true

            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message)

            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true

            else -> {

            }
        }
    }

    /**
     * Sends the bill file through the repository
     */
    fun sendBill(fileName: String, type: String, file: ByteArray) {
        viewModelScope.launch {
            _loading.value = true
            // The user id is read from the UserData singleton, not passed in by the caller.
            val result = newRegisterRepository.sendForeignDocumentation(fileName, UserData.INSTANCE.idApi, type, file)
            _loading.value = false
            handleResult(result)
        }
    }
}
