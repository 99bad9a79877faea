/*
 * Withdraw request holding one amount, default-constructed PublicApiAmountData when omitted.
 */
package com.dravono.bnext.architecture.models.local

data class PayleadWithdrawRequest(val operationAmount: PublicApiAmountData = PublicApiAmountData())
