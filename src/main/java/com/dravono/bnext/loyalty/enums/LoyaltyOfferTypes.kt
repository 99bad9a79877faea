/*
 * Lists offer types, each paired with a fixed string tag parameter.
 */
package com.dravono.bnext.loyalty.enums

enum class LoyaltyOfferTypes(val mParticleTagParam: String) {
    OTHER(""),
    CASHBACK("fast_refund"),
    AFFILIATION("other_refunds")
}
