/*
 * Collects the presenter's introduced-amount flow and hands each value to an AmountEmitter for the
 * same activity, suspending while collection runs.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

internal class AmountCollector(
    private val activity: TopupTransferActivity,
) {

    suspend fun collect() {
        activity.presenter.getIntroducedAmountLiveData()
            .collect(AmountEmitter(activity))
    }
}
