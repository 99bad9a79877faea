/*
 * Login requests get a fixed "+34" prefix joined to the phone number, and then go to the remote
 * through either a callback or a suspend call. Logout reads the stored refresh token and sends it
 * with the phone number.
 */
package app.repository

import com.dravono.bnext.architecture.models.local.LogoutRequest
import com.dravono.bnext.architecture.models.local.NewLoginData
import api.services.LoginService
import app.datasource.remote.NewLoginDatasourceRemote
import app.navigation.BearerTokenStore
import app.navigation.CurrencyFormatter
import app.network.callback.ApiCallback
import app.network.callback.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * NEW LOGIN REPOSITORY
 *
 * Central place for login, logout and authentication data.
 */
class NewLoginRepository(
    private val remote: NewLoginDatasourceRemote,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository(), LoginService {

    override fun loginWithCredentials(
        phoneNumber: String,
        password: String,
        callback: ApiCallback<NewLoginData>
    ) {
        // The remote receives the prefixed value as the user name, never the raw phone number.
        val userName = CurrencyFormatter.joinPrefix("+34", phoneNumber)
        remote.loginWithCallback(userName, password, callback)
    }

    /**
     * Unlike logout, there is no withContext here, so the remote call runs in the caller's
     * coroutine context.
     */
    override suspend fun loginWithPhone(
        phoneNumber: String,
        password: String
    ): Resource<NewLoginData> {
        val userName = CurrencyFormatter.joinPrefix( "+34", phoneNumber)
        return remote.login(userName, password)
    }

    suspend fun logout(phoneNumber: String): Resource<Unit> =
        withContext(ioDispatcher) {
            // The token is read from the store at the moment of each logout call.
            val refreshToken = BearerTokenStore.getRefreshToken()
            val request = LogoutRequest(refreshToken)
            return@withContext remote.logout(phoneNumber, request)
        }
}
