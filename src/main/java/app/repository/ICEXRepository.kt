/*
 * Gives coroutine callers user creation, a membership check, a purchase call and reads of
 * position, resources, rewards, tier, transactions, wallet address, rate, APR and crypto balance.
 * Each method moves to the injected dispatcher with withContext, calls the matching remote method
 * with the same arguments, and returns its Resource unchanged. No state is kept here and no call
 * order is imposed.
 */
package app.repository

import app.datasource.remote.ICEXDatasourceRemote
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.B3XPosition
import com.dravono.bnext.architecture.models.local.B3XResources
import com.dravono.bnext.architecture.models.local.B3XReward
import com.dravono.bnext.architecture.models.local.B3XTier
import com.dravono.bnext.architecture.models.local.B3XTransactions
import com.dravono.bnext.architecture.models.local.B3xRate
import com.dravono.bnext.architecture.models.local.B3xUserApr
import com.dravono.bnext.architecture.models.local.CreateICEXUserRequest
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.local.PurchaseB3xRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Because the dispatcher is injected, the caller chooses the thread the remote calls run on.
 */
class ICEXRepository(private val remote: ICEXDatasourceRemote, private val ioDispatcher: CoroutineDispatcher) : BaseRepository() {

    /**
     * The result is Resource<Unit>, so success or failure shows only in the Resource wrapper.
     */
    suspend fun createICEXUser(request: CreateICEXUserRequest): Resource<Unit> = withContext(ioDispatcher) { remote.createICEXUser(request) }
    suspend fun getB3XPosition(): Resource<B3XPosition> = withContext(ioDispatcher) { remote.getB3XPosition() }
    suspend fun getB3XResources(): Resource<B3XResources> = withContext(ioDispatcher) { remote.getB3XResources() }
    suspend fun getB3XRewards(): Resource<List<B3XReward>> = withContext(ioDispatcher) { remote.getB3XRewards() }
    suspend fun getB3XTier(): Resource<B3XTier> = withContext(ioDispatcher) { remote.getB3XTier() }
    /**
     * page and size reach the remote as given, with no range check here.
     */
    suspend fun getB3XTransactions(page: Int, size: Int): Resource<B3XTransactions> = withContext(ioDispatcher) { remote.getB3XTransactions(page, size) }
    suspend fun getB3XWalletAddress(): Resource<String> = withContext(ioDispatcher) { remote.getB3XWalletAddress() }
    suspend fun getB3xRate(): Resource<B3xRate> = withContext(ioDispatcher) { remote.getB3xRate() }
    suspend fun getB3xUserApr(): Resource<B3xUserApr> = withContext(ioDispatcher) { remote.getB3xUserApr() }
    suspend fun getCryptoBalance(): Resource<PublicApiAmountData> = withContext(ioDispatcher) { remote.getCryptoBalance() }
    suspend fun purchaseB3x(request: PurchaseB3xRequest): Resource<Unit> = withContext(ioDispatcher) { remote.purchaseB3x(request) }
    /**
     * The payload is Unit, so the answer lies only in the Resource state.
     */
    suspend fun checkIfIsICEXUser(): Resource<Unit> = withContext(ioDispatcher) { remote.checkIfIsICEXUser() }

}
