/*
 * Checks whether a user is registered for ViaCash and turns the result into navigation flags that
 * the fragment observes. isUserRegisterted runs the repository call in the view model scope, sets
 * the inherited loading flow around it, then processIsUserRegisteredResult maps the status to one
 * flag. Call resetFlowValueStates after handling a flag, because a StateFlow already holding true
 * does not emit when set to true again.
 */
package com.dravono.bnext.viacash.checkuser.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ViaCashRepository
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ViaCashIsUserRegisteredFragmentViewModel(
    private val repository: ViaCashRepository
) : UiStateViewModel() {

    private val _navigateToOnboarding: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val navigateToOnboarding = _navigateToOnboarding

    private val _navigateToMap: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val navigateToMap = _navigateToMap

    private fun processIsUserRegisteredResult(result: Resource<Unit>) {
        // Any status other than these three leaves every flag unchanged.
        when (result.status) {
            Resource.Status.SUCCESS -> this.navigateToMap.value = true
            Resource.Status.ERROR -> this._navigateToOnboarding.value = true
            Resource.Status.AUTHENTICATION_ERROR -> this._authenticationError.value = true
            else -> {}
        }
    }

    fun isUserRegisterted(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = repository.isUserRegistered(userId)
            _loading.value = false
            processIsUserRegisteredResult(result)
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        this.navigateToMap.value = false
        this.navigateToOnboarding.value = false
    }

}
