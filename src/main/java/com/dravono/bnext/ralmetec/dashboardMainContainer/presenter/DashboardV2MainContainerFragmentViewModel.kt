/*
 * Holds dashboard state, namely the balance amount, the banner resources and the tell-me action.
 * Each sits in its own nullable StateFlow that stays null until a successful load. The balance is
 * fetched through a callback, while banners and the tell-me action are suspend calls launched in
 * viewModelScope. All three share the inherited loading, error and authentication-error flags.
 * resetFlowValueStates sets the balance and banners back to null but keeps the last tell-me
 * action.
 */
package com.dravono.bnext.ralmetec.dashboardMainContainer.presenter

import androidx.lifecycle.viewModelScope
import api.services.DashboardService
import app.network.callback.ApiCallback
import app.network.callback.Resource
import app.repository.ResourcesRepository
import com.dravono.bnext.architecture.models.local.ActionTellMeData
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.BannerResourcesDataResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DashboardV2MainContainerFragmentViewModel(
    private val accountsRepository: DashboardService,
    private val resourcesRepository: ResourcesRepository
) : UiStateViewModel() {

    private val balanceState = MutableStateFlow<Double?>(null)
    private val balance: StateFlow<Double?> = balanceState

    private val actionTellMeState = MutableStateFlow<ActionTellMeData?>(null)
    private val bannersState = MutableStateFlow<BannerResourcesDataResponse?>(null)

    /**
     * Only a successful result updates the tell-me state. Errors, including authentication errors,
     * leave the previous value in place and raise no flag.
     */
    private fun applyActionTellMe(resource: Resource<ActionTellMeData>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val data = resource.data
                actionTellMeState.value = data
            }

            else -> {}
        }
    }

    /**
     * A banner error keeps the previous banners and sets no error message; only an authentication
     * failure raises the shared flag.
     */
    private fun applyBanners(resource: Resource<BannerResourcesDataResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                bannersState.value = resource.data
            }

            Resource.Status.ERROR -> {
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> {}
        }
    }

    /**
     * Passing withLoading as false lets a refresh run without the loading indicator, and every
     * callback branch clears the flag again. The user id is read from the UserData singleton. On
     * success only the first balance entry's amount is kept: if the first entry's amount is 120.5,
     * getBalance emits 120.5.
     */
    fun loadBalance(withLoading: Boolean) {
        _loading.value = withLoading
        val idApi: String = UserData.INSTANCE.idApi
        accountsRepository.getBalance(idApi, object : ApiCallback<BalanceData>() {
            override fun onSuccess(response: BalanceData) {
                _loading.value = false
                balanceState.value = response.accountBalanceList[0].balance.amount
            }

            override fun onFailure(code: Int, error: String?, debugMessage: String?, throwable: Any?) {
                _loading.value = false
                _errorMessage.value = ErrorMessage.Text(error ?: "")
            }

            override fun onAuthenticationError() {
                _loading.value = false
                _authenticationError.value = true
            }
        })
    }

    fun getBanners(): StateFlow<BannerResourcesDataResponse?> = bannersState

    fun loadBanners(withLoading: Boolean) {
        viewModelScope.launch {
            _loading.value = withLoading

            val resource = resourcesRepository.getBannerResources()

            _loading.value = false

            applyBanners(resource)
        }
    }

    fun getActionTellMe(): StateFlow<ActionTellMeData?> = actionTellMeState

    fun getBalance(): StateFlow<Double?> = balance

    /**
     * Fetches only the tell-me action and never touches the loading flag, so this call shows no
     * loading state.
     */
    fun loadActionTellMeAndNotifications(userId: String) {
        viewModelScope.launch {
            val actionTellMeResource = accountsRepository.getTellMeAction(userId)

            applyActionTellMe(actionTellMeResource)
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        balanceState.value = null
        bannersState.value = null
    }
}
