/*
 * Implements ExternalTransferService by passing each call to TransferDatasourceRemote, with no
 * logic of its own. Callback methods call the remote source directly on the caller's thread and
 * pass the ApiCallback straight through, so results arrive however the remote source delivers
 * them. Suspend methods switch to ioDispatcher with withContext and return the remote Resource
 * unchanged. The repository holds only its two constructor dependencies, so it needs no particular
 * call order.
 */
package repository

import app.network.callback.ApiCallback
import app.repository.BaseRepository
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.ExternalTransferConfirmRequest
import com.dravono.bnext.architecture.models.local.ExternalTransferFavoriteAccountData
import com.dravono.bnext.architecture.models.local.ExternalTransferLimitsData
import com.dravono.bnext.architecture.models.local.ExternalTransferOuterTransferData
import com.dravono.bnext.architecture.models.local.ExternalTransferPriceData
import com.dravono.bnext.architecture.models.local.ExternalTransfersCheckDestinationAccountData
import com.dravono.bnext.architecture.models.local.GetSendMoneyInfoData
import com.dravono.bnext.architecture.models.local.PublicApiExternalTransfersCheckDestinationAccountRequest
import com.dravono.bnext.architecture.models.remote.TransferHistoryResponse
import app.datasource.remote.TransferDatasourceRemote
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import api.services.ExternalTransferService

/**
 * ioDispatcher is used only by the suspend methods; the callback methods never switch threads.
 */
class TransferRepository(
    private val remote: TransferDatasourceRemote,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository(), ExternalTransferService {

    /**
     * No dispatcher switch happens here, so the remote call starts on whatever thread invokes this
     * method.
     */
    override fun getTransferHistory(userId: String?, callback: ApiCallback<TransferHistoryResponse>) {
        remote.getTransferHistory(userId, callback)
    }

    /**
     * Passes phone on to sendTransferByMobile, while sendTransferWithoutPhone below uses
     * sendTransferToAccount instead.
     */
    override fun sendTransfer(
        userId: String?,
        receiverUserId: String?,
        phone: String?,
        amount: Double?,
        file: ByteArray?,
        concept: String?,
        callback: ApiCallback<Unit>
    ) {
        // El fichero no se reenvía al datasource remoto.
        remote.sendTransferByMobile(userId, receiverUserId, phone, amount, concept, callback)
    }

    override fun sendTransferWithoutPhone(
        userId: String?,
        receiverUserId: String?,
        amount: Double?,
        file: ByteArray?,
        concept: String?,
        callback: ApiCallback<Unit>
    ) {
        // El fichero no se reenvía al datasource remoto.
        remote.sendTransferToAccount(userId, receiverUserId, amount, concept, callback)
    }

    /**
     * Forwards userId and mobile to remote.getTransferDetails with the same callback; nothing is
     * stored locally.
     */
    override fun addFavoriteAccount(userId: String?, mobile: String?, callback: ApiCallback<Unit>) {
        remote.getTransferDetails(userId, mobile, callback)
    }

    /**
     * Calls remote.fetchTransferDetails with null as the second argument and iban as the third, so
     * the given iban reaches the remote source unchanged.
     */
    override fun removeFavoriteAccount(userId: String?, iban: String?, callback: ApiCallback<Unit>) {
        remote.fetchTransferDetails(userId, null, iban, callback)
    }

    override fun getSendMoneyInfo(userId: String?, callback: ApiCallback<GetSendMoneyInfoData>) {
        remote.getSendMoneyInfo(userId, callback)
    }

    /**
     * withContext suspends the caller until the remote call finishes on ioDispatcher, then resumes
     * in the caller's context with that Resource; cancelling the caller also cancels the block.
     */
    override suspend fun getFavoriteAccounts(userId: String?): Resource<List<ExternalTransferFavoriteAccountData>> =
        withContext(ioDispatcher) {
            remote.getFavoriteDestinationAccounts(userId)
        }

    override suspend fun getTransferPrice(userId: String?): Resource<ExternalTransferPriceData> =
        withContext(ioDispatcher) {
            remote.getTransferPrice(userId)
        }

    override suspend fun getTransferLimits(userId: String?): Resource<ExternalTransferLimitsData> =
        withContext(ioDispatcher) {
            remote.getTransferLimits(userId)
        }

    /**
     * A null request is passed on as is, since no null check is done here.
     */
    override suspend fun confirmExternalTransfer(
        userId: String?,
        request: ExternalTransferConfirmRequest?
    ): Resource<Unit> =
        withContext(ioDispatcher) {
            remote.confirmTransfer(userId, request)
        }

    override suspend fun getOuterTransfers(userId: String?): Resource<List<ExternalTransferOuterTransferData>> =
        withContext(ioDispatcher) {
            remote.getOuterTransfers(userId)
        }

    /**
     * As with confirmExternalTransfer, a null request is forwarded unchecked.
     */
    override suspend fun checkDestinationAccount(
        userId: String?,
        request: PublicApiExternalTransfersCheckDestinationAccountRequest?
    ): Resource<ExternalTransfersCheckDestinationAccountData> =
        withContext(ioDispatcher) {
            remote.checkDestinationAccount(userId, request)
        }
}
