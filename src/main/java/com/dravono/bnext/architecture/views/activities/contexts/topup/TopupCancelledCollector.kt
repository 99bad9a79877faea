/*
 * Collects the presenter's receive-failed flow and routes each flag through a
 * TopupCancelledEmitter, suspending the caller while collection runs.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

internal class TopupCancelledCollector(
    private val activity: TopupTransferActivity,
) {

    suspend fun collect() {
        activity.presenter.getReceiveFailedLiveData()
            .collect(TopupCancelledEmitter(activity))
    }
}
