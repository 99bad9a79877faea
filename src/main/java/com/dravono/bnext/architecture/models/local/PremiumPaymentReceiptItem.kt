/*
 * One receipt entry with description, date, amount, status and subscription type, plus a flag
 * marking the current receipt.
 */
package com.dravono.bnext.architecture.models.local

data class PremiumPaymentReceiptItem(
    val description: String,
    val date: String,
    val amount: Double,
    val status: String,
    val subscriptionType: String,
    val isCurrentReceipt: Boolean
) : PremiumPaymentReceipt() {

    /**
     * Paid status is the string "charged" rather than "paid", and monthly is the only subscription
     * type defined here.
     */
    companion object {
        const val STATUS_PENDING = "pending"
        const val STATUS_PAID = "charged"

        const val SUBSCRIPTION_TYPE_MONTHLY = "MONTHLY"
    }

}
