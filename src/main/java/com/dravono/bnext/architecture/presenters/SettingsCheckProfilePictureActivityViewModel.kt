/*
 * Uploads a picture as the user's document and reports the outcome through state flows.
 * uploadPicture sets loading and then calls the user service with a callback. Each callback
 * outcome clears loading and then sets one flag: uploaded, the inherited authentication error, or
 * the inherited error message.
 */
package com.dravono.bnext.architecture.presenters

import api.services.UserService
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Uploads the picture the user took or picked as the new profile photo.
 */
class SettingsCheckProfilePictureActivityViewModel(private val userService: UserService) : UiStateViewModel() {

    /** Null until an upload finishes; true once the photo is stored. */
    private val _uploaded = MutableStateFlow<Boolean?>(null)
    /**
     * This is a read-only view of the same flow, so screens observe uploads here but can only
     * change the value through this class.
     */
    val uploaded: StateFlow<Boolean?> = _uploaded

    fun uploadPicture(picture: ByteArray) {
        // Loading is raised before the request, so the screen shows progress until one of the
        // callbacks below lowers it.
        _loading.value = true
        userService.uploadDocument(picture, object : ApiCallback<BaseErrorResponse>() {
            override fun onSuccess(data: BaseErrorResponse?) {
                _loading.value = false
                // The value moves from null to true on the first success. After that it stays
                // true, and later successes emit nothing new.
                _uploaded.value = true
            }

            override fun onAuthenticationError() {
                _loading.value = false
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                _loading.value = false
                // A failure without a message still publishes an error, with empty text. The code,
                // error code and error data are dropped.
                _errorMessage.value = ErrorMessage.Text(message ?: "")
            }
        })
    }
}
