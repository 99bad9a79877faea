/*
 * Forwards each non-null balance value to the activity's setSelectedLevelValue; null emissions are
 * dropped without touching the activity, so it keeps whatever it last had.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import kotlinx.coroutines.flow.FlowCollector

internal class AmountLevelEmitter(
    private val activity: TopupTransferActivity,
) : FlowCollector<Double?> {

    override suspend fun emit(value: Double?) {
        if (value != null) {
            activity.setSelectedLevelValue(value)
        }
    }
}
