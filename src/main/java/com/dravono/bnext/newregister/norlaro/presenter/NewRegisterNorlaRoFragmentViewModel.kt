/*
 * Each call runs one agreement request in the view-model scope and raises the shared loading flag
 * around it. By status, the repository's result goes to one flow: the signature data, an error
 * text or the authentication flag.
 */
package com.dravono.bnext.newregister.norlaro.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.NewRegisterRepository
import com.dravono.bnext.architecture.models.local.AcceptAgreementData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Starts the signature of the third-party agreement; the server answers with the page to sign on. */
class NewRegisterNorlaRoFragmentViewModel(
    private val newRegisterRepository: NewRegisterRepository
) : UiStateViewModel() {

    private val _agreement = MutableStateFlow<AcceptAgreementData?>(null)
    val agreement: StateFlow<AcceptAgreementData?> = _agreement

    fun acceptAgreement(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = newRegisterRepository.acceptAgreement(userId)
            _loading.value = false
            // Any status other than these three leaves every flow untouched.
            when (result.status) {
                Resource.Status.SUCCESS -> _agreement.value = result.data
                // A missing message becomes an empty text, not null.
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }

    /**
     * Also clears the agreement, so the fragment's collector sees null and does not open the
     * signature page again.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _agreement.value = null
    }
}
