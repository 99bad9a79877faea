/*
 * Bridges the callback-style ApiCallback for a resources request into a suspended coroutine.
 * Whichever outcome arrives resumes the held continuation with a Resource<Unit>, so the response
 * body is dropped and only status, message and data are kept.
 */
package com.dravono.bnext.architecture.presenters

import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.remote.ResourcesResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResourcesCallback(
    private val continuation: Continuation<Resource<Unit>>
) : ApiCallback<ResourcesResponse>() {

    override fun onSuccess(response: ResourcesResponse) {
        continuation.resume(Resource.success(Unit))
    }

    override fun onAuthenticationError() {
        continuation.resume(Resource.authenticationError())
    }

    override fun onFailure(status: Int, message: String?, body: String?, data: Any?) {
        continuation.resume(Resource.error(message, status, data = data))
    }
}
