/*
 * When the valid-amount stream emits true, resets the presenter's flow states before calling
 * onSecondFlag. A false value is ignored.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import kotlinx.coroutines.flow.FlowCollector

class SecondFlagCollector(private val activity: TopupTransferActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.presenter.resetFlowValueStates()
            activity.onSecondFlag()
        }
    }
}
