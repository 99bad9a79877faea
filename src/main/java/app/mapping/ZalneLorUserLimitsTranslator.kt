/*
 * Reshapes the user limits response into local limit data. Each amount is converted with
 * toPublicApiAmountData: the minimum amount, the sender and receiver maximums, and totals split
 * into transfer, daily and monthly figures.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorUserLimitsData
import com.dravono.bnext.architecture.models.remote.ZalneLorUserLimitsResponse

class ZalneLorUserLimitsTranslator :
    ResponseMapper<ZalneLorUserLimitsResponse, ZalneLorUserLimitsData, Unit>() {

    /**
     * The wrapper objects for maximum amount, totals, and the daily and monthly current/maximum
     * pairs are always created, even when data is null. Only the leaf amounts can become null, so
     * callers must check each amount rather than its container.
     */
    override fun translate(inModel: ZalneLorUserLimitsResponse): ZalneLorUserLimitsData {
        // For example, a response with daily limits but no monthly ones yields a monthly
        // CurrentAmountData whose current and maximum are both null.
        return ZalneLorUserLimitsData(
            minimumAmount = inModel.data?.minimumAmount?.toPublicApiAmountData(),
            maximumAmount = ZalneLorUserLimitsData.MaximumAmount(
                sender = inModel.data?.maximumAmount?.sender?.toPublicApiAmountData(),
                receiver = inModel.data?.maximumAmount?.receiver?.toPublicApiAmountData(),
            ),
            totalAmounts = ZalneLorUserLimitsData.TotalAmountsData(
                transfer = inModel.data?.totalAmounts?.transfer?.toPublicApiAmountData(),
                daily = ZalneLorUserLimitsData.CurrentAmountData(
                    current = inModel.data?.totalAmounts?.daily?.current?.toPublicApiAmountData(),
                    maximum = inModel.data?.totalAmounts?.daily?.maximum?.toPublicApiAmountData(),
                ),
                monthly = ZalneLorUserLimitsData.CurrentAmountData(
                    current = inModel.data?.totalAmounts?.monthly?.current?.toPublicApiAmountData(),
                    maximum = inModel.data?.totalAmounts?.monthly?.maximum?.toPublicApiAmountData(),
                )
            )
        )
    }
}
