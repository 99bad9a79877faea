/*
 * Wraps the external-transfer Retrofit API: sending money, requesting money by phone, accepting or
 * rejecting payments, and reading limits, prices, favourite accounts, outer transfers and
 * destination checks. Two call styles coexist. Callback methods build a Retrofit request and hand
 * it to RequestHelper.request along with this source, the caller's callback and usually a mapper.
 * Suspend methods pass a request lambda and a mapper to the inherited doCall and return its
 * Resource. The only state is the API proxy, built once from the injected Retrofit instance.
 */
package app.datasource.remote

import app.address.api.ExternalTransferApi
import app.config.FormConstants
import app.mapping.NoDataMapper
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.ExternalTransferConfirmRequest
import com.dravono.bnext.architecture.models.local.ExternalTransferFavoriteAccountData
import com.dravono.bnext.architecture.models.local.ExternalTransferLimitsData
import com.dravono.bnext.architecture.models.local.ExternalTransferOuterTransferData
import com.dravono.bnext.architecture.models.local.ExternalTransferPriceData
import com.dravono.bnext.architecture.models.local.ExternalTransfersCheckDestinationAccountData
import com.dravono.bnext.architecture.models.local.GetSendMoneyInfoData
import com.dravono.bnext.architecture.models.local.PublicApiButtonInformationData
import com.dravono.bnext.architecture.models.local.PublicApiExternalTransfersCheckDestinationAccountRequest
import com.dravono.bnext.architecture.models.remote.ExternalTransfersCheckDestinationAccountResponse
import com.dravono.bnext.architecture.models.local.mappers.ExternalTransferFavoriteAccountResponseMapper
import com.dravono.bnext.architecture.models.local.mappers.ExternalTransferLimitsResponseMapper
import com.dravono.bnext.architecture.models.local.mappers.ExternalTransferOuterTransferResponseMapper
import com.dravono.bnext.architecture.models.local.mappers.ExternalTransferPriceResponseMapper
import com.dravono.bnext.architecture.models.local.mappers.GetSendMoneyInfoDataMapper
import com.dravono.bnext.architecture.models.remote.TransferHistoryResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * The Retrofit instance is only used to build the API proxy below. All requests go through that
 * proxy.
 */
class TransferDatasourceRemote(retrofitPublicAPI: Retrofit) : SuspendRemoteDatasource() {

    /**
     * Created once at construction, so every method shares the same proxy.
     */
    private val api = retrofitPublicAPI.create(ExternalTransferApi::class.java)

    /**
     * Despite its name, this accepts the payment identified by transferId through acceptPayment.
     * The concept is always null and sca comes from FormConstants.alwaysTrue.
     */
    fun fetchTransferDetails(
        userId: String?,
        userTargetId: String?,
        transferId: String?,
        callback: ApiCallback<Unit>
    ) {
        val request = api.acceptPayment(
            userId = userId,
            paymentId = transferId,
            concept = null,
            sca = FormConstants.alwaysTrue,
        )
        // NoDataMapper ignores any response body, so the callback only learns success or failure
        // as Unit.
        RequestHelper.request(source = this, request = request, callback = callback, mapper = NoDataMapper())
    }

    /**
     * The request body is passed as given, possibly null, and CheckDestinationAccountMapper
     * converts the response.
     */
    suspend fun checkDestinationAccount(
        userId: String?,
        destinationDetail: PublicApiExternalTransfersCheckDestinationAccountRequest?
    ): Resource<ExternalTransfersCheckDestinationAccountData> {
        // The call is wrapped in a lambda, so doCall decides when the Retrofit suspend call
        // actually runs.
        return doCall(retrofitCall = {
            api.checkDestinationAccount(
                userId = userId,
                request = destinationDetail
            )
        }, mapper = CheckDestinationAccountMapper())
    }
    /**
     * Returns Resource<Unit> because NoDataMapper discards the body of the confirmation response.
     */
    suspend fun confirmTransfer(
        userId: String?,
        confirmationRequest: ExternalTransferConfirmRequest?
    ): Resource<Unit> {
        return doCall(retrofitCall = {
            api.confirmTransfer(
                userId = userId,
                request = confirmationRequest
            )
        }, mapper = NoDataMapper())
    }
    /**
     * The response mapper turns the remote payload into a list of local favourite-account models.
     */
    suspend fun getFavoriteDestinationAccounts(userId: String?): Resource<List<ExternalTransferFavoriteAccountData>> {
        return doCall(
            retrofitCall = { api.getFavoriteAccounts(userId) },
            mapper = ExternalTransferFavoriteAccountResponseMapper()
        )
    }

    /**
     * Keyed by clientId rather than userId, unlike the other reads in this class.
     */
    suspend fun getOuterTransfers(clientId: String?): Resource<List<ExternalTransferOuterTransferData>> {
        return doCall(
            retrofitCall = { api.getOuterTransfers(clientId) },
            mapper = ExternalTransferOuterTransferResponseMapper()
        )
    }

