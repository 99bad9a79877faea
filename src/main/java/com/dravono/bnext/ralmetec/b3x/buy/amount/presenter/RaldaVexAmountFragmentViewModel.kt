/*
 * Holds the state of the amount step as StateFlows for the fragment to collect. loadData starts
 * the rate request in a coroutine and the balance request through a callback, and these can finish
 * in either order. The rate path after any outcome, and the balance path on success, call
 * onAmountChanged with the last amount. The derived flows are then recomputed from whatever rate
 * and balance are known at that moment.
 */
package com.dravono.bnext.ralmetec.b3x.buy.amount.presenter

import androidx.lifecycle.viewModelScope
import api.services.DashboardService
import app.network.callback.ApiCallback
import app.network.callback.Resource
import app.repository.ICEXRepository
import com.dravono.bnext.architecture.models.local.B3xRate
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Amount of a B3X purchase: the current B3X rate (GET public/icex/currencies/b3x/rate) and the
 * account balance; an amount in EUR gives the B3X it buys at that rate, and more than the balance
 * can't continue.
 */
class RaldaVexAmountFragmentViewModel(
    private val icexRepository: ICEXRepository,
    private val dashboardService: DashboardService
) : UiStateViewModel() {

    /**
     * Null until the rate request succeeds; onAmountChanged treats a null rate as 0.
     */
    private val _rate = MutableStateFlow<B3xRate?>(null)
    val rate: StateFlow<B3xRate?> = _rate

    /**
     * Null until the balance arrives; a null balance shows no error and keeps continuing disabled.
     */
    private val _balance = MutableStateFlow<Double?>(null)
    val balance: StateFlow<Double?> = _balance

    private val _b3xAmount = MutableStateFlow(0.0)
    val b3xAmount: StateFlow<Double> = _b3xAmount

    private val _notEnoughBalance = MutableStateFlow(false)
    val notEnoughBalance: StateFlow<Boolean> = _notEnoughBalance

    private val _continueEnabled = MutableStateFlow(false)
    val continueEnabled: StateFlow<Boolean> = _continueEnabled

    /**
     * The last amount entered, kept so that results arriving later can recompute the derived flows
     * for it.
     */
    private var amount = 0.0

    fun loadData() {
        viewModelScope.launch {
            // Only the rate request drives the loading state; the balance callback doesn't touch
            // it.
            _loading.value = true
            val result = icexRepository.getB3xRate()
            _loading.value = false
            when (result.status) {
                Resource.Status.SUCCESS -> _rate.value = result.data
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            }
            // Runs after success and failure alike, so the flows are recomputed with whatever is
            // now known.
            onAmountChanged(amount)
        }
        dashboardService.getBalance(UserData.INSTANCE.idApi, object : ApiCallback<BalanceData>() {
            override fun onSuccess(data: BalanceData?) {
                // Takes the first account's balance amount; a null body or an empty list leaves
                // the balance null.
                _balance.value = data?.accountBalanceList?.firstOrNull()?.balance?.amount
                onAmountChanged(amount)
            }

            // Neither failure path of the balance request recomputes the flows, so continueEnabled
            // stays false while the balance is unknown.
            override fun onAuthenticationError() {
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                _errorMessage.value = ErrorMessage.Text(message ?: "")
            }
        })
    }

    /** Zero shows no error and can't continue; nothing continues before the rate and balance are known. */
    fun onAmountChanged(amount: Double) {
        this.amount = amount
        val rate = _rate.value?.rate?.amount ?: 0.0
        val balance = _balance.value
        // Example: 50 EUR at a rate of 2.5 gives 20 B3X; with no rate the result is 0 rather than
        // a division by zero.
        _b3xAmount.value = if (rate > 0.0) amount / rate else 0.0
        // With a balance of 100, an amount of 120 shows the error and 100 does not.
        _notEnoughBalance.value = balance != null && amount > balance
        // Continuing needs a positive amount and rate, a known balance, and an amount no greater
        // than that balance.
        _continueEnabled.value = amount > 0.0 && rate > 0.0 && balance != null && amount <= balance
    }
}
