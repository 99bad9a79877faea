/*
 * Implements the verification service by handing each request straight to the remote verification
 * data source and returning its Resource unchanged. It keeps no state, does no mapping and
 * switches no dispatcher, so both calls run on the caller's coroutine context.
 */
package app.repository

import api.services.VerificationService
import app.datasource.remote.VerificationDatasourceRemote
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.CodeConfirmationData
import com.dravono.bnext.architecture.models.local.CodeConfirmationRequest
import com.dravono.bnext.architecture.models.local.CodeVerificationData
import com.dravono.bnext.architecture.models.local.SmsVerificationRequest

/**
 * Concrete implementation for [VerificationService].
 * */
class PhoneVerificationRepository(
    private val remoteDataSource: VerificationDatasourceRemote
) : BaseRepository(), VerificationService {

    override suspend fun sendSmsVerification(
        smsVerificationRequest: SmsVerificationRequest
    ): Resource<CodeVerificationData> {
        return remoteDataSource.smsVerification(smsVerificationRequest)
    }

    /**
     * Nothing here links this call to an earlier sendSmsVerification call; the request object
     * alone carries whatever the data source needs.
     */
    override suspend fun confirmVerificationCode(
        codeConfirmationRequest: CodeConfirmationRequest
    ): Resource<CodeConfirmationData> {
        return remoteDataSource.codeConfirmation(codeConfirmationRequest)
    }

}
