/*
 * Exposes suspend functions that read and update loyalty data through a Retrofit-built PayleadApi
 * and return results wrapped in Resource. Each function wraps one PayleadApi call in a lambda,
 * pairs it with a freshly created translator, and passes both to the inherited doCall, which
 * produces the Resource. Because the call sits inside a lambda, no request is made until doCall
 * invokes it. The write operations use NoDataMapper and yield Resource<Unit>, so they carry no
 * mapped data back.
 */
package app.datasource.remote

import app.address.api.PayleadApi
import app.mapping.NoDataMapper
import app.mapping.PayleadActiveUserTranslator
import app.mapping.PayleadBalanceTranslator
import app.mapping.PayleadInfoTranslator
import app.mapping.PayleadProductTranslator
import app.mapping.LoyaltyOffersTranslator
import app.mapping.PayleadTierDetailTranslator
import app.mapping.PayleadTransactionDetailTranslator
import app.mapping.PayleadTransactionsTranslator
import app.mapping.PayleadUserTranslator
import app.network.callback.Resource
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
import retrofit2.Retrofit

/**
 * The Retrofit instance is read only to build payleadApi below and is not kept as a property.
 */
class PayleadDataSourceRemote(retrofitPublicAPI: Retrofit) : SuspendRemoteDatasource() {

    /**
     * Retrofit.create builds the interface implementation once per data source, and every function
     * here reuses that same instance.
     */
    private val payleadApi: PayleadApi = retrofitPublicAPI.create(PayleadApi::class.java)

    // The leading parameters of executeRequest keep their defaults; only the call and the mapper are given.
    suspend fun getPayleadActiveUser(userId: String): Resource<LoyaltyActiveUserData> {
        return doCall(
            retrofitCall = { payleadApi.getActiveUser(userId) },
            mapper = PayleadActiveUserTranslator()
        )
    }

    suspend fun getPayleadBalance(userId: String): Resource<LoyaltyBalanceData> {
        return doCall(
            retrofitCall = { payleadApi.getBalance(userId) },
            mapper = PayleadBalanceTranslator()
        )
    }

    /**
     * Needs no user: tiers are fetched without an id and mapped to RenreToData.
     */
    suspend fun getPayleadInfo(): Resource<RenreToData> {
        return doCall(
            retrofitCall = { payleadApi.getTiers() },
            mapper = PayleadInfoTranslator()
        )
    }

    /**
     * Both ids are forwarded in the order userId, offerId, and the single offer is mapped to
     * ProductPageData rather than to a loyalty offer type.
     */
    suspend fun getPayleadOffer(userId: String, offerId: String): Resource<ProductPageData> {
        return doCall(
            retrofitCall = { payleadApi.getOffer(userId, offerId) },
            mapper = PayleadProductTranslator()
        )
    }

    suspend fun getPayleadOffers(userId: String): Resource<LoyaltyOffersData> {
        return doCall(
            retrofitCall = { payleadApi.getOffers(userId) },
            mapper = LoyaltyOffersTranslator()
        )
    }

    suspend fun getPayleadTierDetail(userId: String): Resource<LoyaltyTierDetailData> {
        return doCall(
            retrofitCall = { payleadApi.getTierDetail(userId) },
            mapper = PayleadTierDetailTranslator()
        )
    }

    suspend fun getPayleadTransactionDetail(
        userId: String,
        transactionId: String
    ): Resource<LoyaltyTransactionDetailData> {
        return doCall(
            retrofitCall = { payleadApi.getTransactionDetail(userId, transactionId) },
            mapper = PayleadTransactionDetailTranslator()
        )
    }

    /**
     * Unlike the other reads, the mapped result is a List of LoyaltyTransactionData, built from
     * the whole response by PayleadTransactionsTranslator.
     */
    suspend fun getPayleadTransactions(userId: String): Resource<List<LoyaltyTransactionData>> {
        return doCall(
            retrofitCall = { payleadApi.getTransactions(userId) },
            mapper = PayleadTransactionsTranslator()
        )
    }

    suspend fun getPayleadUser(userId: String): Resource<LoyaltyUserData> {
        return doCall(
            retrofitCall = { payleadApi.getUser(userId) },
            mapper = PayleadUserTranslator()
        )
    }

    /**
     * Withdrawal sends only the request object with no separate userId argument, so any user
     * reference has to travel inside PayleadWithdrawRequest.
     */
    suspend fun payleadWithdraw(request: PayleadWithdrawRequest): Resource<Unit> {
        return doCall(
            retrofitCall = { payleadApi.withdraw(request) },
            mapper = NoDataMapper()
        )
    }

    /**
     * Registration passes the userId and the body as separate arguments, and the Unit result type
     * means no mapped data comes back.
     */
    suspend fun registerPayleadUser(userId: String, request: RegisterPayleadUserRequest): Resource<Unit> {
        return doCall(
            retrofitCall = { payleadApi.registerUser(userId, request) },
            mapper = NoDataMapper()
        )
    }
}
