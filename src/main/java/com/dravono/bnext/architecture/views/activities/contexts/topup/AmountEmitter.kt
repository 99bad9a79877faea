/*
 * Passes each non-null amount from the flow to the activity's setAmountValue; a null emission
 * calls nothing on the activity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import kotlinx.coroutines.flow.FlowCollector

internal class AmountEmitter(
    private val activity: TopupTransferActivity,
) : FlowCollector<Double?> {

    override suspend fun emit(value: Double?) {
        if (value != null) {
            activity.setAmountValue(value)
        }
    }
}
