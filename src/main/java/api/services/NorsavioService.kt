/*
 * Declares one callback-based call that fetches credentials, given an isLogin flag.
 */
package api.services

import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.NorsavioCredentialsResponse

interface NorsavioService {
  fun getNorsavioCredentials(
    isLogin: Boolean,
    callback: ApiCallback<NorsavioCredentialsResponse>
  )
}
