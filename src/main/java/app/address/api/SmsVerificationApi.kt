/*
 * Requests an SMS verification and confirms the received code, both as suspend calls posting JSON
 * bodies.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.CodeConfirmationRequest
import com.dravono.bnext.architecture.models.local.SmsVerificationRequest
import com.dravono.bnext.architecture.models.remote.CodeConfirmationResponse
import com.dravono.bnext.architecture.models.remote.CodeVerificationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface SmsVerificationApi {

    @POST("public/verification/sms/confirm")
    suspend fun confirmSmsCode(
        @Body codeConfirmationRequest: CodeConfirmationRequest
    ): Response<CodeConfirmationResponse>

    /**
     * noSms is non-nullable, so the query always carries true or false. Unlike the nullable sca
     * flags elsewhere, a caller cannot leave it out.
     */
    @POST("public/verification/sms")
    suspend fun sendSmsVerification(
        @Query("noSms") noSms: Boolean,
        @Body smsVerificationRequest: SmsVerificationRequest
    ): Response<CodeVerificationResponse>
}
