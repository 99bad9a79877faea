/*
 * Login and logout through doCall, plus a callback login through RequestHelper. Both login forms
 * send the same credentials together with SOURCE, DEVICE_TYPE and the device's Build.MODEL, and
 * both map the answer with NewLoginDataMapper. Logout has no payload and maps to Unit.
 */
package app.datasource.remote

import android.os.Build
import app.address.api.AuthApi
import app.mapping.NoDataMapper
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.LogoutRequest
import com.dravono.bnext.architecture.models.local.NewLoginData
import com.dravono.bnext.architecture.models.local.mappers.NewLoginDataMapper
import retrofit2.Retrofit

/**
 * Login with user name (phone with prefix) and password, and logout. The login form names this app
 * as the source and this device as the one logging in.
 */
class NewLoginDatasourceRemote(retrofitPublicAPI: Retrofit) : SuspendRemoteDatasource() {

    private val api = retrofitPublicAPI.create(AuthApi::class.java)

    /**
     * The first argument is null. The app source, platform and model name go with the credentials.
     */
    suspend fun login(userName: String, password: String): Resource<NewLoginData> =
        doCall(prefix = "login", retrofitCall = {
            api.login(null, userName, password, SOURCE, DEVICE_TYPE, Build.MODEL)
        }, mapper = NewLoginDataMapper())

    /**
     * Callback form of login. A null password is sent as an empty string.
     */
    fun loginWithCallback(userName: String, password: String?, callback: ApiCallback<NewLoginData>) =
        RequestHelper.request(
            source = this,
            operationName = "login",
            request = api.loginCall(null, userName, password.orEmpty(), SOURCE, DEVICE_TYPE, Build.MODEL),
            callback = callback,
            mapper = NewLoginDataMapper()
        )

    /**
     * userId and request are passed as given, and success carries no data.
     */
    suspend fun logout(userId: String, request: LogoutRequest): Resource<Unit> =
        doCall(prefix = "logout", retrofitCall = { api.logout(userId, request) }, mapper = NoDataMapper())

    companion object {
        // Constants sent with each login to describe the caller.
        const val SOURCE = "APP"
        const val DEVICE_TYPE = "ANDROID"
    }
}
