/*
 * Carries a list of banks as data; each bank has a code, name and optional account types bounding
 * address length.
 */
package com.dravono.bnext.architecture.models.remote

class ZalneLorBankCodesResponse :
    BasePublicAPIResponse<List<ZalneLorBankCodesResponse.BankData>>() {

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
