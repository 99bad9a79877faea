/*
 * Holds the data for starting a transfer order, with empty defaults so an instance can exist
 * before its fields are filled. Completeness is checked through nested isNotBlank calls: the order
 * checks From and then To or ToPaymentAddress, and those check their amounts and exchange rate.
 * Since to and toPaymentAddress are var, either destination can be replaced after construction.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorInitOrderData(
    val transferOrderId: String = "",
    val type: String = "",
    val from: From = From(),
    var to: To = To(),
    var toPaymentAddress: ToPaymentAddress = ToPaymentAddress()
) {
    // A destination is valid either as a contact (to) or as a payment address
    fun isNotBlank(): Boolean = !(transferOrderId.isBlank() || !from.isNotBlank() || !(to.isNotBlank() || toPaymentAddress.isNotBlank()))

    data class From(
        val baseAmount: PublicApiAmountData = PublicApiAmountData(),
        val feeAmount: PublicApiAmountData = PublicApiAmountData(),
        val totalAmount: PublicApiAmountData = PublicApiAmountData(),
    ) {
        // True only when all three amounts pass isNotBlank, so one incomplete amount makes the
        // sender side incomplete.
        fun isNotBlank(): Boolean = !(!baseAmount.isNotBlank() || !feeAmount.isNotBlank() || !totalAmount.isNotBlank())
    }

    data class To(
        val name: String = "",
        val surname: String = "",
        val phone: String = "",
        val picture: String = "",
        val email: String = "",
        val address: String = "",
        val amount: PublicApiAmountData = PublicApiAmountData(),
        val exchangeRate: ExchangeRate = ExchangeRate()
    ) {
        /**
         * Phone, picture, email and address are not checked, so a contact with an empty email
         * still passes.
         */
        fun isNotBlank(): Boolean = !(name.isBlank() || surname.isBlank() || !amount.isNotBlank() || !exchangeRate.isNotBlank())
    }

    data class ToPaymentAddress(
        val id: String = "",
        val name: String = "",
        val surname: String = "",
        val email: String = "",
        val address: String = "",
        val amount: PublicApiAmountData = PublicApiAmountData(),
        val exchangeRate: ExchangeRate = ExchangeRate()
    ) {
        /**
         * Unlike To, this requires id and address, while email is never checked.
         */
        fun isNotBlank(): Boolean = !(id.isBlank() || name.isBlank() || surname.isBlank() || address.isBlank() || !amount.isNotBlank() || !exchangeRate.isNotBlank())
    }

    data class ExchangeRate(
        val currencyFromUnit: String = "",
        val currencyTo: String = "",
        val rate: Double = 0.0
    ) {
        /**
         * A rate of exactly 0.0 counts as missing, so a default ExchangeRate() is always blank,
         * while a negative rate passes.
         */
        fun isNotBlank(): Boolean = !(currencyFromUnit.isBlank() || currencyTo.isBlank() || rate == 0.0)
    }
}
