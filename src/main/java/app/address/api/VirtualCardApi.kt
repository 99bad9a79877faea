/*
 * Declares a Retrofit call that creates a virtual card for the user named in the path.
 */
package app.address.api

import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path

interface VirtualCardApi {
    @POST("public/bcards/{userId}/1.0/cards/virtual?_old")
    fun createVirtualCard(@Path("userId") userId: String): Call<BaseErrorResponse>
}
