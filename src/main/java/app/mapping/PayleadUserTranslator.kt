/*
 * Builds the local loyalty user from the response in one step; a missing data object gives an
 * empty logo URL and an UNKNOWN tier, the same as each field missing alone.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.loyalty.enums.LoyaltyTiers
import com.dravono.bnext.architecture.models.local.LoyaltyUserData
import com.dravono.bnext.architecture.models.remote.PayleadUserResponse

/**
 * The user's loyalty tier and its logo; UNKNOWN tier when missing.
 */
class PayleadUserTranslator : ResponseMapper<PayleadUserResponse, LoyaltyUserData, Unit>() {
    override fun translate(inModel: PayleadUserResponse) =
        LoyaltyUserData(inModel.data?.tierLogoUrl.orEmpty(), inModel.data?.tier ?: LoyaltyTiers.UNKNOWN)
}
