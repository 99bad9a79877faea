/*
 * On a true transfer-sent flag, first resets the presenter's flow states and then shows the
 * completed screen; false is ignored, and emit only delegates to emitBoolean.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import kotlinx.coroutines.flow.FlowCollector

internal class ResetFlowStatesEmitter(
    private val activity: TopupTransferActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        emitBoolean(value)
    }

    suspend fun emitBoolean(value: Boolean) {
        if (value) {
            activity.presenter.resetFlowValueStates()
            activity.showTopupCompleted()
        }
    }
}
