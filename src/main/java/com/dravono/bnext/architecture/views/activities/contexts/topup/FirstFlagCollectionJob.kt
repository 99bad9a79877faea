/*
 * Suspends while collecting the zero-amount stream, handing each value to FirstFlagCollector.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

suspend fun collectFirstFlag(activity: TopupTransferActivity) {
    activity.presenter
        .getZeroAmountLiveData()
        .collect(FirstFlagCollector(activity))
}
