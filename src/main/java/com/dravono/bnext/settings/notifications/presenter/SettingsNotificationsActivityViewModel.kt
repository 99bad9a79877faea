/*
 * Sends a chosen channel list to the user repository inside viewModelScope and turns the result
 * into UI state. It raises the inherited loading flag around the call. On success it copies the
 * list into UserData.INSTANCE, so the local copy changes only after the server accepts it.
 */
package com.dravono.bnext.settings.notifications.presenter

import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.UpdateCommsRequest
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.launch

class SettingsNotificationsActivityViewModel(
    private val userRepository: UserRepository
    ) : UiStateViewModel(){

    /**
     * Error text falls back to an empty string when the response has no message; statuses other
     * than these three are ignored.
     */
    private fun handleUpdateResponse(response: Resource<Unit>, communicationChannels: List<String>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                UserData.INSTANCE.communicationChannels = communicationChannels
            }
            Resource.Status.ERROR -> {
                _errorMessage.value = ErrorMessage.Text(response.message ?: "")
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> Unit
        }
    }

    fun updateUserComms(channels: List<String>) {
        viewModelScope.launch {
            // Loading is cleared before the result is handled, so the spinner stops even when an
            // error or authentication state follows.
            _loading.value = true

            val updateCommsRequest = UpdateCommsRequest(UpdateCommsRequest.UpdateCommsRequestChannel(channels))
            // The request is keyed by the idApi stored in UserData.INSTANCE at the moment of the
            // call.
            val serviceResponse = userRepository.updateComms(UserData.INSTANCE.idApi, updateCommsRequest)

            _loading.value = false

            handleUpdateResponse(serviceResponse, channels)
        }
    }
}
