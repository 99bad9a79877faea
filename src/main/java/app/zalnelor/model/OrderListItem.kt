package app.zalnelor.model

import com.dravono.bnext.architecture.models.local.ZalneLorOrderInfoData

/**
 * A row of the orders list: a date header (text) or an order.
 */
data class OrderListItem(val text: String?, val order: ZalneLorOrderInfoData?)
