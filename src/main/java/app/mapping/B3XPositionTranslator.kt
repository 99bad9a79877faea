/*
 * Maps a position response to the local position model, converting each of its four amount fields
 * with toPublicApiAmountData.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.B3XPosition
import com.dravono.bnext.architecture.models.remote.B3XPositionResponse

class B3XPositionTranslator :
    ResponseMapper<B3XPositionResponse, B3XPosition, Unit>() {
    /**
     * Each amount is converted only when it is present; a missing one stays null instead of
     * defaulting to zero.
     */
    override fun translate(inModel: B3XPositionResponse): B3XPosition {
        return B3XPosition(
            balance = inModel.balance?.toPublicApiAmountData(),
            fiatBalance = inModel.fiatBalance?.toPublicApiAmountData(),
            fiatTotalInvestment = inModel.fiatTotalInvestment?.toPublicApiAmountData(),
            rate = inModel.rate?.toPublicApiAmountData(),
        )
    }
}
