/*
 * Carries a rate id, type, sender, optional user or payment-address destination and amount for
 * starting an order; every property has a default, so a no-argument instance can be built.
 */
package com.dravono.bnext.architecture.models.local

/**
 * Private properties are reachable from outside only through the generated toString and equals.
 */
data class ZalneLorInitOrderRequest (
    private val transferOrderRateId : String = "",
    private val type : String = "",
    private val from : From = From(),
    private val to : To? = null,
    private val toPaymentAddress : ToPaymentAddress? = null,
    private val amount : PublicApiAmountData = PublicApiAmountData()
){
    data class From(
        private val userId : String = "",
        private val countryCode : String = ""
    )

    data class To(
        private val userId : String = "",
        private val countryCode : String = ""
    )

    data class ToPaymentAddress(
        private val id : String = "",
    )
}
