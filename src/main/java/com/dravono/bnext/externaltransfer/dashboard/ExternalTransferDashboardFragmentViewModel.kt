/*
 * Loads a user's favorite accounts and outer transfers for a dashboard, exposing each as a state
 * flow that starts empty. The public loader starts both service requests at once and keeps the
 * loading flag raised until both finish. It then passes each result to a handler chosen by type.
 * Success replaces that list, an error posts its message as text, an authentication error raises a
 * flag, and any other status is ignored.
 */
package com.dravono.bnext.externaltransfer.dashboard

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.ExternalTransferFavoriteAccountData
import com.dravono.bnext.architecture.models.local.ExternalTransferOuterTransferData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage.Text
import api.services.ExternalTransferService
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.network.callback.Resource.Status.AUTHENTICATION_ERROR
import app.network.callback.Resource.Status.ERROR
import app.network.callback.Resource.Status.SUCCESS

class ExternalTransferDashboardFragmentViewModel(private val repository: ExternalTransferService) :
    UiStateViewModel() {

    private val mutableFavoriteAccounts =
        MutableStateFlow<List<ExternalTransferFavoriteAccountData>>(emptyList())
    val favoriteAccounts = mutableFavoriteAccounts

    private val mutableOuterTransfers =
        MutableStateFlow<List<ExternalTransferOuterTransferData>>(emptyList())
    val outerTransfers = mutableOuterTransfers

    private fun handleFavoriteAccountsResponse(resource: Resource<List<ExternalTransferFavoriteAccountData>>) {
        when (resource.status) {
            // Success with null data clears the list rather than keeping the previous one.
            SUCCESS -> mutableFavoriteAccounts.value =
                resource.data ?: emptyList()

            ERROR -> _errorMessage.value = Text(resource.message ?: "")

            AUTHENTICATION_ERROR -> _authenticationError.value = true

            else -> {}
        }
    }

    private fun handleOuterTransfersResponse(resource: Resource<List<ExternalTransferOuterTransferData>>) {
        when (resource.status) {
            SUCCESS -> mutableOuterTransfers.value = resource.data ?: emptyList()

            // Favorites are handled first, so if both calls fail, this message overwrites the
            // favorites message.
            ERROR -> _errorMessage.value = Text(resource.message ?: "")

            AUTHENTICATION_ERROR -> _authenticationError.value = true

            else -> {}
        }
    }

    // Both requests run in parallel; results are applied once both have finished.
    fun getFavoriteAccountsAndLastTransfers(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            val favoriteAccountsCall = async {
                repository.getFavoriteAccounts(userId)
            }
            val outerTransfersCall = async {
                repository.getOuterTransfers(userId)
            }
            // Both requests were already started by async, so awaiting in sequence costs only as
            // long as the slower request.
            val favoritesResponse = favoriteAccountsCall.await()
            val outerTransfersResponse = outerTransfersCall.await()
            _loading.value = false
            // The favorites handler always runs before the outer-transfers handler, so the
            // outer-transfers error message is the one left in place.
            handleFavoriteAccountsResponse(favoritesResponse)
            handleOuterTransfersResponse(outerTransfersResponse)
        }
    }
}
