/*
 * Holds an order payload as received from the remote API and converts it into the local
 * ZalneLorOrderInfoData model. Conversion runs top-down: toZalneLorOrderInfoData copies the scalar
 * fields and hands each party (from, to) to toOrderUserInfoData, which in turn converts its amount
 * and exchange rate objects through their own mappers. All fields are nullable, and a null nested
 * object stays null instead of causing a failure.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.ZalneLorOrderInfoData

data class ZalneLorOrderInfoResponse (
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
     * One side of the order; every field is copied unchanged except the amount and exchange rate
     * objects, which get converted.
     */
    data class OrderUserInfo(
        val userId: String?,
        val paymentAddressId: String?,
        val countryCode: String?,
        val phonePrefix: String?,
        val phoneNumber: String?,
        val feeAmount: PublicApiAmountResponse?,
        val baseAmount: PublicApiAmountResponse?,
        val totalAmount: PublicApiAmountResponse?,
        val amount: PublicApiAmountResponse?,
        val exchangeRate: PublicApiExchangeRateResponse?,
        val surname: String?,
        val name: String?,
        val picture: String?,
        val clabe: String?,
        val address: String?,
        val email: String?,
    ) {
        /**
         * Safe calls keep a missing amount or exchange rate as null in the local model instead of
         * throwing.
         */
        fun toOrderUserInfoData() = ZalneLorOrderInfoData.OrderUserInfo(
            userId = userId,
            paymentAddressId = paymentAddressId,
            countryCode = countryCode,
            phonePrefix = phonePrefix,
            phoneNumber = phoneNumber,
            feeAmount = feeAmount?.toPublicApiAmountData(),
            baseAmount = baseAmount?.toPublicApiAmountData(),
            totalAmount = totalAmount?.toPublicApiAmountData(),
            amount = amount?.toPublicApiAmountData(),
            exchangeRate = exchangeRate?.toPublicApiExchangeRateData(),
            surname = surname,
            name = name,
            picture = picture,
            clabe = clabe,
            address = address,
            email = email
        )


    }

    /**
     * A missing from or to party maps to null, not to an empty OrderUserInfo.
     */
    fun toZalneLorOrderInfoData() = ZalneLorOrderInfoData(
        id = id,
        type = type,
        status = status,
        concept = concept,
        confirmedAt = confirmedAt,
        date = date,
        from = from?.toOrderUserInfoData(),
        to = to?.toOrderUserInfoData()
    )
}
