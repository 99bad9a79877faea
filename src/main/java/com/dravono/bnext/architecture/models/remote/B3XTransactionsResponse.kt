/*
 * Models one page of remote transactions, with paging numbers and totals beside a nullable content
 * list, and turns each transaction into the local B3XTransactions.Transaction. Only content and
 * reward are declared nullable; every other field is non-null.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.B3XTransactions
import com.dravono.bnext.architecture.models.local.PublicApiAmountData

data class B3XTransactionsResponse(
    val pagination: Pagination,
    val totalPages: Int,
    val totalSize: Int,
    val contentSize: Int,
    val content: List<Transaction>?
) {
    data class Pagination(
        val page: Int,
        val size: Int
    )

    data class Transaction(
        val id: String,
        val holderId: String,
        val amount: PublicApiAmountResponse,
        val fiatAmount: PublicApiAmountResponse,
        val rate: PublicApiAmountResponse,
        val operationType: String,
        val reward: Reward?,
        val status: String,
        val exchangeCreatedAt: String,
        val createdAt: String,
        val updatedAt: String
    ) {
        /**
         * Both this object and its valueApplied may be null, and toLocalTransaction gives the same
         * default amount in either case.
         */
        data class Reward(
            val valueApplied: PublicApiAmountResponse?
        )

        /**
         * Carries over the amounts, operation type, status and createdAt; id, holderId,
         * exchangeCreatedAt and updatedAt do not reach the local model.
         */
        fun toLocalTransaction(): B3XTransactions.Transaction {
            return B3XTransactions.Transaction(
                amount = amount.toPublicApiAmountData(),
                fiatAmount = fiatAmount.toPublicApiAmountData(),
                rate = rate.toPublicApiAmountData(),
                operationType = operationType,
                reward = B3XTransactions.Transaction.Reward(
                    // Falls back to a default amount when no reward value is present
                    valueApplied = reward?.valueApplied?.toPublicApiAmountData()
                        ?: PublicApiAmountData()
                ),
                status = status,
                createdAt = createdAt
            )
        }
    }
}
