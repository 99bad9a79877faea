/*
 * Holds one page of user orders grouped by date string, plus page, page size and total item count;
 * any field may be null.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorUserOrdersData(
    val data: List<UserOrderList>?,
    val pagination: Pagination?,
) {
    data class UserOrderList (
        val date: String?,
        val orders: List<ZalneLorOrderInfoData>?,
    )

    data class Pagination (
        val page: Int?,
        val pageSize: Int?,
        val totalItems: Int?,
    )
}
