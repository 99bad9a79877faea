/*
 * Holds the transaction list and the current account details in one enum singleton, INSTANCE, so
 * every caller reads and writes the same mutable state. Rows are plain SingleTransaction objects,
 * and their nested data carries the display and payment fields. Special rows are told apart only
 * by negative bnextCategory values. The SCA banner helpers keep one such row at the end,
 * getLastFetchedId skips the special rows, and clearTransactions resets everything.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Build
import android.os.Parcelable
import androidx.annotation.RequiresApi
import kotlinx.parcelize.Parcelize

/**
 * Collection.removeIf, which is used when dropping banner rows, needs Android API 24.
 */
@RequiresApi(Build.VERSION_CODES.N)
enum class TransactionsData {
    INSTANCE;

    /**
     * Order matters here: getLastFetchedId reads from the end, and the banner row is appended
     * last.
     */
    var transactions: MutableList<SingleTransaction> = mutableListOf()
    var accountTitle : String? = null
    var accountLogo : String? = null
    var accountNum : String? = null
    /**
     * These stay null until set, and clearTransactions sets them to -1 rather than back to null.
     */
    var accountEntityId : Int? = null
    var accountId: Int? = null

    @Parcelize
    class SingleTransaction : Parcelable {
        var id: String = ""
        var paymentTimestamp : Long = 0
        var dateTimestamp: Long = 0
        var data: SingleTransactionData = SingleTransactionData()
    }

    @Parcelize
    class SingleTransactionData : Parcelable {
        var description: String = ""
        var name: String = ""
        var logo: String = ""
        var pointsObtained: String = "0"
        var bnextCategory : Int = 0
        var category: SingleTransactionDataCategory = SingleTransactionDataCategory()
        var address: SingleTransactionDataAddress = SingleTransactionDataAddress()
        var redemptionTimestamp: Long = 0
        var redemptionCost: Int = 0
        var operationUuid : String? = null
        var operationDate: String?= null
        var commissionRate : String? = null
        var exchangeRate: String? = null
        var provider:String? = null
        var accountNumber : String? = null
        var recipient: String? = null
        var balance : String? = null
        var voiceMemoUrl:String? = null
        var amountForeign: Double = 0.0
        var amount: String? = null
        var categorization: String? = null
        var reference: String? = null
        var paymentDate: String? = null
        var exchangeRatePure: Double = 0.0
        var foreignCurrency: String? = null
        var paymentDateTime: String? = null
        var mcStatusFund:String? = null
        var fundsConfirmedAt:String? = null
    }

    @Parcelize
    class SingleTransactionDataCategory : Parcelable {
        var icon:String? = null
        var color:String?=null
        var bnextCategoryName: String?=null
        var categorization: String?=null
        var titleColor: String? = null
        var arrowIcon: String? = null
    }

    class SingleTransactionDataAddress {
        var address: String? = null
        /**
         * The coordinates default to the string "0", not to null.
         */
        var lat: String = "0"
        var lon: String = "0"
    }


    companion object {
        /**
         * Returns a new row with every field at its default; the row is not added to transactions.
         */
        fun instanceSingleTransaction(): SingleTransaction {
            return SingleTransaction()
        }

    }

    private fun addNewScaBannerTransaction() {
        transactions.add(getScaBannerTransaction())
    }

    // The SCA banner row is marked by category -3000
    private fun getScaBannerTransaction(): SingleTransaction {
        // Every field other than bnextCategory keeps its default, so the banner row has an empty
        // id.
        return  SingleTransactionData().let {
            SingleTransaction().apply {
                data = it.apply {
                    bnextCategory = -3000
                }
            }
        }
    }

    private fun removePreviousScaBannerTransaction() {
        // Drops every row with category -3000, not only the first, so duplicate banner rows cannot
        // survive.
        transactions.removeIf { transaction ->
            transaction.data.bnextCategory == -3000
        }
    }

    /**
     * Removing before adding leaves exactly one banner row, always last in the list, however often
     * this is called.
     */
    fun addScaBannerTransaction() {
        removePreviousScaBannerTransaction()
        addNewScaBannerTransaction()
    }

    fun clearTransactions() {
        // A new list is assigned rather than the old one being cleared, so code that still holds
        // the old list keeps its rows.
        transactions = mutableListOf()
        accountTitle = ""
        accountLogo = ""
        accountNum = ""
        accountEntityId = -1
        accountId = -1
    }

    // Walks the list backwards, skipping rows with the special negative categories
    fun getLastFetchedId() : String? {
        // For example, rows A (category 5), B (category 7) and a banner (-3000) give B's id. An
        // empty list, or one with only special rows, gives null.
        for (i in transactions.size - 1 downTo 0){
            val item = transactions[i]
            if(item.data.bnextCategory != -3000 && item.data.bnextCategory != -1000
                && item.data.bnextCategory != -1001 && item.data.bnextCategory != -1002 && item.data.bnextCategory != -2000)
                if (item.id != null)
                    return item.id
        }
        return null
    }


}
