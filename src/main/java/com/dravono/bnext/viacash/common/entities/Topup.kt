/*
 * Top-up limits: the amount available plus its maximum and minimum bounds.
 */
package com.dravono.bnext.viacash.common.entities

data class Topup(
	val available: Int,
	val max: Max,
	val min: Min
)
