/*
 * Collects the presenter's transfer-sent flow and routes each flag through a
 * ResetFlowStatesEmitter, suspending the caller while collection runs.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

internal class ResetFlowStatesCollector(
    private val activity: TopupTransferActivity,
) {

    suspend fun collect() {
        activity.presenter.getTransferSentLiveData()
            .collect(ResetFlowStatesEmitter(activity))
    }
}
