/*
 * Calls the marketplace endpoints for whoever is signed in. The user id is read from
 * UserData.INSTANCE on every call rather than captured at construction, so a change of user is
 * picked up. Catalogue calls (categories, version, product info and form init) use RequestHelper
 * callbacks and pass responses through unmapped. The two partner dashboards are suspend calls
 * through doCall, whose mappers keep only the marketplaceView string.
 */
package app.datasource.remote

import app.address.api.MarketplaceV2Api
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.DashboardInternationalTransferData
import com.dravono.bnext.architecture.models.local.JalmeViaData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.DashboardInternationalTransferResponse
import com.dravono.bnext.architecture.models.remote.JalmeViaResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesVersionResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2InitResponse
import com.dravono.bnext.architecture.models.remote.MarketplaceV2ProductInfoResponse
import retrofit2.Retrofit

/**
 * Marketplace catalogue calls for the signed-in user: categories and their version, product
 * pages, form initialisation by URL, and the partner dashboards (crypto, international transfer)
 * whose init call answers with the view URL to open.
 */
class MarketplaceV2DatasourceRemote(retrofitPublicAPI: Retrofit) : SuspendRemoteDatasource() {

    private val api: MarketplaceV2Api = retrofitPublicAPI.create(MarketplaceV2Api::class.java)

    /**
     * A getter, not a stored value, so each request sees the current idApi.
     */
    private val userId: String
        get() = UserData.INSTANCE.idApi

    /**
     * No mapper is given, so the callback receives the raw response.
     */
    fun getCategories(callback: ApiCallback<MarketplaceV2CategoriesResponse>) =
        RequestHelper.request(source = this, operationName = "getCategories", request = api.getCategories(userId), callback = callback)

    fun getCategoriesVersion(callback: ApiCallback<MarketplaceV2CategoriesVersionResponse>) =
        RequestHelper.request(source = this, operationName = "getCategoriesVersion", request = api.getCategoriesVersion(userId), callback = callback)

    /**
     * productId is sent alongside the current user id.
     */
    fun getProductInfo(productId: String, callback: ApiCallback<MarketplaceV2ProductInfoResponse>) =
        RequestHelper.request(source = this, operationName = "getProductInfo", request = api.getProductInfo(userId, productId), callback = callback)

    /** url is the form's init address, as given by the category or product. */
    fun initForm(url: String, callback: ApiCallback<MarketplaceV2InitResponse>) =
        RequestHelper.request(source = this, operationName = "initForm", request = api.getInitByUrl(url), callback = callback)

    /**
     * The init path is built from the user id and a product code. For example, a user id of 42
     * gives public/marketplace/42/init/crypto.
     */
    suspend fun getCrypto(): Resource<JalmeViaData> = doCall(
        retrofitCall = { api.getJalmeViaByUrl("public/marketplace/$userId/init/$CRYPTO_PRODUCT") },
        mapper = object : ResponseMapper<JalmeViaResponse, JalmeViaData, Unit>() {
            // A missing data block or view becomes an empty string, so the result always holds a
            // non-null view.
            override fun translate(inModel: JalmeViaResponse) = JalmeViaData(inModel.data?.marketplaceView.orEmpty())
        }
    )

    /**
     * Same path pattern as getCrypto with the international-transfer code, for example
     * public/marketplace/42/init/international-transfer.
     */
    suspend fun getInternationalTransfer(): Resource<DashboardInternationalTransferData> = doCall(
        retrofitCall = { api.getInternationalTransferByUrl("public/marketplace/$userId/init/$INTERNATIONAL_TRANSFER_PRODUCT") },
        mapper = object : ResponseMapper<DashboardInternationalTransferResponse, DashboardInternationalTransferData, Unit>() {
            override fun translate(inModel: DashboardInternationalTransferResponse) =
                DashboardInternationalTransferData(inModel.data?.marketplaceView.orEmpty())
        }
    )

    private companion object {
        // Product codes that form the last segment of the init paths above.
        const val CRYPTO_PRODUCT = "crypto"
        const val INTERNATIONAL_TRANSFER_PRODUCT = "international-transfer"
    }
}
