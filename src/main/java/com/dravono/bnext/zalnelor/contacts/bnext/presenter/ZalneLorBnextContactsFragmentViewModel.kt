/*
 * Sends a contact-matching request through the repository and turns the returned Resource into UI
 * state. matchContacts raises the inherited loading flag around the suspend call on
 * viewModelScope, then handleResult sends success to the contacts flow, errors to the inherited
 * error message, and authentication failures to the inherited flag.
 */
package com.dravono.bnext.zalnelor.contacts.bnext.presenter

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow

import com.dravono.bnext.architecture.models.local.ZalneLorContactsData
import com.dravono.bnext.architecture.models.local.ZalneLorMatchContactRequest
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage

import app.network.callback.Resource

import app.repository.ZalneLorRepository

import kotlinx.coroutines.launch

class ZalneLorBnextContactsFragmentViewModel(
    private val repository: ZalneLorRepository,
) : UiStateViewModel() {

    private val _contacts = MutableStateFlow<ZalneLorContactsData?>(null)
    /**
     * Typed as MutableStateFlow and pointing at the same instance as _contacts, so holders of it
     * can also write to it.
     */
    val contacts: MutableStateFlow<ZalneLorContactsData?> = _contacts

    private fun handleResult(result: Resource<ZalneLorContactsData>) {
        // Statuses other than the three listed change no state.
        when (result.status) {
            // A success with null data becomes an empty ZalneLorContactsData, so observers can
            // tell it apart from the initial null.
            Resource.Status.SUCCESS -> _contacts.value = result.data ?: ZalneLorContactsData()
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    fun matchContacts(userId: String, countryCode: String?, matchContactsRequest: List<ZalneLorMatchContactRequest>) {
        viewModelScope.launch {
            _loading.value = true
            // A null countryCode is sent as an empty string.
            val result = repository.matchContacts(userId, countryCode.orEmpty(), matchContactsRequest)
            // Loading is cleared before handleResult runs, so observers see loading end before
            // contacts or an error change.
            _loading.value = false
            handleResult(result)
        }
    }
}
