/*
 * Validates and resends the sca SMS code: validation posts a JSON body, while resending
 * form-encodes only the uuid field. Both return SCASMSResponse, so one parser handles either
 * result.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.Core20SCAValidateSMSCodeRequest
import com.dravono.bnext.architecture.models.remote.SCASMSResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ScaSmsApi {

    @POST("public/verification/validate_sms_sca")
    suspend fun validateScaSms(
        @Body validateSMSCodeRequest: Core20SCAValidateSMSCodeRequest
    ): Response<SCASMSResponse>

    @FormUrlEncoded
    @POST("public/verification/resend_sms_sca")
    suspend fun resendScaSms(
        @Field("uuid") uuid: String
    ): Response<SCASMSResponse>
}
