/*
 * Forwards each loyalty request to the remote data source, wrapping every call in withContext on
 * the injected dispatcher so a caller on the main thread suspends instead of blocking. The
 * remote's Resource is returned untouched: nothing is cached, mapped or retried, and the two
 * constructor dependencies are the only state.
 */
package app.repository

import com.dravono.bnext.architecture.models.local.LoyaltyActiveUserData
import com.dravono.bnext.architecture.models.local.LoyaltyBalanceData
import com.dravono.bnext.architecture.models.local.RenreToData
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData
import com.dravono.bnext.architecture.models.local.LoyaltyTierDetailData
import com.dravono.bnext.architecture.models.local.LoyaltyTransactionData
import com.dravono.bnext.architecture.models.local.LoyaltyTransactionDetailData
import com.dravono.bnext.architecture.models.local.LoyaltyUserData
import com.dravono.bnext.architecture.models.local.PayleadWithdrawRequest
import com.dravono.bnext.architecture.models.local.ProductPageData
import com.dravono.bnext.architecture.models.local.RegisterPayleadUserRequest
import app.datasource.remote.PayleadDataSourceRemote
import app.network.callback.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PayleadRepository
    constructor(
        private val remote: PayleadDataSourceRemote,
        private val ioDispatcher: CoroutineDispatcher
    ): BaseRepository() {

    suspend fun getPayleadBalance(userId: String): Resource<LoyaltyBalanceData>  = withContext(ioDispatcher) {
        // return@withContext targets the lambda, so the remote's Resource becomes the lambda's
        // value and thus the function's result.
        return@withContext remote.getPayleadBalance(userId)
    }

    suspend fun getPayleadInfo(): Resource<RenreToData>  = withContext(ioDispatcher) {
        return@withContext remote.getPayleadInfo()
    }

    // Both ids are passed through in the same order the remote call takes them, user id first.
    suspend fun getPayleadOffer(userId: String, offerId: String): Resource<ProductPageData> = withContext(ioDispatcher) {
        return@withContext remote.getPayleadOffer(userId, offerId)
    }

    suspend fun getPayleadOffers(userId: String): Resource<LoyaltyOffersData> = withContext(ioDispatcher) {
        return@withContext remote.getPayleadOffers(userId)
    }

    suspend fun getPayleadTierDetail(userId: String): Resource<LoyaltyTierDetailData> = withContext(ioDispatcher) {
        return@withContext remote.getPayleadTierDetail(userId)
    }

    suspend fun getPayleadTransactionDetail(userId: String, transactionId: String): Resource<LoyaltyTransactionDetailData> = withContext(ioDispatcher) {
        return@withContext remote.getPayleadTransactionDetail(userId, transactionId)
    }

    // The list arrives already wrapped in Resource; no sorting or filtering happens here.
    suspend fun getPayleadTransactions(userId: String): Resource<List<LoyaltyTransactionData>> = withContext(ioDispatcher) {
        return@withContext remote.getPayleadTransactions(userId)
    }

    suspend fun getPayleadUser(userId: String): Resource<LoyaltyUserData> = withContext(ioDispatcher) {
        return@withContext remote.getPayleadUser(userId)
    }

    // Resource<Unit> carries no payload, so a caller learns only success or failure; no userId is
    // passed, so anything the remote needs must be inside the request.
    suspend fun payleadWithdraw(request: PayleadWithdrawRequest): Resource<Unit> = withContext(ioDispatcher) {
        return@withContext remote.payleadWithdraw(request)
    }

    // The user id travels separately from the request body; as with the withdrawal, success yields
    // no data.
    suspend fun registerPayleadUser(userId: String, request: RegisterPayleadUserRequest): Resource<Unit> = withContext(ioDispatcher) {
        return@withContext remote.registerPayleadUser(userId, request)
    }

    suspend fun getPayleadActiveUser(userId: String): Resource<LoyaltyActiveUserData> = withContext(ioDispatcher) {
        return@withContext remote.getPayleadActiveUser(userId)
    }
}
