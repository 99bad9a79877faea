/*
 * Requests a user's send-money limits from ExternalTransferService and, on success, pushes the
 * minimum and maximum amounts into the view model.
 */
package app.navigation

import api.services.ExternalTransferService
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.local.GetSendMoneyInfoData
import com.dravono.bnext.architecture.presenters.TopupTransferActivityViewModel

object TransferLimits {

    fun loadTransferLimits(presenter: TopupTransferActivityViewModel, transferRepository: ExternalTransferService, userId:String) {
        // Gets the money transfer limits
        val callback = LimitsCallback(presenter)
        transferRepository.getSendMoneyInfo(userId, callback)
    }

    private class LimitsCallback(private val presenter: TopupTransferActivityViewModel) :
        ApiCallback<GetSendMoneyInfoData>() {

        override fun onSuccess(result: GetSendMoneyInfoData?) {
            // A null result or amount falls back to defaults, so an empty response sets a minimum
            // of 0.01 and a maximum of 1000.00.
            val minLimit = result?.minAmount?.amount ?: 0.01
            presenter.setTransferMinAmount(minLimit)

            val maxLimit = result?.maxAmount?.amount ?: 1000.00
            presenter.setTransferMaxAmount(maxLimit)
        }

        /**
         * Authentication errors and failures are ignored, so the view model keeps the limits it
         * already had.
         */
        override fun onAuthenticationError() {}

        override fun onFailure(error: Int, errorCode: String?, errorDesc: String?, errorBody: Any?) {}
    }

}
