/*
 * Wraps the account endpoints of one Retrofit instance in two styles. Callback methods hand a
 * ready Retrofit call to RequestHelper.request. Suspend methods pass a call factory to doCall and
 * return a Resource. Mappers turn responses into local models. The balance, account-details and
 * dashboard mappers also write into shared singletons (BalanceData, AccountDetailsData,
 * TransactionsData.INSTANCE), so each mapped response replaces what other code reads from them.
 * Calls without a payload map to Unit through NoDataMapper.
 */
package app.datasource.remote

import app.address.api.AccountDashboardApi
import app.mapping.NoDataMapper
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.AccountDetailsData
import com.dravono.bnext.architecture.models.local.ActionTellMeData
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.PublicApiButtonInformationData
import com.dravono.bnext.architecture.models.local.RefundReceiptRequest
import com.dravono.bnext.architecture.models.local.RequestCardEligibilityData
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.models.remote.AccountDetailsResponse
import com.dravono.bnext.architecture.models.remote.ActionTellMeResponse
import com.dravono.bnext.architecture.models.remote.BalanceResponse
import com.dravono.bnext.architecture.models.remote.DashboardResponse
import com.dravono.bnext.architecture.models.remote.RequestCardEligibilityResponse
import retrofit2.Retrofit

/**
 * The account: balances, the dashboard (movements by page), account details, the "tell me" action,
 * card eligibility, refund receipts and accepting or rejecting an initiated payment. Balances and
 * account details are kept in their shared holders (BalanceData, AccountDetailsData).
 */
class AccountsApi(retrofitPublicAPI: Retrofit) : SuspendRemoteDatasource() {

    /**
     * The interface proxy is created once per instance and shared by every call.
     */
    private val api = retrofitPublicAPI.create(AccountDashboardApi::class.java)

    /**
     * Goes through BalanceMapper, which overwrites the shared balance list.
     */
    fun getBalance(userId: String, callback: ApiCallback<BalanceData>) =
        RequestHelper.request(source = this, operationName = "getBalance", request = api.getBalance(userId), callback = callback, mapper = BalanceMapper())

    /**
     * No mapper is given, so the response reaches the callback as it arrived and TransactionsData
     * is left alone. The page is requested with RECORDS (20) entries, and a null lastFetchedId is
     * sent as an empty string.
     */
    fun getDashboard(userId: String, page: Int, lastFetchedId: String?, refresh: Boolean, callback: ApiCallback<DashboardResponse>) =
        RequestHelper.request(
            source = this,
            operationName = "getDashboard",
            request = api.getDashboardPage(userId, page, RECORDS, "", lastFetchedId.orEmpty()),
            callback = callback
        )

    /**
     * Always asks for page 0 with no last id. DashboardMapper copies that page's movements into
     * TransactionsData.
     */
    fun getDashboardLite(userId: String, callback: ApiCallback<DashboardResponse>) =
        RequestHelper.request(source = this, operationName = "getDashboardLite", request = api.getDashboardPage(userId, 0, RECORDS, "", ""), callback = callback, mapper = DashboardMapper())

    /**
     * Suspend form of the first-page request, built through fetchDashboardPage and mapped by
     * DashboardMapper, so the shared transaction list is replaced as well.
     */
    suspend fun refreshDashboard(userId: String): Resource<DashboardResponse> =
        doCall(prefix = "refreshDashboard", retrofitCall = { api.fetchDashboardPage(userId, 0, RECORDS, "", "") }, mapper = DashboardMapper())

    /**
     * Accepts the initiated payment. The response carries no data, so success is Resource<Unit>.
     */
    suspend fun confirmPayment(paymentId: String): Resource<Unit> =
        doCall(prefix = "confirmPayment", retrofitCall = { api.acceptPaymentInitiated(paymentId) }, mapper = NoDataMapper())

    /**
     * Rejects the initiated payment, with the same Unit result as confirmPayment.
     */
    suspend fun deletePayment(paymentId: String): Resource<Unit> =
        doCall(prefix = "deletePayment", retrofitCall = { api.rejectPaymentInitiated(paymentId) }, mapper = NoDataMapper())

