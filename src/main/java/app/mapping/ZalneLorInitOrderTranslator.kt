/*
 * Converts the response for starting a transfer order into the local order model, defaulting every
 * missing string to empty and every missing amount or rate to 0.0. translate first builds the
 * order id, the type and the sending side. It then assigns one of the two receiving sides on the
 * result, depending on the type.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorInitOrderData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.ZalneLorInitOrderResponse

class ZalneLorInitOrderTranslator : ResponseMapper<ZalneLorInitOrderResponse, ZalneLorInitOrderData, Unit>() {
    override fun translate(inModel: ZalneLorInitOrderResponse): ZalneLorInitOrderData {
        val data = inModel.data
        val transferOrderId = data?.transferOrderId ?: ""
        val type = data?.type ?: ""
        // The three amounts are base, fee and total, each copied on its own; the total is taken as
        // sent and is not computed from base plus fee.
        val from = ZalneLorInitOrderData.From(
            PublicApiAmountData(
                data?.from?.baseAmount?.amount ?: 0.0,
                data?.from?.baseAmount?.currency ?: ""
            ),
            PublicApiAmountData(
                data?.from?.feeAmount?.amount ?: 0.0,
                data?.from?.feeAmount?.currency ?: ""
            ),
            PublicApiAmountData(
                data?.from?.totalAmount?.amount ?: 0.0,
                data?.from?.totalAmount?.currency ?: ""
            )
        )
        // The constructor takes only id, type and sender, so the receiving side is assigned as a
        // property afterwards and the branch not taken leaves its field untouched.
        val result = ZalneLorInitOrderData(transferOrderId, type, from)
        // P2P transfers go to another user; all others go to a payment address
        if (data?.type == "P2P_BNEXT") {
            // Inside this branch data is smart-cast to non-null, because the equality check can
            // only succeed when data exists. The phone number is prefix and number joined by a
            // space: "+34" and "600" give "+34 600", and if both are missing the value is a single
            // space.
            result.to = ZalneLorInitOrderData.To(
                data.to?.name ?: "",
                data.to?.surname ?: "",
                (data.to?.phonePrefix ?: "") + " " + (data.to?.phoneNumber ?: ""),
                data.to?.picture ?: "",
                amount = PublicApiAmountData(
                    data.to?.amount?.amount ?: 0.0,
                    data.to?.amount?.currency ?: ""
                ),
                exchangeRate = ZalneLorInitOrderData.ExchangeRate(
                    data.to?.exchangeRate?.currencyFromUnit ?: "",
                    data.to?.exchangeRate?.currencyTo ?: "",
                    data.to?.exchangeRate?.rate ?: 0.0,
                )
            )
        } else {
            // Any type other than that exact string, including a missing type or missing data,
            // lands here, so a payment address object with empty strings and 0.0 values is still
            // built.
            result.toPaymentAddress = ZalneLorInitOrderData.ToPaymentAddress(
                data?.toPaymentAddress?.id ?: "",
                data?.toPaymentAddress?.name ?: "",
                data?.toPaymentAddress?.surname ?: "",
                data?.toPaymentAddress?.email ?: "",
                data?.toPaymentAddress?.address ?: "",
                PublicApiAmountData(
                    data?.toPaymentAddress?.amount?.amount ?: 0.0,
                    data?.toPaymentAddress?.amount?.currency ?: ""
                ),
                ZalneLorInitOrderData.ExchangeRate(
                    data?.toPaymentAddress?.exchangeRate?.currencyFromUnit ?: "",
                    data?.toPaymentAddress?.exchangeRate?.currencyTo ?: "",
                    data?.toPaymentAddress?.exchangeRate?.rate ?: 0.0,
                )
            )
        }
        return result
    }

}
