/*
 * Asks the activity to launch the transfer on every true topup-data-loaded flag, so two trues
 * launch it twice; false does nothing, and emit just delegates.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import kotlinx.coroutines.flow.FlowCollector

internal class SwitchStateEmitter(
    private val activity: TopupTransferActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        emitBoolean(value)
    }

    suspend fun emitBoolean(value: Boolean) {
        if (value) {
            activity.launchTransfer()
        }
    }
}
