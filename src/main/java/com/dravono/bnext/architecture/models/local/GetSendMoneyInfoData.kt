/*
 * One shared singleton holds mutable minimum and maximum amounts, defaulting to 0.01 and 1000.00
 * EUR.
 */
package com.dravono.bnext.architecture.models.local

import com.dravono.bnext.architecture.models.remote.PublicApiAmountResponse

object GetSendMoneyInfoData {
    var minAmount: PublicApiAmountResponse = PublicApiAmountResponse(0.01, "EUR")
    var maxAmount: PublicApiAmountResponse = PublicApiAmountResponse(1000.00, "EUR")
}
