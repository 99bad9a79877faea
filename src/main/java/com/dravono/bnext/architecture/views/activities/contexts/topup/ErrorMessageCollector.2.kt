package com.dravono.bnext.architecture.views.activities.contexts.topup

internal class ErrorMessageCollector(
    private val activity: TopupTransferActivity,
) {

    /**
     * Suspends until the error flow completes or this coroutine is cancelled.
     */
    suspend fun collect() {
        activity.presenter.errorMessage()
            .collect(ErrorMessageEmitter(activity))
    }
}
