package views

import com.dravono.bnext.architecture.models.local.TransactionsData

/**
 * A screen that hosts a statement list and is told how the list is doing and which statement the
 * user picked.
 */
interface StatementSelectionView {
    fun showResults()
    fun showLoading()
    fun showEmptyState()
    fun onStatementSelected(statement: TransactionsData.SingleTransaction)
}
