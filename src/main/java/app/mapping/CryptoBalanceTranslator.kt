/*
 * Reads only the total from the crypto balance response and converts it to PublicApiAmountData,
 * using a default-constructed amount when total is null.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.CryptoBalanceDataResponse

/**
 * The total crypto balance; zero when missing.
 */
class CryptoBalanceTranslator : ResponseMapper<CryptoBalanceDataResponse, PublicApiAmountData, Unit>() {
    override fun translate(inModel: CryptoBalanceDataResponse) = inModel.total?.toPublicApiAmountData() ?: PublicApiAmountData()
}
