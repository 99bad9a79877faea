/*
 * Declares the Retrofit endpoints for signing in and out. Both login methods post the same form
 * fields to the same path. They differ only in how the caller runs them: loginCall returns a Call
 * to execute or enqueue, while login suspends and returns the Response.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.LogoutRequest
import com.dravono.bnext.architecture.models.remote.NewLoginResponse
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {

    /**
     * A null sca leaves the query parameter out of the URL instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("public/auth/mobile/login")
    fun loginCall(
        @Query("sca") sca: Boolean?,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("source") source: String,
        @Field("deviceType") deviceType: String,
        @Field("deviceIdentifier") deviceIdentifier: String
    ): Call<NewLoginResponse>

    @FormUrlEncoded
    @POST("public/auth/mobile/login")
    suspend fun login(
        @Query("sca") sca: Boolean?,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("source") source: String,
        @Field("deviceType") deviceType: String,
        @Field("deviceIdentifier") deviceIdentifier: String
    ): Response<NewLoginResponse>

    /**
     * userId is URL-encoded into the path segment, and the LogoutRequest body is serialized by the
     * converter configured on the Retrofit instance.
     */
    @POST("public/auth/{userId}/logout")
    suspend fun logout(
        @Path("userId") userId: String,
        @Body request: LogoutRequest
    ): Response<NoDataResponse>
}
