/*
 * Suspends while collecting the insufficient-balance stream, handing each value to
 * FifthFlagCollector.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

suspend fun collectFifthFlag(activity: TopupTransferActivity) {
    activity.presenter
        .getInsufficientBalanceLiveData()
        .collect(FifthFlagCollector(activity))
}
