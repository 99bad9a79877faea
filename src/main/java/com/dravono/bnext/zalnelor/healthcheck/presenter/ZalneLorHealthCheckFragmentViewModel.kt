/*
 * Runs a health check through the repository and turns the result into flows the screen observes:
 * a service status string, a down flag, screen info and a logged error, plus the base class
 * loading, error and authentication-error values. healthCheck() brackets the call with loading,
 * then processHealthCheckResult() routes the result by status and, on success, by its service
 * field.
 */
package com.dravono.bnext.zalnelor.healthcheck.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.ZalneLorHealthCheckData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.repository.ZalneLorRepository

class ZalneLorHealthCheckFragmentViewModel(
    private val repository: ZalneLorRepository,
) : UiStateViewModel() {
    /**
     * Starts empty and only ever holds "UP" or "UP_NO_CLABE"; as a StateFlow, assigning the same
     * string again emits nothing new.
     */
    private val serviceStatus = MutableStateFlow("")
    val navigate = serviceStatus

    private val downStatus = MutableStateFlow(false)
    val downStatusOutput = downStatus

    private val screenInfo = MutableStateFlow(ZalneLorHealthCheckData.ScreenInfo())
    val screenInfoOutput: StateFlow<ZalneLorHealthCheckData.ScreenInfo> = screenInfo

    private val logError = MutableStateFlow<String?>(null)
    val logErrorEvent = logError

    /**
     * Sets both the logged-error flow and the base class error; callers pass an empty string when
     * the resource has no message.
     */
    private fun onProcessHealthCheckResultError(message: String) {
        logError.value = message
        _errorMessage.value = ErrorMessage.Info(message)
    }

    private fun processHealthCheckResult(resource: Resource<ZalneLorHealthCheckData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Null data or any service value other than the four below falls to else and is
                // reported as an error.
                when (resource.data?.service) {
                    "UP" -> {
                        serviceStatus.value = "UP"
                    }

                    "UP_NO_CLABE" -> {
                        serviceStatus.value = "UP_NO_CLABE"
                    }

                    "DOWN" -> {
                        downStatus.value = true
                    }

                    "NOT_ALLOWED" -> {
                        // Matching "NOT_ALLOWED" means data is non-null here.
                        screenInfo.value = resource.data.screenInfo
                    }

                    else -> {
                        onProcessHealthCheckResultError(resource.message ?: "")
                    }
                }
            }

            Resource.Status.ERROR -> {
                onProcessHealthCheckResultError(resource.message ?: "")
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> {}
        }
    }

    /**
     * Loading is cleared before the result is processed, so observers see it end before any new
     * state arrives.
     */
    fun healthCheck() {
        viewModelScope.launch {
            _loading.value = true
            val resource = repository.healthCheck(null)
            _loading.value = false
            processHealthCheckResult(resource)
        }
    }
}
