/*
 * Maps each reward response, in order, to one B3XReward, so the output list has the input's size
 * and order.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.B3XReward
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.B3XRewardResponse

/**
 * The B3X rewards: the value applied, its type and the level (name, position and amount range).
 */
class B3XRewardsTranslator : ResponseMapper<List<B3XRewardResponse>, List<B3XReward>, Unit>() {
    override fun translate(inModel: List<B3XRewardResponse>) = inModel.map {
        // Missing parts fall back field by field: the type and level name become empty strings,
        // the position 0, and the amounts a default PublicApiAmountData. A missing level gives a
        // level made only of these fallbacks.
        B3XReward(
            valueApplied = it.valueApplied?.toPublicApiAmountData() ?: PublicApiAmountData(),
            type = it.type.orEmpty(),
            level = B3XReward.Level(
                name = it.level?.name.orEmpty(),
                position = it.level?.position ?: 0,
                amountFrom = it.level?.amountFrom?.toPublicApiAmountData() ?: PublicApiAmountData(),
                amountTo = it.level?.amountTo?.toPublicApiAmountData() ?: PublicApiAmountData()
            )
        )
    }
}
