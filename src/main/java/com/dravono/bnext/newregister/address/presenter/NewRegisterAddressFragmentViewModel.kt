/*
 * Creates or updates a user's residence address through the address service on the view-model
 * scope. On success it raises saved, which stays true until resetFlowValueStates clears it.
 */
package com.dravono.bnext.newregister.address.presenter

import androidx.lifecycle.viewModelScope
import api.services.AddressService
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Saves the residence address of the register flow: created, or updated when it has an id. */
class NewRegisterAddressFragmentViewModel(
    private val addressService: AddressService
) : UiStateViewModel() {

    private val _saved = MutableStateFlow(false)
    val saved: StateFlow<Boolean> = _saved

    fun saveResidence(userId: String, address: PublicApiAddressData) {
        viewModelScope.launch {
            _loading.value = true
            // An address without an id has not been stored yet, so it is created; one with an id
            // is updated.
            val result = if (address.id == null) {
                addressService.createAddress(userId, address)
            } else {
                addressService.updateAddress(userId, address)
            }
            _loading.value = false
            when (result.status) {
                Resource.Status.SUCCESS -> _saved.value = true
                // A null message becomes an empty text rather than skipping the error.
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        // Cleared along with the inherited states, so a later collection does not report the old
        // save.
        _saved.value = false
    }
}
