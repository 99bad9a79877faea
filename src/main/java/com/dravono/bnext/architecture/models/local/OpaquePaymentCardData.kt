/*
 * Describes a payment card; every field defaults to empty or null.
 */
package com.dravono.bnext.architecture.models.local

import com.google.android.gms.tapandpay.issuer.TokenInfo

data class OpaquePaymentCardData(
    val opaquePaymentCard: String = "",
    val cardName: String = "",
    val cardLastDigits: String = "",
    val token: TokenInfo? = null
) {
    /**
     * Only the opaque string counts, so a card with name and digits but blank opaque data reports
     * false.
     */
    fun isNotBlank(): Boolean {
        return opaquePaymentCard.isNotBlank()
    }
}
