/*
 * Drives a country selector screen by running a health check for a chosen country and fetching an
 * international transfer URL, each inside viewModelScope with the inherited loading flag raised
 * around the repository call. Each Resource result is mapped by its status into StateFlows the
 * screen observes: a usable service state, the transfer URL, or the inherited error and
 * authentication flags. resetFlowValueStates returns all of these to their starting values.
 */
package com.dravono.bnext.zalnelor.countryselector.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.ZalneLorHealthCheckData
import com.dravono.bnext.architecture.models.local.DashboardInternationalTransferData
import com.dravono.bnext.common.di.UiStateViewModel
import app.repository.ZalneLorRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import api.services.MarketplaceService
import app.network.callback.Resource

class ZalneLorCountrySelectorFragmentViewModel(
    private val marketplaceRepository: MarketplaceService,
    private val zalneLorRepository: ZalneLorRepository
) : UiStateViewModel() {

    /**
     * Starts empty rather than null, the same value that getInternationalTransferUrl and
     * resetFlowValueStates clear it to.
     */
    private val _transferUrl: MutableStateFlow<String?> = MutableStateFlow("")
    val transferUrl: StateFlow<String?> = _transferUrl
    private val _healthCheckService: MutableStateFlow<String?> = MutableStateFlow(null)
    val healthCheckService: StateFlow<String?> = _healthCheckService
    /**
     * Set only when the health check reports DOWN or NOT_ALLOWED, carrying the result's message.
     */
    val logErrorEvent: MutableStateFlow<String?> = MutableStateFlow(null)

    private fun onHealthCheckResult(result: Resource<ZalneLorHealthCheckData>) {
        when (result.status) {
            Resource.Status.SUCCESS -> result.data?.let {
                // Any service value other than the four listed leaves every flow unchanged, as
                // does a SUCCESS with null data.
                when (it.service) {
                    "DOWN", "NOT_ALLOWED" -> {
                        logErrorEvent.value = result.message
                        // A null message still raises an Info error, with empty text.
                        _errorMessage.value = ErrorMessage.Info(result.message ?: "")
                    }
                    "UP", "UP_NO_CLABE" -> _healthCheckService.value = it.service
                }
            }
            Resource.Status.ERROR -> {
                _errorMessage.value = ErrorMessage.Alert(result.message ?: "")
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> {}
        }
    }

    private fun onTransferUrlResult(result: Resource<DashboardInternationalTransferData>) {
        when (result.status) {
            Resource.Status.SUCCESS -> result.data?.url?.let {
                _transferUrl.value = it
            } ?: run {
                _errorMessage.value = ErrorMessage.Text(result.message)
            }
            Resource.Status.ERROR -> {
                _errorMessage.value = ErrorMessage.Text(result.message)
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> {}
        }
    }

    fun getHealthCheck(countryCode: String) {
        viewModelScope.launch {
            _loading.value = true
            val res = zalneLorRepository.healthCheck(countryCode)
            // Loading is cleared before the result handler runs, so observers see loading end
            // before any state or error update.
            _loading.value = false
            onHealthCheckResult(res)
        }
    }

    fun getInternationalTransferUrl() {
        viewModelScope.launch {
            // Cleared first, so the same URL as the last tap's is emitted again and reopens the web view.
            _transferUrl.value = ""
            _loading.value = true
            val res = marketplaceRepository.getInternationalTransferDashboard()
            _loading.value = false
            onTransferUrlResult(res)
        }
    }

    override fun resetFlowValueStates() {
        // The superclass resets its own flows first, then this class resets the flows it declares.
        super.resetFlowValueStates()
        _transferUrl.value = ""
        _healthCheckService.value = null
        logErrorEvent.value = null
    }
}
