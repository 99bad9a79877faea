/*
 * Converts the B3X resources response into the local model field by field. The default APR goes
 * through B3xUserAprTranslator.toData, so it gets the same fallbacks as the user APR.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.B3XResources
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.B3XResourcesResponse

/**
 * The B3X texts and defaults: transaction kinds, APR questions, the default APR and the purchase fee
 * and minimum.
 */
class B3XResourcesTranslator : ResponseMapper<B3XResourcesResponse, B3XResources, Unit>() {
    /**
     * transactions is read as a non-null list. Missing FAQs give an empty list, and missing FAQ
     * texts give empty strings. A missing purchase fee or minimum becomes a default
     * PublicApiAmountData.
     */
    override fun translate(inModel: B3XResourcesResponse) = B3XResources(
        transactions = inModel.transactions.map { B3XResources.TransactionResources(it.id, it.description, it.icon, it.signal) },
        aprFaqs = inModel.aprFaqs.orEmpty().map { B3XResources.Faq(it.question.orEmpty(), it.response.orEmpty()) },
        aprDefault = B3xUserAprTranslator.toData(inModel.aprDefault),
        transactionsDefault = B3XResources.TransactionsDefault(
            B3XResources.TransactionsDefault.Purchase(
                fee = inModel.transactionsDefault?.purchase?.fee?.toPublicApiAmountData() ?: PublicApiAmountData(),
                minimum = inModel.transactionsDefault?.purchase?.minimum?.toPublicApiAmountData() ?: PublicApiAmountData()
            )
        )
    )
}
