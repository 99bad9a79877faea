/*
 * Declares suspend Retrofit endpoints for creating and onboarding a user: creation, email sending
 * and validation, KYC eligibility, start and data confirmation, agreement acceptance, profile
 * updates and an actions call. The email steps are addressed by smsToken in the path, and every
 * other call uses userId. Each method returns Response, so HTTP errors arrive as values and only
 * transport failures throw.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.NewCreateUserRequest
import com.dravono.bnext.architecture.models.local.NewRegisterSendEmailRequest
import com.dravono.bnext.architecture.models.local.NewRegisterValidateEmailRequest
import com.dravono.bnext.architecture.models.local.NewUpdateUserRequest
import com.dravono.bnext.architecture.models.local.PeldaToRequest
import com.dravono.bnext.architecture.models.local.StartKYCRequest
import com.dravono.bnext.architecture.models.remote.AcceptAgreementResponse
import com.dravono.bnext.architecture.models.remote.AllowInitKYCResponse
import com.dravono.bnext.architecture.models.remote.BasePublicAPIResponse
import com.dravono.bnext.architecture.models.remote.NewCreateUserResponse
import com.dravono.bnext.architecture.models.remote.NewUpdateUserResponse
import com.dravono.bnext.architecture.models.remote.NoDataResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApi {

    @POST("public/v2/users")
    suspend fun createUser(@Body createUserRequest: NewCreateUserRequest): Response<NewCreateUserResponse>

    /**
     * Shares its path with validateEmail, so the HTTP method alone tells the server whether this
     * is the send step or the validate step.
     */
    @POST("public/users/{smsToken}/validate-email")
    suspend fun sendRegisterEmail(
        @Path("smsToken") smsToken: String,
        @Body sendEmailRequest: NewRegisterSendEmailRequest
    ): Response<NoDataResponse>

    @PUT("public/users/{smsToken}/validate-email")
    suspend fun validateEmail(
        @Path("smsToken") smsToken: String,
        @Body validateEmailRequest: NewRegisterValidateEmailRequest
    ): Response<NoDataResponse>

    @GET("public/kyc/{userId}/allow-init")
    suspend fun getAllowInitKyc(@Path("userId") userId: String): Response<AllowInitKYCResponse>

    @POST("public/v2/users/{userId}/kyc")
    suspend fun startKyc(
        @Path("userId") userId: String,
        @Body startKYCRequest: StartKYCRequest
    ): Response<BasePublicAPIResponse<Unit>>

    /**
     * No body is declared, so Retrofit sends this POST with an empty body; the same holds for
     * confirmKycData.
     */
    @POST("public/users/{userId}/signs/bnext_agreement")
    suspend fun acceptAgreement(
        @Path("userId") userId: String
    ): Response<AcceptAgreementResponse>

    @POST("public/users/{userId}/kyc/confirm-data")
    suspend fun confirmKycData(
        @Path("userId") userId: String
    ): Response<NoDataResponse>

    /**
     * Uses the same PATCH path as UserAccountApi.updateComms and updatePhone, but with its own
     * body type and a typed response.
     */
    @PATCH("public/users/{userId}")
    suspend fun updateUser(
        @Path("userId") userId: String,
        @Body updateUserRequest: NewUpdateUserRequest
    ): Response<NewUpdateUserResponse>

    @POST("public/v2/users/{userId}/actions")
    suspend fun peldaTo(
        @Path("userId") userId: String,
        @Body request: PeldaToRequest
    ): Response<NoDataResponse>
}
