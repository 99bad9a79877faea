package com.dravono.bnext.architecture.models.remote

/**
 * The user's accounts' balances: available, total, withheld, and spent today and this month.
 */
class BalanceResponse : BasePublicAPIResponse<List<BalanceResponse.AccountBalance>>() {
    data class AccountBalance(
        val availableBalance: PublicApiAmountResponse?,
        val totalBalance: PublicApiAmountResponse?,
        val withheldBalance: PublicApiAmountResponse?,
        val spentToday: PublicApiAmountResponse?,
        val spentThisMonth: PublicApiAmountResponse?
    )
}
