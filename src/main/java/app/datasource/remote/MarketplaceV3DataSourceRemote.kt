/*
 * Fetches one marketplace dashboard by identifier through doCall and maps it into local models
 * that hold no nulls. Each module's type, gallery size and element type is matched by comparing
 * the raw string with each enum constant's value, falling back to UNKNOWN. Every absent string
 * becomes empty, and every absent count becomes 0.
 */
package app.datasource.remote

import app.address.api.MarketplaceV3Api
import app.network.callback.Resource
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.MarketplaceV3DashboardData
import com.dravono.bnext.architecture.models.local.MarketplaceV3DashboardData.Module
import com.dravono.bnext.architecture.models.remote.MarketplaceV3DashboardResponse
import retrofit2.Retrofit

/**
 * The marketplace dashboard: its modules (texts, titles, single elements and galleries), with every
 * missing value replaced by its default and every type matched on its value.
 */
class MarketplaceV3DataSourceRemote(retrofitPublicAPI: Retrofit) : SuspendRemoteDatasource() {

    private val api = retrofitPublicAPI.create(MarketplaceV3Api::class.java)

    /**
     * identifier is passed to the endpoint as given.
     */
    suspend fun getMarketplaceDashboard(identifier: String): Resource<MarketplaceV3DashboardData> =
        doCall(prefix = "getMarketplaceDashboard", retrofitCall = { api.getMarketplaceDashboard(identifier) }, mapper = DashboardMapper())

    private class DashboardMapper : ResponseMapper<MarketplaceV3DashboardResponse, MarketplaceV3DashboardData, Unit>() {
        override fun translate(inModel: MarketplaceV3DashboardResponse) = MarketplaceV3DashboardData(
            inModel.data?.modules.orEmpty().map {
                Module(
                    type = Module.Type.values().firstOrNull { t -> t.value == it.type } ?: Module.Type.UNKNOWN,
                    text = it.text.orEmpty(),
                    singleElementData = element(it.singleElementData),
                    galleryData = Module.GalleryData(
                        rowsCount = it.galleryData?.rowsCount ?: 0,
                        size = Module.GalleryData.Size.values().firstOrNull { s -> s.value == it.galleryData?.size } ?: Module.GalleryData.Size.UNKNOWN,
                        items = it.galleryData?.items.orEmpty().map { item -> element(item) }
                    )
                )
            }
        )

        // Accepts null, so a module with no single-element data still gets an element with empty
        // strings and an UNKNOWN type.
        private fun element(e: MarketplaceV3DashboardResponse.Data.Module.SingleElementData?) = Module.SingleElementData(
            code = e?.code.orEmpty(),
            type = Module.SingleElementData.Type.values().firstOrNull { it.value == e?.type } ?: Module.SingleElementData.Type.UNKNOWN,
            value = e?.value.orEmpty(),
            title = e?.title.orEmpty(),
            description = e?.description.orEmpty(),
            iconUrl = e?.iconUrl.orEmpty(),
            imageUrl = e?.imageUrl.orEmpty(),
            categoryIconUrl = e?.categoryIconUrl.orEmpty(),
            category = e?.category.orEmpty(),
            buttonText = e?.buttonText.orEmpty()
        )
    }
}
