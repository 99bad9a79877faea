/*
 * Declares three loyalty transaction states plus a separate UNKNOWN constant.
 */
package com.dravono.bnext.loyalty.enums

enum class LoyaltyTransactionStatus {
    COMPLETED, PENDING, CANCELED, UNKNOWN
}
