/*
 * Collects the presenter's transfer-received flow and routes each flag through a
 * TopupPendingEmitter, suspending the caller while collection runs.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

internal class TopupPendingCollector(
    private val activity: TopupTransferActivity,
) {

    suspend fun collect() {
        activity.presenter.getTransferReceivedLiveData()
            .collect(TopupPendingEmitter(activity))
    }
}
