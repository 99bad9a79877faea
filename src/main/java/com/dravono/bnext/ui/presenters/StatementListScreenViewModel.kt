/*
 * Fetches the lightweight dashboard for the current user. On success it publishes a filtered copy
 * of the shared transaction list rather than data from the response itself.
 */
package com.dravono.bnext.ui.presenters

import app.network.callback.ApiCallback
import app.repository.AccountsRepositoryImpl
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.DashboardResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StatementListScreenViewModel(
    private val repository: AccountsRepositoryImpl
) : UiStateViewModel() {

    private val _transactions = MutableStateFlow<List<TransactionsData.SingleTransaction?>?>(null)
    /**
     * Null means no result yet, while an empty list is published after an authentication error or
     * a failure.
     */
    val transactions: StateFlow<List<TransactionsData.SingleTransaction?>?> = _transactions

    fun loadTransactions(filterFunction: (List<TransactionsData.SingleTransaction>) -> List<TransactionsData.SingleTransaction>) {
        repository.getDashboardLite(
            UserData.INSTANCE.idApi,
            object : ApiCallback<DashboardResponse>() {
                override fun onSuccess(result: DashboardResponse?) {
                    // Copying into a new ArrayList gives the filter its own list instead of the
                    // shared TransactionsData list.
                    val response = ArrayList(TransactionsData.INSTANCE.transactions)
                    val filtered = filterFunction(response)
                    _transactions.value = filtered
                }
                override fun onAuthenticationError() {
                    _transactions.value = emptyList()
                }
                override fun onFailure(errorCode: Int, message: String?, errorDescription: String?, fromActionButtonTag: Any?) {
                    _transactions.value = emptyList()
                }
            }
        )
    }
}
