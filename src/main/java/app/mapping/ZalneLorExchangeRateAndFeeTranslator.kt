package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorExchangeRateAndFeeData
import com.dravono.bnext.architecture.models.remote.ZalneLorExchangeRateAndFeeResponse

/**
 * The rate quoted for an order (its id is sent back when the order is made) and the fee as a
 * percentage of the base amount; missing values become "" or 0.0.
 */
class ZalneLorExchangeRateAndFeeTranslator :
    ResponseMapper<ZalneLorExchangeRateAndFeeResponse, ZalneLorExchangeRateAndFeeData, Unit>() {
    override fun translate(inModel: ZalneLorExchangeRateAndFeeResponse) = ZalneLorExchangeRateAndFeeData(
        transferOrderRateId = inModel.data?.transferOrderRateId.orEmpty(),
        currencyFromUnit = inModel.data?.currencyFromUnit.orEmpty(),
        currencyTo = inModel.data?.currencyTo.orEmpty(),
        exchangeRate = inModel.data?.exchangeRate ?: 0.0,
        fee = inModel.data?.fee?.percentageOverBaseAmount ?: 0.0
    )
}
