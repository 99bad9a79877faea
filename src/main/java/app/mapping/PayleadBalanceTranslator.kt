/*
 * Converts the loyalty balance response into four amounts: the available balance and three monthly
 * purchase figures. Each one is converted through toPublicApiAmountData.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.LoyaltyBalanceData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.PayleadBalanceResponse

/**
 * The loyalty balance available and the month's purchase amounts (total, to level up, to keep the level).
 */
class PayleadBalanceTranslator : ResponseMapper<PayleadBalanceResponse, LoyaltyBalanceData, Unit>() {
    /**
     * let runs on the nullable data, so a missing data block, or a missing purchaseInfo, still
     * gives a complete object. Its affected amounts are default-constructed PublicApiAmountData.
     */
    override fun translate(inModel: PayleadBalanceResponse) = inModel.data.let {
        LoyaltyBalanceData(
            availablePayleadBalance = it?.payleadBalanceAvailable?.toPublicApiAmountData() ?: PublicApiAmountData(),
            totalMonthlyBnextAmount = it?.purchaseInfo?.totalMonthlyBnextAmount?.toPublicApiAmountData() ?: PublicApiAmountData(),
            upgradeLevelAmount = it?.purchaseInfo?.upgradeLevelAmount?.toPublicApiAmountData() ?: PublicApiAmountData(),
            downgradeLevelAmount = it?.purchaseInfo?.downgradeLevelAmount?.toPublicApiAmountData() ?: PublicApiAmountData()
        )
    }
}
