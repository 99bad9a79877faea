/*
 * Models a dashboard reply as nested banks, accounts, per-day statements and per-movement data.
 * All of these are read-only values filled by deserialization. toSingleTransactionListForAccount
 * is the one operation: it flattens one account's statements into display rows through
 * TransactionMapper. The shared success flag, error code and message come from BaseErrorResponse.
 */
package com.dravono.bnext.architecture.models.remote

import app.navigation.TransactionMapper
import com.dravono.bnext.architecture.models.local.TransactionsData

/**
 * One page of the dashboard: the user's banks, their accounts and each account's movements grouped
 * by day (statements), plus whether older statements need strong customer authentication
 * (scaStatements == "REQUIRES_SCA").
 */
class DashboardResponse : BaseErrorResponse() {
    /**
     * A null value is treated by the method below as no banks.
     */
    val banks: List<BanksData>? = null
    val scaStatements: String? = null

    /**
     * The rows of the account at [accountIndex] (accounts of every bank, in order): a date header
     * followed by that day's movements.
     */
    fun toSingleTransactionListForAccount(accountIndex: Int): List<TransactionsData.SingleTransaction> {
        val transactions = mutableListOf<TransactionsData.SingleTransaction>()
        // The accounts of all banks are joined in order, and an index past the end gives null and
        // so an empty list. For example, with banks holding 2 and 3 accounts, index 3 is the
        // second bank's second account, and index 5 returns no rows.
        val account = banks.orEmpty().flatMap { it.accounts.orEmpty() }.getOrNull(accountIndex)
        // TransactionMapper fills the list in place, and an account without statements yields an
        // empty list.
        account?.statements?.let { TransactionMapper.mapStatements(it, transactions) }
        return transactions
    }

    class BanksData {
        val accounts: List<Accounts>? = null

        class Accounts {
            val iban: String? = null
            val balance: Double? = null
            val statements: List<Statements>? = null

            /** One day ("yyyy-MM-dd") and its movements. */
            class Statements {
                val date: String? = null
                val data: List<Data>? = null

                class Data {
                    val idCore20: String? = null
                    val operationUuid: String? = null
                    val valueDatetime: String? = null
                    val paymentDatetime: String? = null
                    val valueDate: String? = null
                    val paymentDate: String? = null
                    val redemptionDatetime: String? = null
                    /**
                     * amount, exchangeRate and balance arrive as text, while amountForeign and
                     * exchangeRatePure are numbers that start at 0.0.
                     */
                    val amount: String? = null
                    val amountForeign: Double = 0.0
                    val name: String? = null
                    val description: String? = null
                    val logo: String? = null
                    val pointsObtained: String? = null
                    val redemptionCost: Int = 0
                    val categorizationBnext: String? = null
                    val bnextCategory: Int = 0
                    val category: Category? = null
                    val recipient: String? = null
                    val reference: String? = null
                    val foreignCurrency: String? = null
                    val exchangeRate: String? = null
                    val exchangeRatePure: Double = 0.0
                    val commissionRate: String? = null
                    val balance: String? = null
                    val voiceMemoUrl: String? = null
                    val accountNumber: String? = null
                    val provider: String? = null
                    val address: Address? = null
                    val mcStatusFund: String? = null
                    val fundsConfirmedAt: String? = null

                    class Address {
                        val address: String? = null
                        /**
                         * Latitude and longitude are kept as text that starts at "0" rather than
                         * null, unlike the address line.
                         */
                        val latitude: String = "0"
                        val longitude: String = "0"
                    }

                    class Category {
                        val bnextCategoryName: String? = null
                        val icon: String? = null
                        val color: String? = null
                        val titleColor: String? = null
                        val arrowIcon: String? = null
                    }
                }
            }
        }
    }
}
