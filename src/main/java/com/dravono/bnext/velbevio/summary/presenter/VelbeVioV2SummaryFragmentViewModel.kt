package com.dravono.bnext.velbevio.summary.presenter

import api.services.DashboardService
import app.network.callback.ApiCallback
import app.repository.ErrorReportRepository
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.BnextCardV3Data
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Last step of a card order: the balance is checked against the order's total, then the card is
 * requested (POST of a virtual card; the request's repository is named after error reports).
 * cardFlow carries a card the server describes; the virtual card request answers in errorFlow.
 */
class VelbeVioV2SummaryFragmentViewModel(
    private val dashboardService: DashboardService,
    private val virtualCardRepository: ErrorReportRepository
) : UiStateViewModel() {

    private val balanceState = MutableStateFlow<BalanceData?>(null)
    val balanceFlow: StateFlow<BalanceData?> = balanceState

    private val cardState = MutableStateFlow<BnextCardV3Data?>(null)
    val cardFlow: StateFlow<BnextCardV3Data?> = cardState

    /** The answer to the virtual card request (the server's body type is named after errors). */
    private val errorState = MutableStateFlow<BaseErrorResponse?>(null)
    val errorFlow: StateFlow<BaseErrorResponse?> = errorState

    fun getBalance() {
        _loading.value = true
        dashboardService.getBalance(UserData.INSTANCE.idApi, object : ApiCallback<BalanceData>() {
            override fun onSuccess(data: BalanceData?) {
                _loading.value = false
                balanceState.value = data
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

    fun requestVirtualCard(userId: String) {
        _loading.value = true
        virtualCardRepository.reportUserError(userId, object : ApiCallback<BaseErrorResponse>() {
            override fun onSuccess(data: BaseErrorResponse?) {
                _loading.value = false
                errorState.value = data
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

    /** Also clears the results, which would otherwise act again when the screen comes back. */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        balanceState.value = null
        cardState.value = null
        errorState.value = null
    }
}
