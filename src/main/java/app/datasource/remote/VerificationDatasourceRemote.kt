/*
 * Exposes two SMS verification endpoints as suspend calls that return a Resource. Each method
 * hands the inherited doCall a label, a lambda that defers the Retrofit request, and a mapper that
 * matches the request to its local model type.
 */
package app.datasource.remote

import app.address.api.SmsVerificationApi
import com.dravono.bnext.architecture.models.local.CodeConfirmationData
import com.dravono.bnext.architecture.models.local.CodeConfirmationRequest
import com.dravono.bnext.architecture.models.local.CodeVerificationData
import com.dravono.bnext.architecture.models.local.SmsVerificationRequest
import com.dravono.bnext.architecture.models.local.mappers.CodeConfirmationMapper
import com.dravono.bnext.architecture.models.local.mappers.CodeVerificationDataMapper
import app.network.callback.Resource
import retrofit2.Retrofit

class VerificationDatasourceRemote(
    retrofitPublicAPI: Retrofit
) : SuspendRemoteDatasource() {

    /**
     * Built once per instance from the injected Retrofit, so that Retrofit's base URL and
     * converters shape every request.
     */
    private val api = retrofitPublicAPI.create(SmsVerificationApi::class.java)

    suspend fun codeConfirmation(codeConfirmationRequest: CodeConfirmationRequest): Resource<CodeConfirmationData> {
        return doCall(
            prefix = "codeConfirmation",
            retrofitCall = { api.confirmSmsCode(codeConfirmationRequest) },
            mapper = CodeConfirmationMapper()
        )
    }

    suspend fun smsVerification(smsVerificationRequest: SmsVerificationRequest): Resource<CodeVerificationData> {
        // The literal false is fixed here, so callers cannot choose that first argument.
        return doCall(
            prefix = "smsVerification",
            retrofitCall = { api.sendSmsVerification(false, smsVerificationRequest = smsVerificationRequest) },
            mapper = CodeVerificationDataMapper()
        )
    }

}
