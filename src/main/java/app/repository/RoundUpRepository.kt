/*
 * Forwards round-up queries and updates to RoundUpRemote. Each call is moved onto the injected
 * dispatcher with withContext, so these suspend functions can be called from any coroutine
 * context. Results come back as the remote's Resource, unchanged.
 */
package app.repository

import app.datasource.remote.RoundUpRemote
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.IsActiveRoundUp
import com.dravono.bnext.architecture.models.local.MultiplierInfoData
import com.dravono.bnext.architecture.models.local.RoundUpRegisterUserRequest
import com.dravono.bnext.architecture.models.local.UpdateRoundUpInfoUserRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Because ioDispatcher is a constructor parameter, a test can supply its own dispatcher, and every
 * call below then runs on it.
 */
class RoundUpRepository(
    private val remote: RoundUpRemote,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository() {

    suspend fun isActiveRoundUpUser(userId: String): Resource<IsActiveRoundUp?> =
        withContext(ioDispatcher) {
            remote.isActiveRoundUpUser(userId)
        }

    suspend fun registerRoundUpUser(request: RoundUpRegisterUserRequest): Resource<Unit?> =
        withContext(ioDispatcher) {
            remote.registerRoundUpUser(request)
        }

    suspend fun updateRoundUpInfoUser(request: UpdateRoundUpInfoUserRequest): Resource<Unit?> =
        withContext(ioDispatcher) {
            remote.updateRoundUpInfoUser(request)
        }

    /**
     * A null list inside the Resource is passed through as is; it is not replaced by an empty
     * list.
     */
    suspend fun getMultiplierInfo(): Resource<List<MultiplierInfoData>?> =
        withContext(ioDispatcher) {
            remote.getMultiplierInfo()
        }
}
