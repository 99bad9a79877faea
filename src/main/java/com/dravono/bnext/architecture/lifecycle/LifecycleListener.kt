/*
 * Stores a wall-clock timestamp in SessionTimeout in epoch milliseconds whenever the observed
 * lifecycle stops or starts.
 */
package com.dravono.bnext.architecture.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import util.session.SessionTimeout
import java.util.Date

class LifecycleListener : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        SessionTimeout.setBackgroundTime(Date().time)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        SessionTimeout.setResumeTime(Date().time)
    }

}
