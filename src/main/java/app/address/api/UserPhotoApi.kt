/*
 * Uploads a photo as a multipart POST. The photo part carries its own name and headers, and the
 * type part is sent as the given RequestBody.
 */
package app.address.api

import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserPhotoApi {

    @Multipart
    @POST("v5/user/photo")
    fun uploadPhoto(
        @Part photo: MultipartBody.Part,
        @Part("type") type: RequestBody
    ): Call<BaseErrorResponse>
}
