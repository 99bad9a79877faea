/*
 * Fetches, on request, the web address the payments screen opens for international transfers. It
 * publishes the address through internationalTransferUrl and sets the loading, error and
 * authentication-error flags of the UiStateViewModel base. A caller invokes
 * loadInternationalTransferUrl and observes the flow, which holds an empty string until a
 * successful response carries a URL.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments

import androidx.lifecycle.viewModelScope
import api.services.MarketplaceService
import app.network.callback.Resource
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Loads the address of the international transfer partner's page for the transfers sheet. */
class DashboardPaymentsTransfersFragmentViewModel(
    private val marketplaceRepository: MarketplaceService
) : UiStateViewModel() {

    private val urlState = MutableStateFlow("")
    val internationalTransferUrl: StateFlow<String> = urlState

    fun loadInternationalTransferUrl() {
        viewModelScope.launch {
            _loading.value = true
            val result = marketplaceRepository.getInternationalTransferDashboard()
            _loading.value = false
            // Loading is cleared before the status is examined, so it ends false in every outcome,
            // including the statuses that are ignored.
            when (result.status) {
                Resource.Status.SUCCESS -> urlState.value = result.data?.url ?: ""
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }
}
