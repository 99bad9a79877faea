/*
 * Declares suspend Retrofit endpoints for reading and changing round-up enrollment and listing
 * multipliers. Register and update return Response<Unit>, so their bodies are discarded and
 * callers read only the status.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.RoundUpRegisterUserRequest
import com.dravono.bnext.architecture.models.local.UpdateRoundUpInfoUserRequest
import com.dravono.bnext.architecture.models.remote.GetMultiplierInfoResponse
import com.dravono.bnext.architecture.models.remote.IsActiveRoundUpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface RoundUpApi {

    @GET("public/users/{userId}")
    suspend fun getRoundUpStatus(@Path("userId") userId: String): Response<IsActiveRoundUpResponse>

    /**
     * The body is parsed straight into a list, so the server must answer with a JSON array.
     */
    @GET("public/multiplier")
    suspend fun getMultipliers(): Response<List<GetMultiplierInfoResponse>>

    @POST("public/users")
    suspend fun registerRoundUpUser(@Body request: RoundUpRegisterUserRequest): Response<Unit>

    @PATCH("public/users/update")
    suspend fun updateRoundUpInfo(@Body request: UpdateRoundUpInfoUserRequest): Response<Unit>
}
