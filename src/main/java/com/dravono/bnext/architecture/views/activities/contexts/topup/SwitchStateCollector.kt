/*
 * Collects the presenter's topup-data-loaded flow and routes each flag through a
 * SwitchStateEmitter, suspending the caller while collection runs.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

internal class SwitchStateCollector(
    private val activity: TopupTransferActivity,
) {

    suspend fun collect() {
        activity.presenter.getTopupDataLoadedLiveData()
            .collect(SwitchStateEmitter(activity))
    }
}
