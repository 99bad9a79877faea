package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import com.google.gson.annotations.SerializedName

/**
 * The user's money requests: those received from and sent to other users, and the cash orders
 * (top-up or withdrawal codes) with their status.
 */
class TransferHistoryResponse : BaseErrorResponse() {
    val received: List<TransferHistoryResponseElement> = emptyList()
    val sent: List<TransferHistoryResponseElement> = emptyList()
    val cashOrders: List<ViaCashTransferResponse>? = null

    /** A money request: its id, state (STATE_SENT while unanswered), date, amount, concept and the other user. */
    class TransferHistoryResponseElement {
        val core20RequestPaymentId: String = ""
        val state: String? = null
        val dateRequested: String? = null
        val amount: PublicApiAmountData = PublicApiAmountData()
        val concept: String = ""
        val voiceMemo: String? = null
        val userData: UserData = UserData()
    }

    class UserData {
        val firstName: String? = null
        val lastName: String? = null

        @SerializedName("photo")
        private val photoUrl: String? = null

        /** The photo's address, "" when the user has none. */
        val photo: String
            get() = photoUrl.orEmpty()
    }

    companion object {
        const val STATE_SENT = "SENT"
    }
}
