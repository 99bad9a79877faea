/*
 * Two of the three calls enqueue through RequestHelper.request and report the raw SupportResponse
 * to an ApiCallback. The token call is a suspend doCall whose mapper reduces the response to its
 * JWT.
 */
package app.datasource.remote

import app.address.api.SupportApi
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.SupportTokenData
import com.dravono.bnext.architecture.models.local.SupportTokenRequest
import com.dravono.bnext.architecture.models.remote.SupportResponse
import com.dravono.bnext.architecture.models.remote.SupportTokenResponse
import retrofit2.Retrofit

/**
 * Help and support: the general decision tree, the tree of one type, and the chat token.
 */
class SupportRemote(retrofitPublicAPI: Retrofit) : SuspendRemoteDatasource() {

    private val api = retrofitPublicAPI.create(SupportApi::class.java)

    /**
     * Fetches the general decisions tree for the user; the response is passed on unmapped.
     */
    fun getSupportTickets(userId: String, callback: ApiCallback<SupportResponse>) =
        RequestHelper.request(source = this, operationName = "getSupportTickets", request = api.getGeneralDecisionsTree(userId), callback = callback)

    /**
     * Fetches the decisions tree for the given type, unmapped like the general one.
     */
    fun createSupportTicket(userId: String, type: String, callback: ApiCallback<SupportResponse>) =
        RequestHelper.request(source = this, operationName = "createSupportTicket", request = api.getDecisionsTree(userId, type), callback = callback)

    suspend fun getSupportToken(request: SupportTokenRequest): Resource<SupportTokenData> =
        doCall(prefix = "getSupportToken", retrofitCall = { api.createZendeskChat(request) }, mapper = SupportTokenMapper())

    private class SupportTokenMapper : ResponseMapper<SupportTokenResponse, SupportTokenData, Unit>() {
        // A response without a jwt yields an empty token rather than null.
        override fun translate(inModel: SupportTokenResponse) = SupportTokenData(inModel.jwt.orEmpty())
    }
}
