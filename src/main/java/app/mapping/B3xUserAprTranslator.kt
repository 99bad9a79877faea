/*
 * Converts the user APR response. toData sits in the companion and takes a nullable response, so
 * B3XResourcesTranslator can call it for the default APR without an instance.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.B3xUserApr
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.B3xUserAprResponse

/**
 * The user's APR: the last movement with its reward, and the total.
 */
class B3xUserAprTranslator : ResponseMapper<B3xUserAprResponse, B3xUserApr, Unit>() {
    override fun translate(inModel: B3xUserAprResponse) = toData(inModel)

    companion object {
        // A null response, or any missing part of it, gives default PublicApiAmountData amounts
        // and an empty reward type, so a complete B3xUserApr is always returned.
        fun toData(apr: B3xUserAprResponse?) = B3xUserApr(
            movement = B3xUserApr.Movement(
                value = apr?.movement?.value?.toPublicApiAmountData() ?: PublicApiAmountData(),
                reward = B3xUserApr.Movement.Reward(
                    valueApplied = apr?.movement?.reward?.valueApplied?.toPublicApiAmountData() ?: PublicApiAmountData(),
                    type = apr?.movement?.reward?.type.orEmpty()
                )
            ),
            total = apr?.total?.toPublicApiAmountData() ?: PublicApiAmountData()
        )
    }
}
