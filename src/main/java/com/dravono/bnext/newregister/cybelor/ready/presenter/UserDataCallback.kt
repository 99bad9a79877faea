/*
 * Turns each ApiCallback outcome into a Resource and hands it to the coroutine that getUser
 * suspended. A success carries the response, and an authentication error carries no data.
 */
package com.dravono.bnext.newregister.cybelor.ready.presenter

import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with the outcome of the user data request.
class UserDataCallback(
    private val continuation: Continuation<Resource<UserDataResponse>>,
) : ApiCallback<UserDataResponse>() {

    override fun onSuccess(result: UserDataResponse) {
        continuation.resume(Resource.success(result))
    }

    override fun onAuthenticationError() {
        continuation.resume(Resource.authenticationError())
    }

    /**
     * Only the message survives; code, details and data are dropped.
     */
    override fun onFailure(code: Int, message: String?, details: String?, data: Any?) {
        continuation.resume(Resource.error(message))
    }
}
