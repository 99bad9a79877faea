/*
 * Groups the resources for transactions in one response: a required list of transaction entries,
 * plus optional FAQs, a default B3xUserAprResponse and default purchase amounts.
 */
package com.dravono.bnext.architecture.models.remote

data class B3XResourcesResponse(
    val transactions: List<TransactionResources>,
    val aprFaqs: List<Faq>?,
    val aprDefault: B3xUserAprResponse?,
    val transactionsDefault: TransactionsDefault?
) {
    data class TransactionResources(
        val id: String,
        val description: String,
        val icon: String,
        val signal: String
    )
    
    data class Faq(
        val question: String?,
        val response: String?
    )
    
    data class TransactionsDefault(
        val purchase: Purchase?
    ) {
        /**
         * Fee and minimum are separate nullable amounts, and the whole Purchase may itself be null
         * inside TransactionsDefault.
         */
        data class Purchase(
            val fee: PublicApiAmountResponse?,
            val minimum: PublicApiAmountResponse?
        )
    }
}
