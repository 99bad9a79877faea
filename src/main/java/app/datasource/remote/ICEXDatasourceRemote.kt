/*
 * Exposes remote endpoints of the B3xApi interface as suspend functions that each return a
 * Resource wrapping a local model. Each function hands the inherited doCall two things: a lambda
 * that invokes one endpoint on icexPublicApi, and a new translator instance that maps that
 * response to a local type. Some functions also pass a prefix string naming themselves. The only
 * state is the two API proxies created at construction, and the class itself imposes no order on
 * calls.
 */
package app.datasource.remote

import app.address.api.B3xApi
import app.mapping.B3XPositionTranslator
import app.mapping.B3XResourcesTranslator
import app.mapping.B3XRewardsTranslator
import app.mapping.B3XTierTranslator
import app.mapping.B3XTransactionsTranslator
import app.mapping.B3XWalletAddressTranslator
import app.mapping.B3xRateTranslator
import app.mapping.B3xUserAprTranslator
import app.mapping.CheckIcexUserTranslator
import app.mapping.CreateIcexUserTranslator
import app.mapping.CryptoBalanceTranslator
import app.mapping.PurchaseB3xTranslator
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
import retrofit2.Retrofit

/**
 * Both Retrofit instances come from the caller, and create turns each into a B3xApi proxy once,
 * when the object is built, so every later call reuses them.
 */
class ICEXDatasourceRemote(
    retrofitPublicAPI: Retrofit,
    retrofitICEXPublicAPI: Retrofit
) : SuspendRemoteDatasource() {

    private val publicApi = retrofitPublicAPI.create(B3xApi::class.java)
    /**
     * Both properties use the B3xApi interface, but on different Retrofit instances, so base URL
     * and client settings can differ. Every call in this class goes through this one.
     */
    val icexPublicApi = retrofitICEXPublicAPI.create(B3xApi::class.java)

    suspend fun getB3XPosition(): Resource<B3XPosition> {
        // The lambda is passed rather than invoked here, so the request is made only when doCall
        // runs it; the prefix is just a plain string argument to doCall.
        return doCall(
            prefix = "getB3XPosition",
            retrofitCall = {
                icexPublicApi.getB3xPosition()
            },
            mapper = B3XPositionTranslator()
        )
    }

    /**
     * Unlike getB3XPosition, this call gives doCall no prefix argument.
     */
    suspend fun getB3XRewards(): Resource<List<B3XReward>> {
        return doCall(
            retrofitCall = {
                icexPublicApi.getRewards()
            },
            mapper = B3XRewardsTranslator()
        )
    }

    suspend fun getB3XResources(): Resource<B3XResources> {
        return doCall(
            prefix = "getB3XResources",
            retrofitCall = {
                icexPublicApi.getB3xResources()
            },
            mapper = B3XResourcesTranslator()
        )
    }

    suspend fun getB3XTier(): Resource<B3XTier> {
        return doCall(
            prefix = "getB3XTier",
            retrofitCall = {
                icexPublicApi.getB3xTier()
            },
            mapper = B3XTierTranslator()
        )
    }

    suspend fun getB3XWalletAddress(): Resource<String> {
        return doCall(
            retrofitCall = {
                icexPublicApi.getWalletAddress()
            },
            mapper = B3XWalletAddressTranslator()
        )
    }

    /**
     * page and pageSize are forwarded unchanged as the endpoint's page and size arguments, for
     * example page 2 with pageSize 20 becomes page = 2, size = 20. There is no range check here,
     * so a zero or negative value reaches the endpoint as given.
     */
    suspend fun getB3XTransactions(page: Int, pageSize: Int): Resource<B3XTransactions> {
        return doCall(
            prefix = "getB3XTransactions",
            retrofitCall = {
                icexPublicApi.getTransactions(
                    page = page,
                    size = pageSize
                )
            },
            mapper = B3XTransactionsTranslator()
        )
    }

    suspend fun getCryptoBalance(): Resource<PublicApiAmountData> {
        return doCall(
            retrofitCall = {
                icexPublicApi.getCryptoBalance()
            },
            mapper = CryptoBalanceTranslator()
        )
    }

    /**
     * The result type is Unit, so callers get no data from the response, only the outcome that
     * Resource reports.
     */
    suspend fun purchaseB3x(purchaseB3xRequest: PurchaseB3xRequest): Resource<Unit> {
        return doCall(
            retrofitCall = {
                icexPublicApi.purchaseB3x(purchaseB3xRequest)
            },
            mapper = PurchaseB3xTranslator()
        )
    }

    suspend fun getB3xRate(): Resource<B3xRate> {
        return doCall(
            retrofitCall = {
                icexPublicApi.getB3xRate()
            },
            mapper = B3xRateTranslator()
        )
    }

    /**
     * Also typed Resource<Unit>, so whether the user is an ICEX user has to be read from the
     * Resource outcome rather than from a returned value.
     */
    suspend fun checkIfIsICEXUser(): Resource<Unit> {
        return doCall(
            prefix = "checkIfIsICEXUser",
            retrofitCall = {
                icexPublicApi.checkIcexUser()
            },
            mapper = CheckIcexUserTranslator()
        )
    }

    /**
     * The request object is captured by the lambda and passed to the endpoint without any checks
     * in this class.
     */
    suspend fun createICEXUser(createICEXUserRequest: CreateICEXUserRequest): Resource<Unit> {
        return doCall(
            prefix = "createICEXUser",
            retrofitCall = {
                icexPublicApi.createIcexUser(createICEXUserRequest)
            },
            mapper = CreateIcexUserTranslator()
        )
    }

    /**
     * Like every function here, it builds a fresh translator on each invocation instead of sharing
     * one instance.
     */
    suspend fun getB3xUserApr(): Resource<B3xUserApr> {
        return doCall(
            retrofitCall = {
                icexPublicApi.getB3xApr()
            },
            mapper = B3xUserAprTranslator()
        )
    }
}
