/*
 * Requests the scan SDK credentials on each loadCredentials call and exposes the outcome as two
 * StateFlows that the scan screen collects. credentials is set only when a non-empty licence
 * arrives, and credentialsError is set on a failure or an empty answer. Loading and authentication
 * errors go to the shared UiStateViewModel flows.
 */
package com.dravono.bnext.norsavio.scan.presenter

import api.services.NorsavioService
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.NorsavioCredentialsResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Fetches the licence and scan server the document scan SDK is started with. */
class NewRegisterNorsaVioFragmentViewModel(
    private val norsavioService: NorsavioService
) : UiStateViewModel() {

    private val _credentials = MutableStateFlow<NorsavioCredentialsResponse?>(null)
    val credentials: StateFlow<NorsavioCredentialsResponse?> = _credentials

    private val _credentialsError = MutableStateFlow(false)
    val credentialsError: StateFlow<Boolean> = _credentialsError

    fun loadCredentials() {
        _loading.value = true
        norsavioService.getNorsavioCredentials(false, object : ApiCallback<NorsavioCredentialsResponse>() {
            override fun onSuccess(data: NorsavioCredentialsResponse?) {
                _loading.value = false
                // A null answer, or a null or empty licence, counts as a failure. The server field
                // is not checked here and is passed on as it is.
                if (data?.license.isNullOrEmpty()) _credentialsError.value = true else _credentials.value = data
            }

            override fun onAuthenticationError() {
                _loading.value = false
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                _loading.value = false
                _credentialsError.value = true
            }
        })
    }
}
