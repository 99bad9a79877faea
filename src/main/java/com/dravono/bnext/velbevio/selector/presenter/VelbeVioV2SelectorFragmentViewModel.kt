/*
 * Loads the user's balance and public addresses and exposes each through its own StateFlow,
 * alongside the loading, error and authentication-error flows inherited from UiStateViewModel.
 * Each load runs in viewModelScope and sets loading to true for the duration of the request. It
 * then passes the Resource to a handler that writes either the data flow or one of the shared
 * error flows, depending on the status. resetFlowValueStates clears both data flows together with
 * the inherited state.
 */
package com.dravono.bnext.velbevio.selector.presenter

import androidx.lifecycle.viewModelScope
import api.services.AddressService
import api.services.DashboardService
import app.network.callback.Resource
import app.network.callback.Resource.Status
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.PublicApiAddressesData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class VelbeVioV2SelectorFragmentViewModel(
  private val accountsRepository: DashboardService,
  private val addressesRepository: AddressService,
) : UiStateViewModel() {
  private val mutableBalance = MutableStateFlow<BalanceData?>(null)
  val balanceState: StateFlow<BalanceData?> = mutableBalance

  private val mutableAddresses = MutableStateFlow<PublicApiAddressesData?>(null)
  val addressesState: StateFlow<PublicApiAddressesData?> = mutableAddresses

  fun getAddresses() {
    viewModelScope.launch {
      _loading.value = true

      // Returns a Resource directly, unlike the balance request, which needs a callback bridge.
      val result = addressesRepository.getAddresses(UserData.INSTANCE.idApi)

      // Loading is cleared before the result is handled, so it is already false when the data or
      // error flows change.
      _loading.value = false

      handleAddressesResult(result)
    }
  }

  fun getBalance() {
    viewModelScope.launch {
      _loading.value = true

      // Bridges the callback-based balance request into the coroutine
      val result =
        suspendCoroutine<Resource<BalanceData>> { continuation ->
          accountsRepository.getBalance(UserData.INSTANCE.idApi, BalanceResultCallback(continuation))
        }

      _loading.value = false

      handleBalanceResult(result)
    }
  }

  private fun handleAddressesResult(resource: Resource<PublicApiAddressesData>) {
    // Any status other than these three leaves every flow unchanged.
    when (resource.status) {
      Status.SUCCESS -> {
        // A SUCCESS without data is surfaced as an error with empty text, not as a silent no-op.
        resource.data?.let { data ->
          mutableAddresses.value = data
        } ?: run {
          _errorMessage.value = ErrorMessage.Text("")
        }
      }

      Status.ERROR -> {
        // A null message becomes empty text, so an error is still emitted.
        _errorMessage.value = ErrorMessage.Text(resource.message ?: "")
      }

      Status.AUTHENTICATION_ERROR -> {
        _authenticationError.value = true
      }

      else -> {}
    }
  }

  private fun handleBalanceResult(resource: Resource<BalanceData>) {
    when (resource.status) {
      Status.SUCCESS -> {
        // Same rule as for addresses: missing data on success becomes an empty-text error.
        resource.data?.let { data ->
          mutableBalance.value = data
        } ?: run {
          _errorMessage.value = ErrorMessage.Text("")
        }
      }

      Status.ERROR -> {
        _errorMessage.value = ErrorMessage.Text(resource.message ?: "")
      }

      Status.AUTHENTICATION_ERROR -> {
        _authenticationError.value = true
      }

      else -> {}
    }
  }

  override fun resetFlowValueStates() {
    super.resetFlowValueStates()

    // Returns both data flows to their initial null, the same state as before any load.
    mutableBalance.value = null

    mutableAddresses.value = null
  }
}
