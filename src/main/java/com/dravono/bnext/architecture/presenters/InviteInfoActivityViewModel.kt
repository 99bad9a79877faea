/*
 * Fetches a user's referral info from UserService and publishes it as a StateFlow, using the
 * loading, error and authentication-error flows inherited from UiStateViewModel. getReferralInfo
 * launches in viewModelScope and passes the Resource to a handler that chooses which flow to
 * update by its status.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.dravono.bnext.architecture.models.local.ReferralInfoData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import app.network.callback.Resource
import api.services.UserService
import kotlinx.coroutines.launch

class InviteInfoActivityViewModel(
    private val repository: UserService
) : UiStateViewModel() {

    private val _referralInfo =
        MutableStateFlow(ReferralInfoData())
    val referralInfo: StateFlow<ReferralInfoData> =
        _referralInfo

    private fun handleReferralInfoResult(
        result: Resource<ReferralInfoData>
    ) {
        when (result.status) {
            // A success without data resets to an empty ReferralInfoData.
            Resource.Status.SUCCESS ->
                _referralInfo.value = result.data ?: ReferralInfoData()

            Resource.Status.ERROR -> {
                _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
            }

            Resource.Status.AUTHENTICATION_ERROR ->
                _authenticationError.value = true

            else -> Unit
        }
    }

    fun getReferralInfo(userId: String) {
        viewModelScope.launch {
            _loading.value = true

            val result = repository.getReferralInfo(userId)

            // Loading is cleared before the result is handled, so observers see the flag drop just
            // before the data or error arrives.
            _loading.value = false

            handleReferralInfoResult(result)
        }
    }
}
