/*
 * Collects Boolean results for BlockedForeverFragment: true logs the session out with the
 * fragment's context, and false does nothing.
 */
package com.dravono.bnext.blockedforever

import kotlinx.coroutines.flow.FlowCollector
import app.navigation.SessionLogout

class ToastEmitter(private val fragment: BlockedForeverFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        showToast(value)
    }

    suspend fun showToast(success: Boolean) {
        if (success) {
            SessionLogout.logout(fragment.context)
        }
    }
}
