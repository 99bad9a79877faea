/*
 * Converts the tier response. Only the current tier is always present, falling back to an empty
 * name with no limit; a missing next tier or remaining amount stays null.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.B3XTier
import com.dravono.bnext.architecture.models.remote.B3XTierResponse

/**
 * The user's B3X tier, the next one and the amount remaining to reach it.
 */
class B3XTierTranslator : ResponseMapper<B3XTierResponse, B3XTier, Unit>() {
    override fun translate(inModel: B3XTierResponse) = B3XTier(
        current = tier(inModel.level?.current) ?: B3XTier.TierInfo("", null),
        next = tier(inModel.level?.next),
        remaining = inModel.level?.remaining?.toPublicApiAmountData()
    )

    /**
     * Shared by both tiers; a null input gives null.
     */
    private fun tier(info: B3XTierResponse.TierInfo?) =
        info?.let { B3XTier.TierInfo(it.name.orEmpty(), it.limitAmount?.toPublicApiAmountData()) }
}
