/*
 * Checks a typed transfer amount, plus the fee when pricing says one applies, against the account
 * balance and the operation's limits, and publishes the outcome through three state flows:
 * validity, the first failed rule and whether the fee counts as applied. validateAmount writes all
 * three on each call, so the screen reads them only after calling it. The checks run in a fixed
 * order, so only the first failing rule is reported. resetFlowValueStates clears validity after
 * the parent reset.
 */
package com.dravono.bnext.externaltransfer.amount

import kotlinx.coroutines.flow.MutableStateFlow

import com.dravono.bnext.architecture.models.local.ExternalTransferLimitsData
import com.dravono.bnext.architecture.models.local.ExternalTransferPriceData
import com.dravono.bnext.common.di.UiStateViewModel

import java.math.BigDecimal

/**
 * Valida el importe de una transferencia externa frente al saldo disponible, los
 * límites de la operación y la comisión aplicada.
 */
class ExternalTransferAmountFragmentViewModel : UiStateViewModel() {

    /**
     * NONE covers both a valid amount and an empty one; amountValid tells them apart.
     */
    enum class AmountError { NONE, BALANCE, MIN_AMOUNT, MAX_AMOUNT, DAILY_LIMIT, MONTHLY_LIMIT }

    private val _feeApplied: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val feeApplied: MutableStateFlow<Boolean> = _feeApplied

    private val amountValidity: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val amountValid: MutableStateFlow<Boolean> = amountValidity

    private val _amountError: MutableStateFlow<AmountError> = MutableStateFlow(AmountError.NONE)
    val amountError: MutableStateFlow<AmountError> = _amountError

    fun setFeeApplied(feeApplied: Boolean) {
        _feeApplied.value = feeApplied
    }

    fun validateAmount(
        amount: BigDecimal,
        accountBalanceData: Double,
        limitsData: ExternalTransferLimitsData,
        transferPriceData: ExternalTransferPriceData
    ) {
        // The fee is added so the balance and limits are compared against the total cost, e.g.
        // amount 100 with fee 2 and feeApplication true gives 102.
        val customAmount = if (transferPriceData.feeApplication) {
            amount.toDouble() + transferPriceData.feeAmount.amount
        } else {
            amount.toDouble()
        }

        // Branches are tried top to bottom, e.g. amount 5, balance 3, minimum 10 reports BALANCE,
        // not MIN_AMOUNT.
        amountValidity.value = when {
            // Importe vacío: sin error, pero tampoco válido
            amount.toDouble() == 0.0 -> {
                _amountError.value = AmountError.NONE
                _feeApplied.value = transferPriceData.feeApplication
                false
            }
            customAmount > accountBalanceData -> {
                // Every failed rule clears the fee flag, whatever the pricing data says.
                _feeApplied.value = false
                _amountError.value = AmountError.BALANCE
                false
            }
            customAmount < limitsData.minAmount.amount -> {
                _feeApplied.value = false
                _amountError.value = AmountError.MIN_AMOUNT
                false
            }
            customAmount > limitsData.maxAmount.amount -> {
                _feeApplied.value = false
                _amountError.value = AmountError.MAX_AMOUNT
                false
            }
            customAmount > limitsData.dailyLimit.amount -> {
                _feeApplied.value = false
                _amountError.value = AmountError.DAILY_LIMIT
                false
            }
            customAmount > limitsData.monthlyLimit.amount -> {
                _feeApplied.value = false
                _amountError.value = AmountError.MONTHLY_LIMIT
                false
            }
            else -> {
                _amountError.value = AmountError.NONE
                // Only a passing amount, or an empty one, takes the fee flag from the pricing
                // data.
                _feeApplied.value = transferPriceData.feeApplication
                true
            }
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        // Only validity is cleared here; the error and fee flags keep their last values until the
        // next validateAmount.
        amountValidity.value = false
    }
}
