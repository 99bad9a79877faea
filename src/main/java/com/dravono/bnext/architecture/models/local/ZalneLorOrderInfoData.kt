/*
 * Holds one order as plain nullable values, with the sending and receiving sides each described by
 * the nested user type; every property must be passed, since none has a default.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorOrderInfoData(
    val id: String?,
    val type: String?,
    val status: String?,
    val concept: String?,
    val confirmedAt: String?,
    val date: String?,
    val from: OrderUserInfo?,
    val to: OrderUserInfo?,
) {
    /**
     * Used for both sides; its four amounts and its exchange rate are stored with no check linking
     * them.
     */
    data class OrderUserInfo(
        val userId: String?,
        val paymentAddressId: String?,
        val countryCode: String?,
        val phonePrefix: String?,
        val phoneNumber: String?,
        val feeAmount: PublicApiAmountData?,
        val baseAmount: PublicApiAmountData?,
        val totalAmount: PublicApiAmountData?,
        val amount: PublicApiAmountData?,
        val exchangeRate: PublicApiExchangeRateData?,
        val surname: String?,
        val name: String?,
        val picture: String?,
        val clabe: String?,
        val address: String?,
        val email: String?,
    )
}
