package com.dravono.bnext

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import com.dravono.bnext.architecture.lifecycle.LifecycleListener

/**
 * The application: creates the dependency graph (through Hilt_BnextApplication) and gives code
 * without a context of its own the application context.
 */
class BnextApplication : Hilt_BnextApplication() {

    override fun onCreate() {
        application = this
        super.onCreate()
        // Stamps the app's background and foreground times for the session expiry check.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleListener())
    }

    companion object {
        private lateinit var application: BnextApplication

        val context: Context
            get() = application

        fun instance(): BnextApplication = application

        /**
         * Starts an activity from outside any activity, in a new task.
         */
        fun launchActivity(intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        }
    }
}
