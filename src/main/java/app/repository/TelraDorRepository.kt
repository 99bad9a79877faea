/*
 * Fetches a user's TelraDor string from the remote API on the injected IO dispatcher and returns
 * the remote Resource unchanged.
 */
package app.repository

import app.datasource.remote.TelraDorApi
import app.network.callback.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TelraDorRepositoryImpl(
    private val remote: TelraDorApi,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository() {

    suspend fun getTelraDor(userId: String): Resource<String> {
        return withContext(ioDispatcher) { remote.getTelraDor(userId) }
    }
}
