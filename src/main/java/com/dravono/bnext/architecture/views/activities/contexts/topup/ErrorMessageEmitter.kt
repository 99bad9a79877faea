/*
 * Maps each error message onto the activity: null, empty or whitespace-only strings clear the
 * error, and any other string is displayed exactly as received.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMessageEmitter(
    private val activity: TopupTransferActivity,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        if (value.isNullOrBlank()) {
            activity.clearError()
        } else {
            activity.displayError(value)
        }
    }
}
