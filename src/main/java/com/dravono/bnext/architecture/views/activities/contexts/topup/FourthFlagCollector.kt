/*
 * When the payment-URL-missing stream emits true, resets the presenter's flow states before
 * calling onFourthFlag. A false value is ignored.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import kotlinx.coroutines.flow.FlowCollector

class FourthFlagCollector(private val activity: TopupTransferActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.presenter.resetFlowValueStates()
            activity.onFourthFlag()
        }
    }
}
