/*
 * Handles amount-error pairs by resetting the presenter's flow states, then showing the number and
 * text on the activity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(private val activity: TopupTransferActivity) :
    FlowCollector<Pair<Double, String>?> {
    override suspend fun emit(value: Pair<Double, String>?) {
        // A null pair is skipped, so no reset happens.
        value?.let { error ->
            activity.presenter.resetFlowValueStates()
            activity.showAmountError(error.first, error.second)
        }
    }

    /**
     * Collects a separate stream, the error-message one, using ErrorMessageEmitter.
     */
    suspend fun collect() {
        activity.presenter.getErrorMessageLiveData()
            .collect(ErrorMessageEmitter(activity))
    }
}
