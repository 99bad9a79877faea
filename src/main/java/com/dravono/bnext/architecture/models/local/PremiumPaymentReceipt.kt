/*
 * Open common supertype of the receipt header and receipt item classes.
 */
package com.dravono.bnext.architecture.models.local

open class PremiumPaymentReceipt
