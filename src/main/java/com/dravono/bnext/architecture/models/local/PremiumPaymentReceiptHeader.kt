/*
 * Receipt list header holding one Int, the only mutable receipt field.
 */
package com.dravono.bnext.architecture.models.local

data class PremiumPaymentReceiptHeader(var header: Int) : PremiumPaymentReceipt()
