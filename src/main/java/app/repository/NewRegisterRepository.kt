/*
 * Moves each registration and identity-check call off the caller's dispatcher: every method wraps
 * one NewRegisterDatasourceRemote call in withContext(ioDispatcher) and returns its Resource
 * unchanged. The repository keeps no state of its own, so this code imposes no order between
 * calls, and any sequencing of steps is left to callers. Exceptions thrown by the remote are not
 * caught here and reach the caller through withContext.
 */
package app.repository

import com.dravono.bnext.architecture.models.local.AcceptAgreementData
import com.dravono.bnext.architecture.models.local.AllowInitKYCData
import com.dravono.bnext.architecture.models.local.GetAuxDocumentStatusData
import com.dravono.bnext.architecture.models.local.NewCreateUserData
import com.dravono.bnext.architecture.models.local.NewCreateUserRequest
import com.dravono.bnext.architecture.models.local.NewRegisterSendEmailRequest
import com.dravono.bnext.architecture.models.local.NewRegisterValidateEmailRequest
import com.dravono.bnext.architecture.models.local.NewUpdateUserData
import com.dravono.bnext.architecture.models.local.NewUpdateUserRequest
import com.dravono.bnext.architecture.models.local.StartKYCData
import com.dravono.bnext.architecture.models.local.StartKYCRequest
import app.datasource.remote.NewRegisterDatasourceRemote
import app.network.callback.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Both dependencies come from the caller, so the dispatcher passed in decides where every call
 * below runs.
 */
class NewRegisterRepository(
    private val remote: NewRegisterDatasourceRemote,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseRepository() {
    suspend fun acceptAgreement(token: String): Resource<AcceptAgreementData> = withContext(ioDispatcher) { remote.acceptAgreement(token) }

    /**
     * Forwards to the remote method named canUserInitKYC; only the name differs, and the token and
     * result pass through untouched.
     */
    suspend fun canWeInitKYC(token: String): Resource<AllowInitKYCData> = withContext(ioDispatcher) { remote.canUserInitKYC(token) }

    suspend fun confirmKYCData(token: String): Resource<Unit> = withContext(ioDispatcher) { remote.confirmKYCData(token) }

    suspend fun createUser(request: NewCreateUserRequest): Resource<NewCreateUserData> =
        withContext(ioDispatcher) { remote.createUser(request) }

    suspend fun getAuxDocumentStatus(token: String): Resource<GetAuxDocumentStatusData> =
        withContext(ioDispatcher) { remote.getAuxDocumentStatus(token) }

    suspend fun repeatAuxDoc(token: String): Resource<Unit> = withContext(ioDispatcher) { remote.repeatAuxDoc(token) }

    suspend fun peldaTo(token: String): Resource<Unit> = withContext(ioDispatcher) { remote.peldaTo(token) }

	suspend fun sendEmail(token: String, request: NewRegisterSendEmailRequest): Resource<Unit> =
		withContext(ioDispatcher) { remote.sendEmail(token, request) }

    /**
     * The whole byte array goes to the remote in one call, so the document content must already be
     * fully in memory.
     */
    suspend fun sendForeignDocumentation(
        token: String,
        documentId: String,
        documentName: String,
        docContent: ByteArray
    ): Resource<Unit> = withContext(ioDispatcher) {
        remote.sendForeignDocumentation(
            token,
            documentId,
            documentName,
            docContent
        )
    }

    /**
     * The token is passed as given; this layer neither checks nor refreshes it, so an empty or
     * expired token reaches the remote unchanged.
     */
    suspend fun startKYC(token: String, request: StartKYCRequest): Resource<StartKYCData> =
                    withContext(ioDispatcher) { remote.startKYC( token, request) }

    suspend fun updateUser(token: String, request: NewUpdateUserRequest ): Resource<NewUpdateUserData> =
         withContext(ioDispatcher) { remote.updateUser( token, request) }

    /**
     * The caller stays suspended until the remote returns, and cancelling the calling coroutine
     * also cancels the wait inside withContext.
     */
    suspend fun validateEmail(token: String, request: NewRegisterValidateEmailRequest): Resource<Unit> =
        withContext(ioDispatcher) { remote.validateEmail(token, request) }
}
