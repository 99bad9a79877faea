/*
 * Declares support calls: listing and creating tickets for a user through ApiCallbacks, where a
 * new ticket's body is a plain String, and a suspending support token request that takes no
 * userId.
 */
package api.services

import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.SupportTokenData
import com.dravono.bnext.architecture.models.local.SupportTokenRequest
import com.dravono.bnext.architecture.models.remote.SupportResponse

interface SupportService {
  fun getSupportTickets(
    userId: String,
    callback: ApiCallback<SupportResponse>
  )

  fun createSupportTicket(
    userId: String,
    body: String,
    callback: ApiCallback<SupportResponse>
  )

  suspend fun getSupportToken(
    supportTokenRequest: SupportTokenRequest
  ): Resource<SupportTokenData>
}
