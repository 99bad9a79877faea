package com.dravono.bnext.zalnelor.contacts.base.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.ApiCallback
import app.network.callback.Resource
import app.repository.AccountsRepositoryImpl
import app.repository.ZalneLorRepository
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.ZalneLorExchangeRateAndFeeData
import com.dravono.bnext.architecture.models.local.ZalneLorUserLimitsData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Base of the crypto-transfer contact screens' presenters: the crypto-transfer and accounts
 * repositories its subclasses work with (none for a screen that only builds a form).
 */
open class ZalneLorContactsFragmentViewModel(
    protected val zalneLorRepository: ZalneLorRepository?,
    protected val accountsRepository: AccountsRepositoryImpl?
) : UiStateViewModel() {

    /**
     * What the amount screen needs once a recipient is chosen: the rate and fee of this transfer
     * and the user's limits (the balance goes to BalanceData). Null until all three are loaded.
     */
    private val _selectedContactData =
        MutableStateFlow<Pair<ZalneLorExchangeRateAndFeeData, ZalneLorUserLimitsData>?>(null)
    val selectedContactData: StateFlow<Pair<ZalneLorExchangeRateAndFeeData, ZalneLorUserLimitsData>?> =
        _selectedContactData

    private suspend fun loadBalance(userId: String): Boolean = suspendCancellableCoroutine { cont ->
        accountsRepository?.getBalance(userId, object : ApiCallback<BalanceData>() {
            override fun onSuccess(data: BalanceData) = cont.resume(true)

            override fun onAuthenticationError() {
                _authenticationError.value = true
                cont.resume(false)
            }

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                _errorMessage.value = ErrorMessage.Alert(message ?: "")
                cont.resume(false)
            }
        }) ?: cont.resume(false)
    }

    /** Null after reporting a failed result. */
    private fun <T> dataOf(result: Resource<T>): T? = when (result.status) {
        Resource.Status.SUCCESS -> result.data
        Resource.Status.AUTHENTICATION_ERROR -> null.also { _authenticationError.value = true }
        else -> null.also { _errorMessage.value = ErrorMessage.Alert(result.message ?: "") }
    }

    /**
     * Loads the balance, then the rate from the balance currency to the country's [currency] and
     * the user's limits for this recipient ([receiverId] for another user, null for a bank account).
     */
    fun selectContact(requesterUserId: String, receiverId: String?, pair: String?, currency: String) {
        val repository = zalneLorRepository ?: return
        viewModelScope.launch {
            _loading.value = true
            if (loadBalance(requesterUserId)) {
                val fromUnit = BalanceData.accountBalanceList.firstOrNull()?.balance?.currency.orEmpty()
                val rate = dataOf(repository.getExchangeRateAndFee(requesterUserId, pair.orEmpty(), fromUnit, currency))
                val limits = rate?.let {
                    dataOf(repository.getuserLimits(requesterUserId, pair.orEmpty(), receiverId.orEmpty()))
                }
                if (rate != null && limits != null) {
                    _selectedContactData.value = rate to limits
                }
            }
            _loading.value = false
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _selectedContactData.value = null
    }
}
