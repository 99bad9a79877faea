/*
 * Holds the state of the crypto wallet terms form. onSelectionChanged recomputes whether
 * continuing is allowed. onContinue creates the holder through ICEXRepository in viewModelScope,
 * raising finishState on success and one of the shared error flows otherwise.
 */
package com.dravono.bnext.onyze.register.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ICEXRepository
import com.dravono.bnext.architecture.models.local.CreateICEXUserRequest
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Crypto wallet terms: the form is complete when the three options are chosen and both documents
 * accepted; continuing creates the wallet holder with the answers and the acceptance time.
 */
class OnyzeTermsAndConditionsFragmentViewModel(private val icexRepository: ICEXRepository) : UiStateViewModel() {

    private val mutableEnabledState = MutableStateFlow(false)
    val enabledState: StateFlow<Boolean> = mutableEnabledState

    private val mutableFinishState = MutableStateFlow(false)
    val finishState: StateFlow<Boolean> = mutableFinishState

    fun onSelectionChanged(
        businessSector: String,
        clientObjective: String,
        sourceOfFunds: String,
        termsAccepted: Boolean,
        privacyAccepted: Boolean
    ) {
        // Any empty option or unticked document keeps this false. For example, three options
        // chosen with privacy not accepted gives false.
        mutableEnabledState.value = businessSector.isNotEmpty() && clientObjective.isNotEmpty() &&
            sourceOfFunds.isNotEmpty() && termsAccepted && privacyAccepted
    }

    fun onContinue(businessSector: String, clientObjectives: String, fundsSource: String, acceptedAt: String) {
        viewModelScope.launch {
            _loading.value = true
            // The same acceptedAt value fills two fields of the request.
            val result = icexRepository.createICEXUser(
                CreateICEXUserRequest(businessSector, clientObjectives, fundsSource, acceptedAt, acceptedAt)
            )
            _loading.value = false
            // Success raises finishState for the screen to act on, and an authentication error
            // goes to its own flow. Any other status shows an alert with the repository's message,
            // or an empty one when it has none.
            when (result.status) {
                Resource.Status.SUCCESS -> mutableFinishState.value = true
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> _errorMessage.value = ErrorMessage.Alert(result.message ?: "")
            }
        }
    }
}
