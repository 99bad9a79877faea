/*
 * Holds account balances in a process-wide singleton list. clearBalance resets it by assigning a
 * new empty list rather than clearing the old one.
 */
package com.dravono.bnext.architecture.models.local

import java.util.ArrayList

object BalanceData {
    var accountBalanceList: MutableList<AccountBalance> = ArrayList()

    fun clearBalance() {
        accountBalanceList = ArrayList()
    }

    class AccountBalance {
        var availableBalance: PublicApiAmountData? = null
        var totalBalance: PublicApiAmountData? = null
        var withheldBalance: PublicApiAmountData? = null
        var spentToday: PublicApiAmountData? = null
        var spentThisMonth: PublicApiAmountData? = null

        /**
         * Prefers the available balance, then the total balance, and falls back to a default
         * amount when both are null.
         */
        val balance: PublicApiAmountData
            get() = availableBalance ?: (totalBalance ?: PublicApiAmountData())
    }
}
