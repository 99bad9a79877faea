/*
 * Drives a ViaCash top-up screen: it loads the user's top-up limits, fee resources and account
 * balance, checks each typed amount against those limits, and sends the top-up request. Repository
 * calls run in viewModelScope, or through a callback for the balance, and each result is routed by
 * status into MutableStateFlow fields the screen observes, alongside the inherited loading, error
 * and authentication flows. Amount checks read shared mutable fields (minToTopup, maxToTopup,
 * balance) that stay 0 until getUserLimits and retrieveBalance succeed. resetFlowValueStates
 * clears the navigation, transfer, amount and fee flows but keeps those fields.
 */
package com.dravono.bnext.viacash.topup.presenter

import api.services.DashboardService
import androidx.lifecycle.viewModelScope
import com.dravono.bnext.BnextApplication
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse
import com.dravono.bnext.viacash.common.entities.ViaCashUserLimitsResponse
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferRequest
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.network.callback.ApiCallback
import app.network.callback.Resource
import app.repository.ViaCashRepository

class ViaCashTopupFragmentViewModel(
    private val viaCashRepository: ViaCashRepository,
    private var accountsRepository: DashboardService
): UiStateViewModel() {
    /**
     * Set only by retrieveBalance; processBalanceForTopup adds the typed amount to it to build the
     * suffix value.
     */
    var balance: Double = 0.0
    /**
     * Stays 0 until a limits response supplies it; with both bounds at 0, any positive amount
     * falls into the max-error branch.
     */
    private var minToTopup: Int = 0
    private var maxToTopup : Int = 0
    /**
     * Cached from the resources response so processNewBalance can re-emit it on every keystroke;
     * null until getResources succeeds.
     */
    private var feeData: ViaCashResourcesResponse.Topup.Fee? = null

    private val _navigateToMap = MutableStateFlow(false)
    /**
     * The public and private names point to the same flow object, so a write through either
     * reaches all collectors.
     */
    val navigateToMap : MutableStateFlow<Boolean> = _navigateToMap // used to navigate when API response is OK

    private val _introduceAmount = MutableStateFlow<Double?>(null)
    val introduceAmount: MutableStateFlow<Double?> = _introduceAmount

    private val _suffixText = MutableStateFlow<Double?>(null)
    /**
     * Holds balance plus the typed amount, or the balance alone right after retrieveBalance
     * succeeds.
     */
    val suffixText: MutableStateFlow<Double?> = _suffixText // to set the balance amount

    private val _hideErrorMessage = MutableStateFlow(false)
    val hideErrorMessage: MutableStateFlow<Boolean> = _hideErrorMessage // set true when amount is zero or valid

    private val _displayErrorMessage = MutableStateFlow<String?>(null)
    val displayErrorMessage: MutableStateFlow<String?> = _displayErrorMessage // message set when entered amount is less than min (and not zero) or more than max

    private val _uiOnZeroAmount = MutableStateFlow(false)
    val uiOnZeroAmount: MutableStateFlow<Boolean> = _uiOnZeroAmount // set true when amount is 0.0

    private val _uiOnValidAmount = MutableStateFlow(false)
    val uiOnValidAmount: MutableStateFlow<Boolean> = _uiOnValidAmount // set true when amount is between min and max and not 0.0

    private val _uiOnInvalidAmount = MutableStateFlow(false)
    val uiOnInvalidAmount: MutableStateFlow<Boolean> = _uiOnInvalidAmount // set true when introduced amount is less than min (and not zero) or more than max

    private val _viaCashDataTransfer = MutableStateFlow<ViaCashTransferResponse?>(null)
    val viaCashDataTransfer : MutableStateFlow<ViaCashTransferResponse?> = _viaCashDataTransfer

    private val _viaCashFeeTransfer = MutableStateFlow<ViaCashResourcesResponse.Topup.Fee?>(null)
    val viaCashFeeTransfer : MutableStateFlow<ViaCashResourcesResponse.Topup.Fee?> = _viaCashFeeTransfer

    /**
     * Leaves every amount flag false and the message null, so after a check only the chosen
     * branch's flags are set.
     */
    private fun clearAmountState() {
        displayErrorMessage.value = null
        hideErrorMessage.value = false
        uiOnZeroAmount.value = false
        uiOnValidAmount.value = false
        uiOnInvalidAmount.value = false
    }

    /**
     * Example with min 10, max 500 and balance 20: typing 5 gives the min error and returns 25, 0
     * gives the zero state and returns 20, 600 gives the max error and returns 620, and 100 is
     * valid and returns 120.
     */
    private fun processBalanceForTopup(introducedAmount: Double): Double {
        // The flags are cleared before each check, so only the current amount's state is set.
        var resultOfOperation = 0.0
        clearAmountState()

        // checks if the amount that has been introduced is within max and min limits
        when {
            (introducedAmount < minToTopup && introducedAmount != 0.0) -> {
                displayErrorMessage.value = BnextApplication.context.getString(R.string.activity_topup_transfer_error_min_text, minToTopup.toString())
                uiOnInvalidAmount.value = true
            }
            (introducedAmount > maxToTopup) -> {
                displayErrorMessage.value = BnextApplication.context.getString(R.string.activity_topup_transfer_error_max_text, maxToTopup.toString())
                uiOnInvalidAmount.value = true
            }
            (introducedAmount == 0.0) -> { // amount is zero
                hideErrorMessage.value = true
                uiOnZeroAmount.value = true
            }
            else -> {
                hideErrorMessage.value = true
                uiOnValidAmount.value = true
            }
        }


        // The sum is returned for every branch, invalid amounts included.
        resultOfOperation = balance + introducedAmount
        return resultOfOperation
    }


    /**
     * On success the fee is null if data or topup is missing; an error with no message becomes an
     * empty Text message, and other statuses are ignored.
     */
    private fun processResult(response: Resource<ViaCashResourcesResponse>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                val responseStatus = response.data
                feeData = responseStatus?.topup?.fee
                viaCashFeeTransfer.value = feeData
            }
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(response.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> { }

        }
    }

    /**
     * Success publishes the transfer response and sets navigateToMap; errors are shown as an Info
     * message rather than Text.
     */
    private fun processTopupResult(response: Resource<ViaCashTransferResponse>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                viaCashDataTransfer.value = response.data
                navigateToMap.value = true
            }
            Resource.Status.ERROR -> onProcessTopupResultError(response.message?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> { }
        }
    }

    private fun onProcessTopupResultError(message: String) {
        _errorMessage.value = ErrorMessage.Info(message)
    }

    private fun processUserLimitsResult(response: Resource<ViaCashUserLimitsResponse>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                val status = response.data

                // A null available value goes to the else branch, so only an explicit 0 shows the
                // exceeded-limits message, and in that case the earlier limits are kept.
                if (status?.topup?.available == 0) {
                    //If available field in response JSON is 0 -> show exceeded limits error
                    onProcessExcededTopupLimitsResultError(BnextApplication.context.getString(R.string.prompt_via_cash_topup_exceded_limits))
                }
                else{
                    // A missing min or max leaves that bound at its previous value, 0 if never
                    // set.
                    status?.topup?.let{topup ->
                        topup.min?.let{min ->
                            //Get amount in min tag from response JSON and save in min var
                            setMinTopup(min.amount)
                        }
                        topup.max?.let{max ->
                            //Get amount in max tag from response JSON and save in max var
                            setMaxTopup(max.amount)
                        }
                    }
                }
            }
            Resource.Status.ERROR -> onProcessUserLimitsResultError(response.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> { }
        }
    }

    private fun setMaxTopup(maxToTopup: Int) {
        this.maxToTopup = maxToTopup
    }

    private fun setMinTopup(minToTopup: Int) {
        this.minToTopup = minToTopup
    }

    private fun onProcessUserLimitsResultError(message: String) {
        _errorMessage.value = ErrorMessage.Text(message ?: "")
    }

    private fun onProcessExcededTopupLimitsResultError(message: String) {
        _errorMessage.value = ErrorMessage.Info(message)
    }

    /**
     * The Float amount is widened to Double and sent with the currency fixed as EUR; loading is
     * cleared before the result is handled, so the navigation or error flow is set after the
     * spinner hides.
     */
    fun doTopup(amount: Float){
        viewModelScope.launch {
            _loading.value = true
            var via = ViaCashTransferRequest(PublicApiAmountData(amount.toDouble(), "EUR"))
            val response = viaCashRepository.doTopup(via)
            _loading.value = false
            processTopupResult(response)

        }
    }

    /**
     * Unlike the other calls, it does not toggle the loading flow.
     */
    fun getResources(){

        viewModelScope.launch {
            val response = viaCashRepository.getResources()
            processResult(response)
        }
    }

    fun getUserLimits() {
        viewModelScope.launch {
            _loading.value = true
            val userLimitsResponse = viaCashRepository.getUserLimits()
            _loading.value = false
            processUserLimitsResult(userLimitsResponse)
        }
    }

    /**
     * The entry point for each amount change: it runs the limit check, then publishes the
     * projected balance and re-emits the cached fee.
     */
    fun processNewBalance(introducedAmount: Double){
        val newBalance = processBalanceForTopup(introducedAmount)
        _suffixText.value = newBalance
        _viaCashFeeTransfer.value = feeData
    }
    /**
     * Balance, limits and feeData are not reset, so a later processNewBalance re-emits the cached
     * fee even after viaCashFeeTransfer was cleared here.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        navigateToMap.value = false
        viaCashDataTransfer.value = null

        clearAmountState()
        viaCashFeeTransfer.value = null
    }
    /**
     * Every callback branch clears loading before it publishes its outcome.
     */
    fun retrieveBalance(userId: String) {
        _loading.value = true
        accountsRepository.getBalance(userId, object : ApiCallback<BalanceData>() {
            override fun onAuthenticationError() {
                _loading.value = false
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, details: String? , extra : Any?) {
                _loading.value = false
                _errorMessage.value = ErrorMessage.Text(message ?: "")
            }

            override fun onSuccess(data: BalanceData?) {
                _loading.value = false
                // Uses the first entry of accountBalanceList; a null at any step of the chain
                // gives 0.0.
                val amount = data?.accountBalanceList?.get(0)?.balance?.amount ?: 0.0
                balance = amount
                _suffixText.value = amount
            }
        })
    }


}
