/*
 * Implements the dashboard service by forwarding each account call to the remote accounts API.
 * Callback-based calls pass the callback straight through, while suspend calls return the remote
 * Resource. confirmPayment, deletePayment and the account-details fetch switch to the injected IO
 * dispatcher; the other suspend calls run in the caller's context. Account details are served from
 * the shared AccountDetailsData object while they belong to the requested user, and detailsUserId
 * records whose they are.
 */
package app.repository

import api.services.DashboardService
import app.datasource.remote.AccountsApi
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.AccountDetailsData
import com.dravono.bnext.architecture.models.local.ActionTellMeData
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.RefundReceiptRequest
import com.dravono.bnext.architecture.models.local.RequestCardEligibilityData
import com.dravono.bnext.architecture.models.remote.DashboardResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AccountsRepositoryImpl(
    private val remote: AccountsApi,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository(), DashboardService {

    override fun getBalance(userId: String, callback: ApiCallback<BalanceData>) =
        remote.getBalance(userId, callback)

    override fun getDashboard(
        userId: String,
        execution: Int,
        operationId: String?,
        useSecureBackend: Boolean,
        callback: ApiCallback<DashboardResponse>
    ) {
        // A negative execution returns before the remote call, so the callback is never invoked.
        if (execution < 0) return
        remote.getDashboard(userId, execution, operationId, useSecureBackend, callback)
    }

    override suspend fun confirmPayment(paymentId: String): Resource<Unit> {
        // The remote call runs on ioDispatcher and its Resource is returned unchanged.
        return withContext(ioDispatcher) { remote.confirmPayment(paymentId) }
    }

    override suspend fun requestRefundReceipt(
        userId: String,
        refundReceiptRequest: RefundReceiptRequest
    ): Resource<Unit> {
        return remote.requestRefundReceipt(userId, refundReceiptRequest)
    }

    override suspend fun getCardEligibility(userId: String): Resource<RequestCardEligibilityData> {
        return remote.getCardEligibility(userId)
    }

    // The user whose details AccountDetailsData holds; null until a fetch succeeds.
    private var detailsUserId: String? = null

    override suspend fun getAccountDetails(userId: String): Resource<AccountDetailsData> {
        // AccountDetailsData is a single object, so one set of fields holds whichever user's
        // details were last written.
        val stored = AccountDetailsData
        // Hit the backend when the details held are another user's or either field is missing
        val shouldFetch =
            userId != detailsUserId ||
            stored.accountNumber.isNullOrBlank() ||
            stored.holderName.isNullOrBlank()

        // For example, if detailsUserId is a and both fields are set, a call for a skips the
        // fetch. A call for b fetches and sets detailsUserId to b only on success, and after a
        // failure the next call fetches again.
        if (shouldFetch) {
            // The mapper writes the fetched values into AccountDetailsData; their user is kept here.
            return withContext(ioDispatcher) { remote.getAccountDetails(userId) }
                .also { if (it.status == Resource.Status.SUCCESS) detailsUserId = userId }
        }

        // The stored data is returned only when it is this user's and both fields are known.
        return Resource.success(stored)
    }

    override suspend fun deletePayment(paymentId: String): Resource<Unit> {
        return withContext(ioDispatcher) { remote.deletePayment(paymentId) }
    }

    /**
     * Unlike getDashboard, this call has no execution check.
     */
    override fun getDashboardLite(userId: String, callback: ApiCallback<DashboardResponse>) {
        remote.getDashboardLite(userId, callback)
    }

    override suspend fun getTellMeAction(userId: String): Resource<ActionTellMeData> {
        return remote.getTellMeAction(userId)
    }

    override suspend fun refreshDashboard(userId: String): Resource<DashboardResponse> {
        return remote.refreshDashboard(userId)
    }
}
