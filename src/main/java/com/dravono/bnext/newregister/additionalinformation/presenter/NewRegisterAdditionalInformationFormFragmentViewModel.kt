/*
 * Saves the profile part of a registration (occupation, sector, source of funds and use reasons)
 * and, once that succeeds, fetches the user data before signalling navigation. updateUser builds
 * the request and turns loading on. handleUpdateResult either chains into getUser or clears
 * loading and raises the error or authentication flag. getUser wraps the callback-based user
 * request as a suspending call, and handleUserDataResult sets navigate only when that second
 * request succeeds.
 */
package com.dravono.bnext.newregister.additionalinformation.presenter

import androidx.lifecycle.viewModelScope
import api.services.UserService
import app.network.callback.ApiCallback
import app.network.callback.Resource
import app.repository.NewRegisterRepository
import com.dravono.bnext.architecture.models.local.NewUpdateUserData
import com.dravono.bnext.architecture.models.local.NewUpdateUserRequest
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NewRegisterAdditionalInformationFormFragmentViewModel(
    private val newRegisterRepository: NewRegisterRepository,
    private val userRepository: UserService,
) : UiStateViewModel() {

    private val _navigate = MutableStateFlow(false)
    val navigate: StateFlow<Boolean> = _navigate

    /**
     * Each shown callback resumes the continuation once with the matching Resource; if none of
     * them fires, the coroutine stays suspended and loading stays on.
     */
    private fun getUser() {
        viewModelScope.launch {
            // Wraps the callback-based user request into a suspending call
            val response = suspendCoroutine<Resource<UserDataResponse>> { continuation ->
                userRepository.getUserData(object : ApiCallback<UserDataResponse>() {
                    override fun onSuccess(responseBody: UserDataResponse?) {
                        continuation.resume(Resource.success(responseBody))
                    }

                    override fun onAuthenticationError() {
                        continuation.resume(Resource.authenticationError())
                    }

                    override fun onFailure(
                        code: Int,
                        errorMsg: String?,
                        errorCode: String?,
                        errorBody: Any?
                    ) {
                        continuation.resume(Resource.error(errorMsg, code, errorCode, errorBody))
                    }
                })
            }
            // Loading was left on by updateUser across both requests and is cleared here, before
            // the second result is examined.
            _loading.value = false
            handleUserDataResult(response)
        }
    }

    private fun handleUserDataResult(response: Resource<UserDataResponse>) {
        when (response.status) {
            Resource.Status.SUCCESS -> _navigate.value = true
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(response.message)
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    private fun handleUpdateResult(response: Resource<NewUpdateUserData>) {
        when (response.status) {
            // Success deliberately leaves loading on so the indicator spans the update and the
            // follow-up user fetch.
            Resource.Status.SUCCESS -> getUser()
            Resource.Status.ERROR -> {
                _loading.value = false
                _errorMessage.value = ErrorMessage.Text(response.message)
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _loading.value = false
                _authenticationError.value = true
            }

            else -> {}
        }
    }

    fun updateUser(
        userId: String,
        occupation: String,
        businessSector: String,
        sourceOfFunds: String,
        personalUse: Boolean,
        businessUse: Boolean,
        others: Boolean,
        othersValue: Int,
        compliance: NewUpdateUserRequest.ComplianceInfo?
    ) {
        // Arguments map onto differently named fields: personalUse to shopping, businessUse to
        // withdrawal, others to nationalTransfer and othersValue to budget.
        val useReason = NewUpdateUserRequest.NewUpdateUserRequestProfileUseReasonData(
            shopping = personalUse,
            withdrawal = businessUse,
            nationalTransfer = others,
            budget = othersValue
        )

        val profile = NewUpdateUserRequest.NewUpdateUserRequestProfileData(
            occupation = occupation,
            businessSector = businessSector,
            sourceOfFunds = NewUpdateUserRequest.NewUpdateUserRequestSourceOfFundsData(sourceOfFunds, null),
            useReason = useReason
        )

        val request = NewUpdateUserRequest(
            profile = profile,
            complianceInfo = compliance
        )

        // The request is built before the coroutine starts, so only the repository call and result
        // handling run in viewModelScope.
        viewModelScope.launch {
            _loading.value = true
            val response = newRegisterRepository.updateUser(userId, request)
            handleUpdateResult(response)
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _navigate.value = false
    }
}
