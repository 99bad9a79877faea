/*
 * Remote response whose data holds the holder name, account number and destination bank, each
 * nullable.
 */
package com.dravono.bnext.architecture.models.remote

class AccountDetailsResponse : BasePublicAPIResponse<AccountDetailsResponse.AccountDetailsResponseData>() {

    data class AccountDetailsResponseData constructor(
        val holderName: String?,
        val accountNumber: String?,
        val destinationBank: String?
    )
}
