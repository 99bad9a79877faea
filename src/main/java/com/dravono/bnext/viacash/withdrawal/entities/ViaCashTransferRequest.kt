/*
 * Wraps one PublicApiAmountData as the body of a transfer request.
 */
package com.dravono.bnext.viacash.withdrawal.entities

import com.dravono.bnext.architecture.models.local.PublicApiAmountData

data class ViaCashTransferRequest(
    val amount: PublicApiAmountData
)
