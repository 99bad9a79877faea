/*
 * Turns each edit of the top-up amount field into a number and passes it to the presenter.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import android.text.Editable
import kotlinx.coroutines.flow.FlowCollector

class BalanceTextCollector(private val activity: TopupTransferActivity) : FlowCollector<Editable> {
    /**
     * The emitted Editable is ignored, and the amount is reread from the input's currencyNumber.
     */
    override suspend fun emit(value: Editable) {
        activity.presenter.processNewBalance(
            activity.binding.activityTopupTransferAmountInput.currencyNumber.toDouble()
        )
    }
}
