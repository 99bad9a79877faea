/*
 * Suspends while collecting the presenter's selected-card stream, showing each card through
 * CardElementCollector.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

suspend fun collectCardElements(activity: TopupTransferActivity) {
    activity.presenter
        .getSelectedCardLiveData()
        .collect(CardElementCollector(activity))
}
