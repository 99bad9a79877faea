/*
 * Suspend endpoints to read, resend and upload a user's KYC foreign document, each returning a
 * Response.
 */
package app.address.api

import com.dravono.bnext.architecture.models.remote.GetAuxDocumentStatusResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface KycDocumentApi {

    // === Document Management ===

    /** Get KYC document status */
    @GET("public/kyc-foreign/document/{userId}")
    suspend fun getDocumentStatus(@Path("userId") userId: String): Response<GetAuxDocumentStatusResponse>

    /** Resend KYC document */
    @PUT("public/kyc-foreign/document/resend/{userId}")
    suspend fun resendDocument(@Path("userId") userId: String): Response<Unit>

    /** Send KYC document */
    @Multipart
    @POST("public/kyc-foreign/document/send/{userId}")
    suspend fun sendDocument(
        @Path("userId") userId: String,
        @Part("type") type: String,
        @Part fileDocument: MultipartBody.Part,
    ): Response<Unit>
}
