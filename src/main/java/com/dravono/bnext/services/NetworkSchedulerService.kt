/*
 * A JobService that, while its job runs, reports internet connectivity as broadcasts limited to
 * this package. onStartJob sends the current state once, then registers a default-network callback
 * that broadcasts again on each change. The callback is kept in a field so onStopJob and onDestroy
 * can unregister it. unregister clears that field first, so a second call does nothing.
 */
package com.dravono.bnext.services

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Job that watches the device's connectivity while it runs and broadcasts each change to the app's
 * screens ("BROADCAST_MESSAGE_NETWOTK_STATE_CHANGED", with the connected state as the boolean
 * "BROADCAST_BUNDLE_NETWOTK_STATE_TAG").
 */
class NetworkSchedulerService : JobService() {

    private var callback: ConnectivityManager.NetworkCallback? = null

    override fun onStartJob(params: JobParameters?): Boolean {
        // Without a ConnectivityManager the job reports no further work and registers nothing.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        broadcastState(isConnected(connectivityManager))
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = broadcastState(true)
            // Losing a network rechecks the state instead of sending false. If activeNetwork
            // already points to another network with internet, the broadcast says connected.
            override fun onLost(network: Network) = broadcastState(isConnected(connectivityManager))
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        callback = networkCallback
        // The job keeps watching until it is stopped.
        return true
    }

    /**
     * Returning true asks the scheduler to reschedule the job after it is stopped.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        unregister()
        return true
    }

    override fun onDestroy() {
        unregister()
        super.onDestroy()
    }

    private fun unregister() {
        val networkCallback = callback ?: return
        callback = null
        (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.unregisterNetworkCallback(networkCallback)
    }

    private fun isConnected(connectivityManager: ConnectivityManager): Boolean {
        // Connected means an active network exists and advertises NET_CAPABILITY_INTERNET.
        // Validation of that capability is not checked.
        val network = connectivityManager.activeNetwork ?: return false
        return connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    private fun broadcastState(connected: Boolean) {
        // setPackage limits delivery to receivers inside this app.
        sendBroadcast(
            Intent(ACTION_NETWORK_STATE_CHANGED)
                .setPackage(packageName)
                .putExtra(EXTRA_NETWORK_STATE, connected)
        )
    }

    companion object {
        const val ACTION_NETWORK_STATE_CHANGED = "BROADCAST_MESSAGE_NETWOTK_STATE_CHANGED"
        const val EXTRA_NETWORK_STATE = "BROADCAST_BUNDLE_NETWOTK_STATE_TAG"
    }
}
