/*
 * On a true receive-failed flag, first resets the presenter's flow states and then closes the
 * topup; false is ignored, and emit only delegates to emitBoolean.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import kotlinx.coroutines.flow.FlowCollector

internal class TopupCancelledEmitter(
    private val activity: TopupTransferActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        emitBoolean(value)
    }

    suspend fun emitBoolean(value: Boolean) {
        if (value) {
            activity.presenter.resetFlowValueStates()
            activity.closeTopup()
        }
    }
}
