/*
 * Loads a dashboard's resources, countries, dashboard data and general info from the repository
 * and publishes each through its own read-only StateFlow. getRequiredInfoAndDashboard starts three
 * repository calls at once, waits for all of them, clears the loading flag and then hands each
 * Resource to its apply helper. getGeneralInfo follows the same pattern for a single call. The
 * apply helpers store data on SUCCESS, post an error message on ERROR, raise the authentication
 * flag on AUTHENTICATION_ERROR and ignore any other status.
 */
package com.dravono.bnext.zalnelor.dashboard.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ZalneLorRepository
import com.dravono.bnext.architecture.models.local.ZalneLorCountriesData
import com.dravono.bnext.architecture.models.local.ZalneLorDashboardData
import com.dravono.bnext.architecture.models.local.ZalneLorInfoData
import com.dravono.bnext.architecture.models.local.ZalneLorResourcesData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ZalneLorDashboardFragmentViewModel(
    private val repository: ZalneLorRepository,
) : UiStateViewModel() {

    private val _resources = MutableStateFlow<ZalneLorResourcesData?>(null)
    val resourcesFlow: StateFlow<ZalneLorResourcesData?> = _resources

    private val _countries = MutableStateFlow<ZalneLorCountriesData?>(null)
    val countriesFlow: StateFlow<ZalneLorCountriesData?> = _countries

    private val _dashboard = MutableStateFlow<ZalneLorDashboardData?>(null)
    val dashboardFlow: StateFlow<ZalneLorDashboardData?> = _dashboard

    /**
     * Unlike the other three flows, info is non-null and starts as a default ZalneLorInfoData, so
     * collectors never receive null here.
     */
    private val _info = MutableStateFlow(ZalneLorInfoData())
    val infoFlow: StateFlow<ZalneLorInfoData> = _info

    private fun applyResourcesResult(resource: Resource<ZalneLorResourcesData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> _resources.value = resource.data
            // A null message still produces an Alert, carrying an empty string.
            Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Alert(resource.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> Unit
        }
    }

    private fun applyCountriesResult(resource: Resource<ZalneLorCountriesData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> _countries.value = resource.data
            Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Alert(resource.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> Unit
        }
    }

    private fun applyDashboardResult(resource: Resource<ZalneLorDashboardData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> _dashboard.value = resource.data
            Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Alert(resource.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> Unit
        }
    }

    private fun applyInfoResult(resource: Resource<ZalneLorInfoData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS with null data falls back to a fresh default object, keeping the flow
                // non-null.
                _info.value = resource.data ?: ZalneLorInfoData()
            }
            // Info errors use the Text variant, while the other three helpers use Alert.
            Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Text(resource.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> Unit
        }
    }

    fun getRequiredInfoAndDashboard() {
        viewModelScope.launch {
            _loading.value = true

            // The three requests run in parallel; results are applied once all have finished.
            val resourcesDef = async { repository.getResources() }
            val countriesDef = async { repository.getCountries() }
            val dashboardDef = async { repository.getDashboard() }

            // Awaiting in sequence still lets all three requests overlap, so loading stays true
            // until the slowest one returns.
            val resources = resourcesDef.await()
            val countries = countriesDef.await()
            val dashboard = dashboardDef.await()

            _loading.value = false

            // Results are applied in this order, so if several calls fail, the dashboard error is
            // written last and replaces any earlier one.
            applyResourcesResult(resources)
            applyCountriesResult(countries)
            applyDashboardResult(dashboard)
        }
    }

    fun getGeneralInfo(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            // This call suspends until the result arrives, so loading is cleared only after it
            // returns.
            val info = repository.getGeneralInfo(userId)
            _loading.value = false
            applyInfoResult(info)
        }
    }

    /**
     * The base state is reset first, then this class's flows return to their initial values, with
     * info set back to the default object rather than null.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _resources.value = null
        _countries.value = null
        _dashboard.value = null
        _info.value = ZalneLorInfoData()
    }
}
