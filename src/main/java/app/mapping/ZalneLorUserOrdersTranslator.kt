package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorUserOrdersData
import com.dravono.bnext.architecture.models.remote.ZalneLorUserOrdersResponse

/**
 * One page of the user's orders, grouped by date, with its pagination.
 */
class ZalneLorUserOrdersTranslator : ResponseMapper<ZalneLorUserOrdersResponse, ZalneLorUserOrdersData, Unit>() {
    override fun translate(inModel: ZalneLorUserOrdersResponse) = ZalneLorUserOrdersData(
        inModel.data?.data?.map { it.toUserOrderListData() },
        inModel.data?.pagination?.toPaginationData()
    )
}
