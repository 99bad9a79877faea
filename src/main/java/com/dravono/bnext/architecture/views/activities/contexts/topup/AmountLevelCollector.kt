/*
 * Collects the presenter's displayed-balance flow and routes each value through an
 * AmountLevelEmitter, suspending the caller while collection runs.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

internal class AmountLevelCollector(
    private val activity: TopupTransferActivity,
) {

    suspend fun collect() {
        activity.presenter.getDisplayedBalanceLiveData()
            .collect(AmountLevelEmitter(activity))
    }
}
