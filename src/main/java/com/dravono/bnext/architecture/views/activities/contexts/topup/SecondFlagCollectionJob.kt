/*
 * Suspends while collecting the valid-amount stream, handing each value to SecondFlagCollector.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

suspend fun collectSecondFlag(activity: TopupTransferActivity) {
    activity.presenter
        .getValidAmountLiveData()
        .collect(SecondFlagCollector(activity))
}
