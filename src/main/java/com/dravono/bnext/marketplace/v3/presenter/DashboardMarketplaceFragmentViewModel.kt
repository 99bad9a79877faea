/*
 * Loads the marketplace dashboard of a user through the service on the view-model scope. A
 * successful result is handed out once on a shared flow, while loading, error and authentication
 * states go to the inherited flows.
 */
package com.dravono.bnext.marketplace.v3.presenter

import androidx.lifecycle.viewModelScope
import api.services.MarketplaceV3Service
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.MarketplaceV3DashboardData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Marketplace tab: loads the dashboard modules of the user. Each load is delivered once, to be
 * appended to the list.
 */
class DashboardMarketplaceFragmentViewModel(private val marketplaceV3Repository: MarketplaceV3Service) : UiStateViewModel() {

    /**
     * With no replay and no buffer, emit drops the value when nothing collects and otherwise waits
     * until every collector has taken it, so a collector that starts later never sees earlier
     * loads. A success with null data emits nothing.
     */
    private val _marketplaceData = MutableSharedFlow<MarketplaceV3DashboardData>(replay = 0)
    val marketplaceData: SharedFlow<MarketplaceV3DashboardData> = _marketplaceData

    fun loadMarketplace(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = marketplaceV3Repository.getMarketplaceV3Dashboard(userId)
            _loading.value = false
            when (result.status) {
                Resource.Status.SUCCESS -> result.data?.let { _marketplaceData.emit(it) }
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }
}
