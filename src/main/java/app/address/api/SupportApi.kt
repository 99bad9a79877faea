/*
 * Fetches support decision trees and opens a chat session. The two tree calls return Call objects
 * for the caller to run and share SupportResponse, so one parser handles the general tree and any
 * typed one. Chat creation is a suspend call.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.SupportTokenRequest
import com.dravono.bnext.architecture.models.remote.SupportResponse
import com.dravono.bnext.architecture.models.remote.SupportTokenResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SupportApi {

    @GET("public/support/{userId}/decisions-tree/general?_old")
    fun getGeneralDecisionsTree(
        @Path(value = "userId") userId: String
    ): Call<SupportResponse>

    @GET("public/support/{userId}/decisions-tree/{type}")
    fun getDecisionsTree(
        @Path(value = "userId") userId: String,
        @Path(value = "type") type: String
    ): Call<SupportResponse>

    @POST("public/zendesk/chat")
    suspend fun createZendeskChat(
        @Body supportTokenRequest: SupportTokenRequest
    ): Response<SupportTokenResponse>
}
