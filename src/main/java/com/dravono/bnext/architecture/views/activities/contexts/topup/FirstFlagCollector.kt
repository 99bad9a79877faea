/*
 * When the zero-amount stream emits true, resets the presenter's flow states before calling
 * onFirstFlag. A false value does nothing.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import kotlinx.coroutines.flow.FlowCollector

class FirstFlagCollector(private val activity: TopupTransferActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.presenter.resetFlowValueStates()
            activity.onFirstFlag()
        }
    }
}
