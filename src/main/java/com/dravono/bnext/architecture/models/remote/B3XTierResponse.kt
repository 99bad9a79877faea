/*
 * Nullable remote model of a tier: the current and next tier, each with a limit amount, plus the
 * amount remaining.
 */
package com.dravono.bnext.architecture.models.remote

data class B3XTierResponse(
    val id: String?,
    val level: TierLevel?
) {
    data class TierLevel(
        val current: TierInfo?,
        val next: TierInfo?,
        val remaining: PublicApiAmountResponse?
    )

    data class TierInfo(
        val id: String?,
        val name: String?,
        val limitAmount: PublicApiAmountResponse?
    )
}