    /**
     * Callback variant: GetSendMoneyInfoDataMapper converts the body before it reaches the
     * callback.
     */
    fun getSendMoneyInfo(userId: String?, callback: ApiCallback<GetSendMoneyInfoData>) {
        val request = api.getSendMoneyInfo(userId = userId)
        RequestHelper.request(source = this, request = request, callback = callback, mapper = GetSendMoneyInfoDataMapper())
    }

    /**
     * No mapper is supplied, so the callback receives the remote TransferHistoryResponse model
     * itself.
     */
    fun getTransferHistory(userId: String?, callback: ApiCallback<TransferHistoryResponse>) {
        val request = api.getTransferHistory(userId = userId)
        RequestHelper.request(source = this, request = request, callback = callback)
    }

    /**
     * Suspend read of limits, mapped by ExternalTransferLimitsResponseMapper into
     * ExternalTransferLimitsData.
     */
    suspend fun getTransferLimits(userId: String?): Resource<ExternalTransferLimitsData> {
        return doCall(retrofitCall = { api.getTransferLimits(userId) }, mapper = ExternalTransferLimitsResponseMapper())
    }

    /**
     * Calls getTransferOutPrice, so the price returned is the one the outgoing-transfer endpoint
     * reports.
     */
    suspend fun getTransferPrice(userId: String?): Resource<ExternalTransferPriceData> {
        return doCall(retrofitCall = { api.getTransferOutPrice(userId) }, mapper = ExternalTransferPriceResponseMapper())
    }

    /**
     * Issues a money request through requestMoney, not a send. mobile is used as the phone number.
     */
    fun sendTransferByMobile(
        userId: String?,
        userTargetId: String?,
        mobile: String?,
        amount: Double?,
        concept: String?,
        callback: ApiCallback<Unit>
    ) {
        // The phone number and concept become text/plain request bodies. A null input stays null
        // because of the safe call, while amount is passed as a plain Double.
        val request = api.requestMoney(
            userId = userId,
            userTargetId = userTargetId,
            phoneNumber = mobile?.toRequestBody("text/plain".toMediaTypeOrNull()),
            amount = amount,
            concept = concept?.toRequestBody("text/plain".toMediaTypeOrNull())
        )
        RequestHelper.request(source = this, request = request, callback = callback, mapper = NoDataMapper())
    }

    /**
     * Despite its name, this rejects the payment identified by transferId through rejectPayment.
     */
    fun getTransferDetails(userId: String?, transferId: String?, callback: ApiCallback<Unit>) {
        val request = api.rejectPayment(
            userId = userId,
            paymentId = transferId,
        )
        RequestHelper.request(source = this, request = request, callback = callback, mapper = NoDataMapper())
    }

    /**
     * Sends money to another user, passing sca from FormConstants.alwaysTrue just as payment
     * acceptance does.
     */
    fun sendTransferToAccount(
        userId: String?,
        userTargetId: String?,
        amount: Double?,
        concept: String?,
        callback: ApiCallback<Unit>
    ) {
        // The target id is sent both as a path value and as a text/plain form part
        val request = api.sendMoney(
            userId = userId,
            userTargetId = userTargetId,
            targetUserId = userTargetId?.toRequestBody("text/plain".toMediaTypeOrNull()),
            amount = amount,
            concept = concept?.toRequestBody("text/plain".toMediaTypeOrNull()),
            sca = FormConstants.alwaysTrue
        )
        // Only success or failure reaches the callback, since the body is mapped to Unit.
        RequestHelper.request(source = this, request = request, callback = callback, mapper = NoDataMapper())
    }

    /**
     * Maps the check-destination response into local data, filling every missing part with a
     * default.
     */
    private class CheckDestinationAccountMapper :
        ResponseMapper<ExternalTransfersCheckDestinationAccountResponse, ExternalTransfersCheckDestinationAccountData, Unit>() {
        /**
         * Any null along the chain yields a default. For example, a null data gives
         * isValidDestinationAccount false and a MainScreen whose title, description and three
         * button fields are all empty strings. The result is never null, even on a partial
         * response.
         */
        override fun translate(inModel: ExternalTransfersCheckDestinationAccountResponse) = inModel.data.let {
            ExternalTransfersCheckDestinationAccountData(
                it?.isValidDestinationAccount ?: false,
                ExternalTransfersCheckDestinationAccountData.MainScreen(
                    it?.mainScreen?.title.orEmpty(),
                    it?.mainScreen?.description.orEmpty(),
                    PublicApiButtonInformationData(
                        it?.mainScreen?.buttonInformation?.buttonCaption.orEmpty(),
                        it?.mainScreen?.buttonInformation?.buttonType.orEmpty(),
                        it?.mainScreen?.buttonInformation?.buttonUri.orEmpty()
                    )
                )
            )
        }
    }
}
