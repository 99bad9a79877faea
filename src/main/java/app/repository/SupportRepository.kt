/*
 * Implements SupportService by forwarding to SupportRemote in two styles. The token request is a
 * suspend call run on the injected dispatcher. Listing and creating tickets are plain functions
 * that deliver their result through an ApiCallback.
 */
package app.repository

import api.services.SupportService
import app.datasource.remote.SupportRemote
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.SupportTokenData
import com.dravono.bnext.architecture.models.local.SupportTokenRequest
import com.dravono.bnext.architecture.models.remote.SupportResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SupportRepository(
    private val remote: SupportRemote,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository(), SupportService {

    override suspend fun getSupportToken(request: SupportTokenRequest): Resource<SupportTokenData> =
        withContext(ioDispatcher) {
            remote.getSupportToken(request)
        }

    /**
     * This is neither suspending nor dispatched here. The thread it runs on, and when the callback
     * fires, both depend on remote.
     */
    override fun getSupportTickets(userId: String, callback: ApiCallback<SupportResponse>) =
        remote.getSupportTickets(userId, callback)

    override fun createSupportTicket(userId: String, type: String, callback: ApiCallback<SupportResponse>) =
        remote.createSupportTicket(userId, type, callback)
}
