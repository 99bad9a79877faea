/*
 * Holds the payload of an init-order response as BasePublicAPIResponse's data type: an order id
 * and type, the sender's amounts, and two recipient shapes. Every property is nullable, so callers
 * must handle any of them being absent.
 */
package com.dravono.bnext.architecture.models.remote

class ZalneLorInitOrderResponse: BasePublicAPIResponse<ZalneLorInitOrderResponse.Data>() {
    data class Data(
        val transferOrderId: String?,
        val type: String?,
        val from: From?,
        val to: To?,
        val toPaymentAddress: ToPaymentAddress?
    ) {
        /**
         * Sender side, with the base, fee and total amounts held separately.
         */
        data class From(
            val baseAmount: PublicApiAmountResponse?,
            val feeAmount: PublicApiAmountResponse?,
            val totalAmount: PublicApiAmountResponse?
        )

        data class To(
            val name: String?,
            val surname: String?,
            val phonePrefix: String?,
            val phoneNumber: String?,
            val picture: String?,
            val amount: PublicApiAmountResponse?,
            val exchangeRate: ExchangeRate?
        )
        /**
         * Unlike To, this recipient has an id, email and address instead of phone fields and a
         * picture.
         */
        data class ToPaymentAddress(
            val id: String?,
            val name: String?,
            val surname: String?,
            val email: String?,
            val address: String?,
            val amount: PublicApiAmountResponse?,
            val exchangeRate: ExchangeRate?
        )
        data class ExchangeRate(
            val currencyFromUnit: String?,
            val currencyTo: String?,
            val rate: Double?
        )
    }

}
