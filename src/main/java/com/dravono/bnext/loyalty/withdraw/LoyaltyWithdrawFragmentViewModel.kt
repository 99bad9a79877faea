/*
 * Validates a withdrawal amount against a one-cent minimum and the available balance, then sends
 * the withdrawal in euros through the repository. The screen calls onAmountChanged on each edit to
 * keep the two error flags and the button flag in step, and calls onWithdrawClicked on submit;
 * that call checks the minimum again but not the balance. The outcome lands in the loading, error
 * and authentication flows of UiStateViewModel or, on success, in withdrawSuccessState.
 */
package com.dravono.bnext.loyalty.withdraw

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.PayleadRepository
import com.dravono.bnext.architecture.models.local.PayleadWithdrawRequest
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Moves the available rewards balance (or part of it) to the account balance.
 */
class LoyaltyWithdrawFragmentViewModel(private val repository: PayleadRepository) : UiStateViewModel() {

    private val _buttonState = MutableStateFlow(false)
    private val _minimumAmountErrorState = MutableStateFlow(false)
    private val _balanceErrorState = MutableStateFlow(false)
    private val _withdrawSuccessState = MutableStateFlow(false)

    fun buttonState(): StateFlow<Boolean> = _buttonState
    fun minimumAmountErrorState(): StateFlow<Boolean> = _minimumAmountErrorState
    fun balanceErrorState(): StateFlow<Boolean> = _balanceErrorState
    fun withdrawSuccessState(): StateFlow<Boolean> = _withdrawSuccessState

    /**
     * The amount must be at least one cent and no more than the available rewards balance.
     */
    fun onAmountChanged(amount: Double, availableAmount: Double) {
        val belowMinimum = amount < MINIMUM_AMOUNT
        // The balance check only runs once the minimum passes, so at most one error flag is true.
        // For example, 0.005 with 10.0 available sets only the minimum error, and 12.0 with 10.0
        // available sets only the balance error and disables the button.
        val overBalance = !belowMinimum && amount > availableAmount
        _minimumAmountErrorState.value = belowMinimum
        _balanceErrorState.value = overBalance
        _buttonState.value = !belowMinimum && !overBalance
    }

    fun onWithdrawClicked(amount: Double) {
        if (amount < MINIMUM_AMOUNT) {
            _minimumAmountErrorState.value = true
            return
        }
        viewModelScope.launch {
            _loading.value = true
            val result = repository.payleadWithdraw(PayleadWithdrawRequest(PublicApiAmountData(amount, "EUR")))
            _loading.value = false
            when (result.status) {
                Resource.Status.SUCCESS -> _withdrawSuccessState.value = true
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }

    private companion object {
        const val MINIMUM_AMOUNT = 0.01
    }
}
