/*
 * Suspends while collecting the payment-URL-missing stream, handing each value to
 * FourthFlagCollector.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

suspend fun collectFourthFlag(activity: TopupTransferActivity) {
    activity.presenter
        .getPaymentUrlMissingLiveData()
        .collect(FourthFlagCollector(activity))
}
