/*
 * Holds one adapter row, either a date header or a transaction, with value equality over both
 * fields.
 */
package dashboard2

import com.dravono.bnext.architecture.models.local.B3XTransactions

class DashboardTransactionListItem(
    val date: String?,
    val item: B3XTransactions.Transaction?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardTransactionListItem) return false
        if (date != other.date) return false
        if (item != other.item) return false
        return true
    }

    /**
     * A null field hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = (date.hashCode() * 31) + item.hashCode()
    override fun toString(): String =
        "SolroVioTransactionListAdapterItem(date=$date, item=$item)"
}
