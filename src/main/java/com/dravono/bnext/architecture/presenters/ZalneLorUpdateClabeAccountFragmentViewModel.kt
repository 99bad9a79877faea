/*
 * Backs a form that edits a CLABE contact. validateForm recomputes formValid from the current
 * field values. updateClabeContact builds a request and sends it through ZalneLorRepository in a
 * coroutine, with the inherited loading flag set for the duration of the call. The Resource it
 * returns is mapped to navigate, a text error or the authentication flag. updateClabeContact does
 * not read formValid, so the two calls are independent.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import validation.EmailValidator
import app.network.callback.Resource
import app.repository.ZalneLorRepository
import com.dravono.bnext.architecture.models.local.ZalneLorUpdateClabeContactRequest
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ZalneLorUpdateClabeAccountFragmentViewModel(
    private val repository: ZalneLorRepository
) : UiStateViewModel() {

    private val _formValid = MutableStateFlow(false)
    val formValid = _formValid

    private val _navigate = MutableStateFlow(false)
    val navigate = _navigate

    private fun handleResult(result: Resource<Unit>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                _navigate.value = true
            }

            Resource.Status.ERROR -> {
                // orEmpty turns a null message into an empty string.
                _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> {}
        }
    }

    fun updateClabeContact(
        userId: String,
        contactId: String,
        firstName: String,
        lastName: String,
        email: String,
        isFavorite: Boolean
    ) {
        viewModelScope.launch {
            _loading.value = true

            // A blank email, including one made only of spaces, is sent as null. Any other email
            // is sent exactly as typed, without trimming.
            val request = ZalneLorUpdateClabeContactRequest(
                name = firstName,
                lastName = lastName,
                email = if (email.isBlank()) null else email,
                favorite = isFavorite,
            )

            val result = repository.updateClabeContact(userId, contactId, request)

            // Loading is cleared before the result is handled, so loading is already false when
            // navigate changes.
            _loading.value = false
            handleResult(result)
        }
    }

    fun validateForm(firstName: String, lastName: String, email: String) {
        // Email is optional, matching the null rule in the request. For example, first "A", last
        // "B", email "" is valid, and a blank first or last name always makes the form invalid. A
        // non-blank email makes the form valid only if EmailValidator accepts it.
        _formValid.value =
            firstName.isNotBlank() && lastName.isNotBlank() && (email.isBlank() || EmailValidator.isValid(
                email
            ))
    }
}
