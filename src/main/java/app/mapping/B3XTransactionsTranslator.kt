/*
 * Copies the paging fields of a B3X transactions response and converts each transaction with
 * toLocalTransaction. pagination is read as non-null, while a null content list stays null rather
 * than becoming empty.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.B3XTransactions
import com.dravono.bnext.architecture.models.remote.B3XTransactionsResponse

/**
 * A page of B3X transactions with its paging data.
 */
class B3XTransactionsTranslator : ResponseMapper<B3XTransactionsResponse, B3XTransactions, Unit>() {
    override fun translate(inModel: B3XTransactionsResponse) = B3XTransactions(
        pagination = B3XTransactions.Pagination(inModel.pagination.page, inModel.pagination.size),
        totalPages = inModel.totalPages,
        totalSize = inModel.totalSize,
        contentSize = inModel.contentSize,
        content = inModel.content?.map { it.toLocalTransaction() }
    )
}
