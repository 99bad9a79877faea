package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.LoyaltyActiveUserData
import com.dravono.bnext.architecture.models.remote.PayleadActiveUserResponse

/**
 * Whether the user is enrolled in the loyalty programme; not enrolled when the data is missing.
 */
class PayleadActiveUserTranslator : ResponseMapper<PayleadActiveUserResponse, LoyaltyActiveUserData, Unit>() {
    override fun translate(inModel: PayleadActiveUserResponse) = LoyaltyActiveUserData(inModel.data ?: false)
}
