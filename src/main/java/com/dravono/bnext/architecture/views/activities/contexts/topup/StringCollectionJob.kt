/*
 * Suspends while collecting the payment-URL stream, passing each string to
 * NonBlankStringCollector.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

suspend fun collectStrings(activity: TopupTransferActivity) {
    activity.presenter
        .getPaymentUrlLiveData()
        .collect(NonBlankStringCollector(activity))
}
