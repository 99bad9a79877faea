/*
 * Wraps a list of recent order info records in one value.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorDashboardData(
    val lastOrders: List<ZalneLorOrderInfoData>,
)
