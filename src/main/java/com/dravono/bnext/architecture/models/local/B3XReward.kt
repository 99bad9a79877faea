/*
 * Holds a B3X reward's applied amount, type and level, where a level carries a name, position and
 * amount range; every field has a default value.
 */
package com.dravono.bnext.architecture.models.local

/**
 * Represents a B3X reward.
 */
data class B3XReward(
    val valueApplied: PublicApiAmountData = PublicApiAmountData(),
    val type: String = "",
    val level: Level = Level(),
) {
    data class Level(
        val name: String = "",
        val position: Int = 0,
        val amountFrom: PublicApiAmountData = PublicApiAmountData(),
        val amountTo: PublicApiAmountData = PublicApiAmountData(),
    )
}
