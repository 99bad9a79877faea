/*
 * Models a bank list where each bank carries account types with address length bounds.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorBankCodesData(
    val data: List<BankData>
) {

    data class BankData(
        val code: String,
        val name: String,
        val accountTypes: List<AccountType>?
    )

    data class AccountType(
        val code: String,
        val name: String,
        val minAddressLength: Int,
        val maxAddressLength: Int
    )

}
