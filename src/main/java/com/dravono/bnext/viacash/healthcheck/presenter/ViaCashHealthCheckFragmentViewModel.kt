package com.dravono.bnext.viacash.healthcheck.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ViaCashRepository
import com.dravono.bnext.architecture.models.local.ViaCashHealthCheckData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.viacash.common.entities.PublicApiFilter
import com.dravono.bnext.viacash.common.entities.ViaCashPendingOrdersResponse
import com.dravono.bnext.viacash.entities.ViaCashStatus
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Clase de control de checkeo de estado de ViaCash
 */
class ViaCashHealthCheckFragmentViewModel(private val repository: ViaCashRepository) : UiStateViewModel() {

    /**
     * Each flow holds one pending navigation event. navigate, navigateToMap and navigateToNotAllowedScreen
     * go back to null in resetFlowValueStates.
     */
    private val _navigate = MutableStateFlow<String?>(null)
    val navigate: MutableStateFlow<String?> = _navigate

    private val _navigateToMap = MutableStateFlow<ViaCashTransferResponse?>(null)
    val navigateToMap: MutableStateFlow<ViaCashTransferResponse?> = _navigateToMap

    private val _navigateToNotAllowedScreen = MutableStateFlow<ViaCashHealthCheckData.ScreenInfo?>(null)
    val navigateToNotAllowedScreen: MutableStateFlow<ViaCashHealthCheckData.ScreenInfo?> = _navigateToNotAllowedScreen

    /**
     * Procesa el error del resultado de la petición de checkeo de estado de ViaCash y establece el valor del mensaje
     * de error a mostrar
     *
     * @param message Mensaje de error
     */
    private fun onProcessHealthCheckResultError(message: String) {
        _errorMessage.value = UiStateViewModel.ErrorMessage.Info(message)
    }

    /**
     * Procesa el resultado de la petición de checkeo de estado de ViaCash
     *
     * @param resource Mensaje obtenido desde la petición enviada al servidor
     */
    private fun processHealthCheckResult(resource: Resource<ViaCashHealthCheckData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A service of "UP" moves on and "DISABLED" shows the not-allowed screen. "DOWN",
                // any other value or null data shows resource.message, or an empty string when it
                // is absent.
                when (resource.data?.service) {
                    "UP" -> {
                        _navigate.value = "UP"
                    }
                    "DOWN" -> {
                        onProcessHealthCheckResultError(resource.message ?: "")
                    }
                    "DISABLED" -> {
                        // A null screenInfo leaves the flow at null, so no navigation is emitted.
                        _navigateToNotAllowedScreen.value = resource.data.screenInfo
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
            else -> {
            }
        }
    }

    /**
     * Procesa el resultado de la petición de órdenes pendientes de ViaCash
     *
     * @param resource Resultado de órdenes pendientes obtenido en la petición enviada al servidor
     */
    private fun processPendingOrdersResult(resource: Resource<ViaCashPendingOrdersResponse>) {
        // Pending orders are checked before service health. The health check runs only when there
        // are no pending orders.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val content = resource.data?.content
                // Null data or null content counts as having no pending orders.
                if (content.isNullOrEmpty()) {
                    // We should continue, we don't have pending orders
                    healthCheck()
                } else {
                    // Only the first pending order is used.
                    navigateToMap.value = content[0]
                }
            }
            Resource.Status.ERROR -> {
                onProcessHealthCheckResultError(resource.message ?: "")
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> {
            }
        }
    }

    /**
     * Obtiene las órdenes pendientes de ViaCash
     */
    fun getPendingOrders() {
        viewModelScope.launch {
            _loading.value = true
            // Only orders whose status equals the PENDING name are requested.
            val resource = repository.getPendingOrders(
                PublicApiFilter().buildEqualsQuery(columnName = "status", value = ViaCashStatus.PENDING.name)
            )
            // Loading is cleared before processing. A health check started from the result sets it
            // again in its own coroutine.
            _loading.value = false
            processPendingOrdersResult(resource)
        }
    }

    /**
     * Realiza el checkeo del estado actual de ViaCash
     */
    fun healthCheck() {
        viewModelScope.launch {
            _loading.value = true
            val resource = repository.healthCheck()
            _loading.value = false
            processHealthCheckResult(resource)
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        navigate.value = null
        navigateToMap.value = null
        navigateToNotAllowedScreen.value = null
    }
}
