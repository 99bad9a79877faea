/*
 * Maps the remote user-orders response, where orders arrive grouped by date together with paging
 * info, into the local ZalneLorUserOrdersData models; each nested class converts itself, and the
 * order-group mapper delegates each order to toZalneLorOrderInfoData.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.ZalneLorUserOrdersData

class ZalneLorUserOrdersResponse :
    BasePublicAPIResponse<ZalneLorUserOrdersResponse.ZalneLorUserOrdersResponseData>() {

    data class ZalneLorUserOrdersResponseData(
        val data: List<UserOrderList>?,
        val pagination: Pagination?) {

        data class UserOrderList(
            val date: String?,
            val orders: List<ZalneLorOrderInfoResponse>?
        ) {
            /**
             * A null orders list stays null rather than becoming empty; each order is converted
             * with toZalneLorOrderInfoData.
             */
            fun toUserOrderListData() = ZalneLorUserOrdersData.UserOrderList(
                this.date,
                this.orders?.map { it.toZalneLorOrderInfoData() }
            )
        }

        data class Pagination(
            val page: Int?,
            val pageSize: Int?,
            val totalItems: Int?
        ) {
            /**
             * Copies page, pageSize and totalItems unchanged, nulls included, with no defaults
             * filled in.
             */
            fun toPaginationData() = ZalneLorUserOrdersData.Pagination(
                this.page,
                this.pageSize,
                this.totalItems
            )
        }
    }
}
