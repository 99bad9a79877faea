/*
 * Declares three numbered loyalty tiers plus a separate UNKNOWN constant.
 */
package com.dravono.bnext.loyalty.enums

enum class LoyaltyTiers {
    TIER_1, TIER_2, TIER_3, UNKNOWN
}
