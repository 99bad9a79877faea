/*
 * Fetches the user's card eligibility with a suspending call, and the cards available for a
 * virtual card with a callback call, both keyed by the API id of UserData.INSTANCE. Each result is
 * exposed as a nullable state flow that stays null until loaded. Loading, error and authentication
 * outcomes of both call styles go to the inherited flows. The shipping methods flow is exposed and
 * cleared on reset together with the available cards.
 */
package com.dravono.bnext.newcardtypeselector.selectorfragment.presenter

import androidx.lifecycle.viewModelScope
import api.services.CardService
import api.services.DashboardService
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.architecture.models.local.NewCardShippingMethodsData
import com.dravono.bnext.architecture.models.local.RequestCardEligibilityData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Which new cards the user may order (virtual, physical) and, for a virtual one, the cards
 * available to order.
 */
class FenraTorSelectorFragmentViewModel(
    private val dashboardService: DashboardService,
    private val cardService: CardService
) : UiStateViewModel() {

    /**
     * Null means not loaded yet, so collectors must treat null as no data rather than as an empty
     * result.
     */
    private val eligibility = MutableStateFlow<RequestCardEligibilityData?>(null)
    private val availableCards = MutableStateFlow<AvailableCardsData?>(null)
    private val shippingMethods = MutableStateFlow<NewCardShippingMethodsData?>(null)

    fun requestCardEligibilityFlow(): Flow<RequestCardEligibilityData?> = eligibility

    fun availableCardsFlow(): Flow<AvailableCardsData?> = availableCards

    fun shippingMethodsFlow(): Flow<NewCardShippingMethodsData?> = shippingMethods

    fun loadInitialData() {
        viewModelScope.launch {
            _loading.value = true
            val result = dashboardService.getCardEligibility(UserData.INSTANCE.idApi)
            _loading.value = false
            when (result.status) {
                // A success with null data stores null, which collectors cannot tell apart from
                // not loaded.
                Resource.Status.SUCCESS -> eligibility.value = result.data
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }

    fun requestVirtualCard() {
        // Loading is set before the call and cleared in each of the three callback branches that
        // end it.
        _loading.value = true
        // No card is being replaced, so no last digits are given.
        cardService.getAvailableCards(UserData.INSTANCE.idApi, "", object : ApiCallback<AvailableCardsData>() {
            override fun onSuccess(data: AvailableCardsData?) {
                _loading.value = false
                availableCards.value = data
            }

            override fun onAuthenticationError() {
                _loading.value = false
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                _loading.value = false
                _errorMessage.value = ErrorMessage.Text(message ?: "")
            }
        })
    }

    /** Also clears the loaded data, which would otherwise open the order flow again. */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        availableCards.value = null
        shippingMethods.value = null
    }
}
