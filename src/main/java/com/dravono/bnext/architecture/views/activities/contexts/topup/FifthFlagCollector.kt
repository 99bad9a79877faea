/*
 * When the insufficient-balance stream emits true, resets the presenter's flow states, then
 * navigates using the activity and its binding. A false value does nothing.
 */
package com.dravono.bnext.architecture.views.activities.contexts.topup

import navigation.Navigator
import kotlinx.coroutines.flow.FlowCollector

class FifthFlagCollector(private val activity: TopupTransferActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.presenter.resetFlowValueStates()
            Navigator.navigate(activity, activity.binding)
        }
    }
}
