/*
 * Nests a movement's value and typed reward beside a total amount, all nullable.
 */
package com.dravono.bnext.architecture.models.remote

data class B3xUserAprResponse(
    val movement: Movement?,
    val total: PublicApiAmountResponse?
) {
    data class Movement(
        val value: PublicApiAmountResponse?,
        val reward: Reward?
    ) {
        /**
         * The reward type arrives as plain text, not an enum.
         */
        data class Reward(
            val valueApplied: PublicApiAmountResponse?,
            val type: String?
        )
    }
}
