/*
 * Suspends while collecting getBpayConceptLiveData, passing each value to ErrorMessageCollector
 * until cancelled.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

suspend fun collectErrorMessage(activity: TopupTransferActivity) {
    activity.presenter
        .getBpayConceptLiveData()
        .collect(ErrorMessageCollector(activity))
}
