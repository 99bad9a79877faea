/*
 * Loads a user's referral data and whether they may share a referral from UserService, and exposes
 * each as a StateFlow next to the loading, error and authentication flags inherited from
 * UiStateViewModel. Each public call launches a coroutine in viewModelScope and awaits the
 * repository. It then hands the Resource to a private handler that maps its status onto those
 * flows.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.dravono.bnext.architecture.models.local.CanUserShareReferralData
import com.dravono.bnext.architecture.models.local.ReferralsData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import app.network.callback.Resource
import api.services.UserService
import kotlinx.coroutines.launch

class InviteActivityViewModel(
    private val repository: UserService
) : UiStateViewModel() {

    private val _referrals =
        MutableStateFlow(ReferralsData())
    val referrals: StateFlow<ReferralsData> = _referrals

    /**
     * Null means no answer yet. A successful reply without data still becomes a default
     * CanUserShareReferralData, so a non-null value marks a finished check.
     */
    private val _canUserShare =
        MutableStateFlow<CanUserShareReferralData?>(null)
    val canUserShare: StateFlow<CanUserShareReferralData?> = _canUserShare

    private fun handleCanUserShareResult(
        result: Resource<CanUserShareReferralData>
    ) {
        when (result.status) {
            Resource.Status.SUCCESS ->
                _canUserShare.value =
                    result.data ?: CanUserShareReferralData()

            Resource.Status.ERROR -> {
                _loading.value = false
                _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
            }

            Resource.Status.AUTHENTICATION_ERROR ->
                _authenticationError.value = true

            else -> Unit
        }
    }

    private fun handleReferralsResult(
        result: Resource<ReferralsData>
    ) {
        when (result.status) {
            // A success without data falls back to an empty ReferralsData instead of keeping the
            // previous value.
            Resource.Status.SUCCESS ->
                _referrals.value =
                    result.data ?: ReferralsData()

            Resource.Status.ERROR -> {
                _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
            }

            Resource.Status.AUTHENTICATION_ERROR ->
                _authenticationError.value = true

            else -> Unit
        }
    }

    fun canUserShareReferral(userId: String) {
        viewModelScope.launch {
            _loading.value = true

            val result = repository.canShareReferral(userId)

            handleCanUserShareResult(result)
        }
    }

    fun getReferralInfo(userId: String) {
        viewModelScope.launch {
            _loading.value = true

            val result = repository.getReferrals(userId)

            handleReferralsResult(result)

            // Cleared after the handler runs, so for any status the flag drops only once the
            // result has been applied.
            _loading.value = false
        }
    }

    /**
     * Clearing the share answer lets the next canUserShareReferral result be seen as a new value
     * even if it equals the old one, since a StateFlow does not re-emit an equal value.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _canUserShare.value = null
    }
}
