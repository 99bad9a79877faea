/*
 * Withdrawal limits as maximum and minimum amounts, each with its currency.
 */
package com.dravono.bnext.viacash.common.entities

data class Withdrawal(
	val max: Max,
	val min: Min
)
