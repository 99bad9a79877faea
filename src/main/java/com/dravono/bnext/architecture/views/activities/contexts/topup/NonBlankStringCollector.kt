/*
 * Shows each non-blank emitted string as an activity message, resetting the presenter's flow
 * states first.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import kotlinx.coroutines.flow.FlowCollector

class NonBlankStringCollector(private val activity: TopupTransferActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Empty or whitespace-only strings are dropped without a reset.
        if (!value.isBlank()) {
            activity.presenter.resetFlowValueStates()
            activity.showMessage(value)
        }
    }
}