    suspend fun requestRefundReceipt(userId: String, request: RefundReceiptRequest): Resource<Unit> =
        doCall(prefix = "requestRefundReceipt", retrofitCall = { api.refundReceipt(userId, request) }, mapper = NoDataMapper())

    suspend fun getCardEligibility(userId: String): Resource<RequestCardEligibilityData> =
        doCall(prefix = "getCardEligibility", retrofitCall = { api.checkRequestCardEligibility(userId) }, mapper = CardEligibilityMapper())

    suspend fun getAccountDetails(userId: String): Resource<AccountDetailsData> =
        doCall(prefix = "getAccountDetails", retrofitCall = { api.getAccountDetails(userId) }, mapper = AccountDetailsMapper())

    suspend fun getTellMeAction(userId: String): Resource<ActionTellMeData> =
        doCall(prefix = "getTellMeAction", retrofitCall = { api.getActionsTellMe(userId) }, mapper = TellMeMapper())

    private class BalanceMapper : ResponseMapper<BalanceResponse, BalanceData, Unit>() {
        override fun translate(inModel: BalanceResponse): BalanceData {
            // A missing data list yields an empty balance list rather than null. Each amount stays
            // null where the response has none.
            BalanceData.accountBalanceList = inModel.data.orEmpty().map {
                BalanceData.AccountBalance().apply {
                    availableBalance = it.availableBalance?.toPublicApiAmountData()
                    totalBalance = it.totalBalance?.toPublicApiAmountData()
                    withheldBalance = it.withheldBalance?.toPublicApiAmountData()
                    spentToday = it.spentToday?.toPublicApiAmountData()
                    spentThisMonth = it.spentThisMonth?.toPublicApiAmountData()
                }
            }.toMutableList()
            // Returns the singleton object itself, so the caller and every other reader share one
            // mutable instance.
            return BalanceData
        }
    }

    /** The first page's movements become the shared list the screens look a transaction up in (TransactionsData). */
    private class DashboardMapper : ResponseMapper<DashboardResponse, DashboardResponse, Unit>() {
        override fun translate(inModel: DashboardResponse) = inModel.also {
            // The shared list is replaced, not merged, on every mapped response. The response
            // itself is returned unchanged.
            TransactionsData.INSTANCE.transactions = it.toSingleTransactionListForAccount(0).toMutableList()
        }
    }

    private class AccountDetailsMapper : ResponseMapper<AccountDetailsResponse, AccountDetailsData, Unit>() {
        override fun translate(inModel: AccountDetailsResponse): AccountDetailsData {
            // A missing data block sets all three fields to null, which clears values left by an
            // earlier call.
            AccountDetailsData.accountNumber = inModel.data?.accountNumber
            AccountDetailsData.holderName = inModel.data?.holderName
            AccountDetailsData.destinationBank = inModel.data?.destinationBank
            return AccountDetailsData
        }
    }

    private class TellMeMapper : ResponseMapper<ActionTellMeResponse, ActionTellMeData, Unit>() {
        /**
         * Only the first action is used. Using let rather than ?.let means a result is built even
         * with no data or an empty list, with every text empty instead of null.
         */
        override fun translate(inModel: ActionTellMeResponse) = inModel.data?.firstOrNull().let {
            ActionTellMeData(
                it?.image.orEmpty(),
                it?.title.orEmpty(),
                it?.description.orEmpty(),
                PublicApiButtonInformationData(
                    it?.buttonInformation?.buttonCaption.orEmpty(),
                    it?.buttonInformation?.buttonType.orEmpty(),
                    it?.buttonInformation?.buttonUri.orEmpty()
                )
            )
        }
    }

    private class CardEligibilityMapper : ResponseMapper<RequestCardEligibilityResponse, RequestCardEligibilityData, Unit>() {
        /**
         * Missing flags default to false, and missing screens stay null.
         */
        override fun translate(inModel: RequestCardEligibilityResponse) = RequestCardEligibilityData(
            inModel.data?.canRequestCard ?: false,
            inModel.data?.mainScreen?.toMainScreen(),
            inModel.data?.detailScreen?.toDetailScreen(),
            inModel.data?.canRequestCardPhysical ?: false,
            inModel.data?.canRequestCardVirtual ?: false
        )
    }

    companion object {
        /**
         * Page size sent with every dashboard request.
         */
        const val RECORDS = 20
    }
}
