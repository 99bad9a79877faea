/*
 * Upper limit as an integer amount with its currency, nested in Topup and Withdrawal.
 */
package com.dravono.bnext.viacash.common.entities

data class Max(
	val amount: Int,
	val currency: String
)
