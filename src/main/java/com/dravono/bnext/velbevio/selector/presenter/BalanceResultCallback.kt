/*
 * Turns a callback-style balance request into a coroutine result: each callback outcome resumes
 * the waiting continuation with a matching Resource of BalanceData.
 */
package com.dravono.bnext.velbevio.selector.presenter

import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.BalanceData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BalanceResultCallback(private val continuation: Continuation<Resource<BalanceData>>) :
  ApiCallback<BalanceData>() {
  override fun onFailure(
    responseCode: Int,
    msg: String?,
    body: String?,
    t: Any?,
  ) {
    continuation.resume(Resource.error(message = msg))
  }

  override fun onAuthenticationError() {
    continuation.resume(Resource.authenticationError())
  }

  /**
   * Success with null data resumes as an error with no message, so this callback only reports
   * SUCCESS with non-null data.
   */
  override fun onSuccess(data: BalanceData?) {
    data?.let {
      continuation.resume(Resource.success(data))
    } ?: run {
      continuation.resume(Resource.error())
    }
  }
}
