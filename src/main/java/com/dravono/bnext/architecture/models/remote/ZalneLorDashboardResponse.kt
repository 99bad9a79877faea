/*
 * Wraps the dashboard payload, whose lastOrders is a non-null list of ZalneLorOrderInfoResponse
 * entries.
 */
package com.dravono.bnext.architecture.models.remote

class ZalneLorDashboardResponse : BasePublicAPIResponse<ZalneLorDashboardResponse.ZalneLorDashboardResponseData>() {

    data class ZalneLorDashboardResponseData(
        val lastOrders: List<ZalneLorOrderInfoResponse>,
    )
}
