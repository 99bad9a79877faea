package com.dravono.bnext.architecture.views.activities.contexts.topup

/**
 * Suspends until thirdFlag completes or the calling coroutine is cancelled.
 */
suspend fun collectThirdFlag(activity: TopupTransferActivity) {
    activity.presenter
        .thirdFlag()
        .collect(ThirdFlagCollector(activity))
}
