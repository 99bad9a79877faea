/*
 * Groups the user's top-up and withdrawal limits into one response.
 */
package com.dravono.bnext.viacash.common.entities

data class ViaCashUserLimitsResponse(
	val topup: Topup,
	val withdrawal: Withdrawal
)
