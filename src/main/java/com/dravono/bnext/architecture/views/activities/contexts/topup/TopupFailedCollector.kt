/*
 * Collects the presenter's transfer-failed flow and routes each flag through a TopupFailedEmitter,
 * suspending the caller while collection runs.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

internal class TopupFailedCollector(
    private val activity: TopupTransferActivity,
) {

    suspend fun collect() {
        activity.presenter.getTransferFailedLiveData()
            .collect(TopupFailedEmitter(activity))
    }
}
