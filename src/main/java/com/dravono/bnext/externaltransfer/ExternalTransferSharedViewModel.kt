package com.dravono.bnext.externaltransfer

import androidx.lifecycle.ViewModel
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.ExternalTransferLimitsData
import com.dravono.bnext.architecture.models.local.ExternalTransferPriceData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData

/**
 * What the screens of a bank transfer share through the activity: the recipient (name and IBAN),
 * the amount and concept, and the balance, limits and fee loaded on the account screen.
 */
class ExternalTransferSharedViewModel : ViewModel() {

    var name: String = ""
        private set
    var iban: String = ""
        private set
    var concept: String? = null
        private set
    var transferAmount: PublicApiAmountData = PublicApiAmountData()
        private set
    var feeDetails: ExternalTransferPriceData = ExternalTransferPriceData()
        private set
    private var balance: BalanceData = BalanceData
    private var limits: ExternalTransferLimitsData = ExternalTransferLimitsData()

    fun setName(name: String) {
        this.name = name
    }

    fun setDestinationAccount(iban: String) {
        this.iban = iban
    }

    fun setAmount(amount: PublicApiAmountData) {
        transferAmount = amount
    }

    fun setConcept(concept: String?) {
        this.concept = concept
    }

    fun setBalance(balance: BalanceData) {
        this.balance = balance
    }

    fun setTransferLimits(limits: ExternalTransferLimitsData) {
        this.limits = limits
    }

    fun setTransferPrice(price: ExternalTransferPriceData) {
        feeDetails = price
    }

    fun getBalanceData(): BalanceData = balance

    fun getLimits(): ExternalTransferLimitsData = limits

    fun getFeeData(): ExternalTransferPriceData = feeDetails

    /** The recipient's name heads the amount screen. */
    fun getTitle(): String = name
}
