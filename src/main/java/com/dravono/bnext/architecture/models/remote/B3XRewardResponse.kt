/*
 * Nullable remote model of a reward: its applied amount, its type and an optional level with
 * position and amount bounds.
 */
package com.dravono.bnext.architecture.models.remote

data class B3XRewardResponse(
    val valueApplied: PublicApiAmountResponse?,
    val type: String?,
    val level: Level?
) {
    data class Level(
        val name: String?,
        val position: Int?,
        val amountFrom: PublicApiAmountResponse?,
        val amountTo: PublicApiAmountResponse?
    )
}
