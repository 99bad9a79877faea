/*
 * Holds a transfer rate quote whose default values mark it as unset.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorExchangeRateAndFeeData(
    val transferOrderRateId: String = "",
    val currencyFromUnit: String = "",
    val currencyTo: String = "",
    val exchangeRate: Double = 0.0,
    val fee: Double = 0.0,
) {
    fun isNotBlank(): Boolean {
        // Currency fields are not checked, and a zero fee counts as unset.
        return transferOrderRateId.isNotBlank() && exchangeRate != 0.0 && fee != 0.0
    }
}
