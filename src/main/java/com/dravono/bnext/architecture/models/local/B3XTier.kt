package com.dravono.bnext.architecture.models.local

/**
 * Represents the status of a B3X tier.
 * Utilized to provide details about the current tier, the next tier, and the progress between.
 *
 * @property current The current tier information.
 * @property next The next tier information, or null if there is no next tier.
 * @property remaining The remaining amount data.
 */
data class B3XTier(
    val current: TierInfo,
    val next: TierInfo?,
    val remaining: PublicApiAmountData?
) {
    /**
     * Represents the details of a specific tier.
     *
     * @property name The name of the tier.
     * @property limitAmount The limit amount data.
     */
    data class TierInfo(
        val name: String,
        val limitAmount: PublicApiAmountData?,
    )
}
