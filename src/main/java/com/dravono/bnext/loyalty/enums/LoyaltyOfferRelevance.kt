/*
 * Declares two relevance levels, NORMAL and HIGH, for loyalty offers.
 */
package com.dravono.bnext.loyalty.enums

enum class LoyaltyOfferRelevance {
    NORMAL,
    HIGH
}
