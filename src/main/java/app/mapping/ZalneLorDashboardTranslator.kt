package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorDashboardData
import com.dravono.bnext.architecture.models.remote.ZalneLorDashboardResponse

/**
 * The user's last orders, in the order the server sends them.
 */
class ZalneLorDashboardTranslator : ResponseMapper<ZalneLorDashboardResponse, ZalneLorDashboardData, Unit>() {
    override fun translate(inModel: ZalneLorDashboardResponse) = ZalneLorDashboardData(
        inModel.data?.lastOrders.orEmpty().map { it.toZalneLorOrderInfoData() }
    )
}
