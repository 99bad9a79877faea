/*
 * Declares outgoing transfer operations: history, pricing, limits, past outer transfers, favourite
 * accounts, destination account checks, confirmation and sending. Every parameter except the
 * callbacks is nullable, so the interface itself requires no identifier. Reads and confirmation
 * are mostly suspend functions returning Resource, while history, send-money info, favourite
 * editing and both send methods report through ApiCallbacks.
 */
package api.services

import app.network.callback.ApiCallback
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

interface ExternalTransferService {
  fun getTransferHistory(
    userId: String?,
    callback: ApiCallback<TransferHistoryResponse>
  )

  fun getSendMoneyInfo(
    userId: String?,
    callback: ApiCallback<GetSendMoneyInfoData>
  )

  suspend fun getTransferPrice(
    userId: String?
  ): Resource<ExternalTransferPriceData>

  suspend fun getTransferLimits(
    userId: String?
  ): Resource<ExternalTransferLimitsData>

  suspend fun getOuterTransfers(
    userId: String?
  ): Resource<List<ExternalTransferOuterTransferData>>

  suspend fun checkDestinationAccount(
    userId: String?,
    request: PublicApiExternalTransfersCheckDestinationAccountRequest?
  ): Resource<ExternalTransfersCheckDestinationAccountData>

  suspend fun getFavoriteAccounts(
    userId: String?
  ): Resource<List<ExternalTransferFavoriteAccountData>>
  /**
   * Favourites are added and removed by mp and last4Digits rather than by userId, unlike
   * getFavoriteAccounts, which lists them by userId.
   */
  fun addFavoriteAccount(
    mp: String?,
    last4Digits: String?,
    callback: ApiCallback<Unit>
  )

  fun removeFavoriteAccount(
    mp: String?,
    last4Digits: String?,
    callback: ApiCallback<Unit>
  )

  /**
   * Matches sendTransfer except that it has no phone parameter; the attachment is raw bytes and
   * the amount a nullable Double.
   */
  fun sendTransferWithoutPhone(
    userId: String?,
    receiverUserId: String?,
    amount: Double?,
    file: ByteArray?,
    concept: String?,
    callback: ApiCallback<Unit>
  )

  suspend fun confirmExternalTransfer(
    userId: String?,
    request: ExternalTransferConfirmRequest?
  ): Resource<Unit>

  fun sendTransfer(
    userId: String?,
    receiverUserId: String?,
    phone: String?,
    amount: Double?,
    file: ByteArray?,
    concept: String?,
    callback: ApiCallback<Unit>
  )
}
