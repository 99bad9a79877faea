/*
 * Suspends while collecting the amount-range-error stream, handing each value to
 * ThirdFlagCollector.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

suspend fun collectThirdFlag(activity: TopupTransferActivity) {
    activity.presenter
        .getAmountRangeErrorLiveData()
        .collect(ThirdFlagCollector(activity))
}
