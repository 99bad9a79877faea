/*
 * Declares two login routes, email and password through an ApiCallback or phone number and
 * password as a suspending Resource, both yielding NewLoginData.
 */
package api.services

import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.NewLoginData

interface LoginService {

  fun loginWithCredentials(
    email: String,
    password: String,
    callback: ApiCallback<NewLoginData>
  )

  suspend fun loginWithPhone(
    phoneNumber: String,
    password: String
  ): Resource<NewLoginData>
}
