/*
 * Adapts the ApiCallback events of a cards request into one resume of a waiting coroutine, turning
 * each event into a success, authentication error or error Resource.
 */
package com.dravono.bnext.newregister.process.presenter

import com.dravono.bnext.architecture.models.remote.BnextCardsResponse
import app.network.callback.ApiCallback
import app.network.callback.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UserCardsCallback(
    private val continuation: Continuation<Resource<BnextCardsResponse>>
) : ApiCallback<BnextCardsResponse>() {

    override fun onSuccess(response: BnextCardsResponse) {
        continuation.resume(Resource.success(response))
    }

    override fun onAuthenticationError() {
        continuation.resume(Resource.authenticationError())
    }

    /**
     * The code, body and throwable are dropped; only the message reaches the Resource.
     */
    override fun onFailure(code: Int, message: String?, body: String?, throwable: Any?) {
        continuation.resume(Resource.error(message))
    }
}
