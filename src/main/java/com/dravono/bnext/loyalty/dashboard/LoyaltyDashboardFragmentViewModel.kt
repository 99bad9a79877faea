/*
 * Loads a user's loyalty data through the repository in coroutines on viewModelScope and publishes
 * it as nullable state flows that start as null. Each public call sets the inherited loading flag
 * around its requests. It then passes the Resource results to a private handler, which fills the
 * data flows or sets the inherited error message or authentication error. User, balance and offers
 * are fetched together so that one handler can decide which flows to fill when only some requests
 * fail.
 */
package com.dravono.bnext.loyalty.dashboard

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.PayleadRepository
import com.dravono.bnext.architecture.models.local.LoyaltyActiveUserData
import com.dravono.bnext.architecture.models.local.LoyaltyBalanceData
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData
import com.dravono.bnext.architecture.models.local.LoyaltyUserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoyaltyDashboardFragmentViewModel(private val repository: PayleadRepository) : UiStateViewModel() {

    /**
     * Stays null until an active-user request succeeds, and is set to null if that successful
     * response carries no data.
     */
    private val _activeUser: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val activeUser: StateFlow<Boolean?> = _activeUser
    private val _userAndBalance: MutableStateFlow<Pair<LoyaltyUserData, LoyaltyBalanceData>?> =
        MutableStateFlow(null)
    val userAndBalance: StateFlow<Pair<LoyaltyUserData, LoyaltyBalanceData>?> = _userAndBalance
    private val _offers: MutableStateFlow<LoyaltyOffersData?> = MutableStateFlow(null)
    val offers: StateFlow<LoyaltyOffersData?> = _offers

    fun getLoyaltyUserInfoAndOfferList(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            // The three requests run in parallel and are awaited in order.
            val userDeferred = async { repository.getPayleadUser(userId) }
            val balanceDeferred = async { repository.getPayleadBalance(userId) }
            val offersDeferred = async { repository.getPayleadOffers(userId) }
            val userResponse = userDeferred.await()
            val balanceResponse = balanceDeferred.await()
            val offersResponse = offersDeferred.await()
            // Loading is cleared only after all three requests have finished, so the slowest one
            // decides how long it shows.
            _loading.value = false
            handleUserInfo(userResponse, balanceResponse, offersResponse)
        }
    }

    fun getPayleadActiveUser(userId: String) {
        viewModelScope.launch {
            _loading.value = true
            val activeUserResponse = repository.getPayleadActiveUser(userId)
            _loading.value = false
            handleActiveUser(activeUserResponse)
        }
    }

    /**
     * Statuses other than the three below fall through to else and leave all state unchanged.
     */
    private fun handleActiveUser(response: Resource<LoyaltyActiveUserData>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                _activeUser.value = response.data?.isLoyaltyActiveUser
            }
            Resource.Status.ERROR -> {
                // A null message is shown as empty text.
                _errorMessage.value = ErrorMessage.Text(response.message ?: "")
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> {}
        }
    }

    private fun handleUserInfo(
        userResponse: Resource<LoyaltyUserData>,
        balanceResponse: Resource<LoyaltyBalanceData>,
        offersResponse: Resource<LoyaltyOffersData>
    ) {
        // The order of the branches sets priority, and only the first match applies. An
        // authentication error in any response wins and publishes no data. After that, a user
        // error is checked first, then balance, then offers. For example, if balance and offers
        // both fail, only the balance message is reported.
        when {
            userResponse.status == Resource.Status.AUTHENTICATION_ERROR || balanceResponse.status == Resource.Status.AUTHENTICATION_ERROR || offersResponse.status == Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            userResponse.status == Resource.Status.ERROR -> {
                // Offers are still published here, and userAndBalance keeps its previous value.
                _offers.value = offersResponse.data
                _errorMessage.value = ErrorMessage.Text(userResponse.message ?: "")
            }
            balanceResponse.status == Resource.Status.ERROR -> {
                _offers.value = offersResponse.data
                _errorMessage.value = ErrorMessage.Text(balanceResponse.message ?: "")
            }
            offersResponse.status == Resource.Status.ERROR -> {
                // Missing user or balance data is replaced by default-constructed objects, so the
                // published pair always has both parts.
                _userAndBalance.value = Pair(userResponse.data ?: LoyaltyUserData(), balanceResponse.data ?: LoyaltyBalanceData())
                _errorMessage.value = ErrorMessage.Text(offersResponse.message ?: "")
            }
            else -> {
                _userAndBalance.value = Pair(userResponse.data ?: LoyaltyUserData(), balanceResponse.data ?: LoyaltyBalanceData())
                _offers.value = offersResponse.data
            }
        }
    }
}
