/*
 * Shows each card element emitted on the selected-card stream in the top-up activity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import com.dravono.bnext.architecture.models.local.CardElement
import kotlinx.coroutines.flow.FlowCollector

class CardElementCollector(private val activity: TopupTransferActivity) :
    FlowCollector<CardElement?> {
    override suspend fun emit(value: CardElement?) {
        // A null emission makes no call, so the activity is left as it was.
        value?.let { element -> activity.showCardElement(element) }
    }
}
