/*
 * Turns the callback-based resources fetch into a suspend call returning Resource<Unit>, which
 * waits until ResourcesCallback resumes it with whichever outcome arrives.
 */
package com.dravono.bnext.architecture.presenters

import api.services.ResourcesService
import app.network.callback.Resource
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class SplashActivityViewModel(private val repository: ResourcesService) : UiStateViewModel() {

    // Suspend while fetching resources; runs on the IO dispatcher.
    suspend fun getResourcesAndLaunchApp(): Resource<Unit> = withContext(Dispatchers.IO) {
        // A continuation from suspendCoroutine may be resumed only once, so getResources must
        // report exactly one outcome to the callback.
        suspendCoroutine { continuation ->
            repository.getResources(ResourcesCallback(continuation))
        }
    }
}
