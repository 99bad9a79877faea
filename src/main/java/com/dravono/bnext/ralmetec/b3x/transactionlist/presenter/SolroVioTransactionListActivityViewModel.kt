/*
 * Loads one page of transactions from the repository inside the view model's scope and publishes
 * the outcome. Successful data goes into the transactions flow, while failures go into the error
 * and authentication flows inherited from UiStateViewModel. The loading flag is cleared as soon as
 * the call returns, before the result is routed.
 */
package com.dravono.bnext.ralmetec.b3x.transactionlist.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.B3XTransactions
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.network.callback.Resource.Status
import app.repository.ICEXRepository as IcexRepository

class SolroVioTransactionListActivityViewModel(
    private val icexRepository: IcexRepository,
) : UiStateViewModel() {

    /**
     * Passed with page on each request as the page size and page index.
     */
    private val pageSize = 25
    private var page = 0

    private val mutableTransactions = MutableStateFlow<B3XTransactions?>(null)
    val transactions: StateFlow<B3XTransactions?> = mutableTransactions

    /**
     * Maps each result status to one flow; any other status changes nothing, and a null error
     * message becomes an empty text.
     */
    private fun handleResult(result: Resource<B3XTransactions>) {
        when (result.status) {
            Status.SUCCESS -> mutableTransactions.value = result.data
            Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Text(result.message ?: "")
            Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    fun getTransfers(emptyResults: Boolean) {
        viewModelScope.launch {
            // The loading indicator is raised only when the caller passes false; with true the
            // fetch runs without it.
            _loading.value = !emptyResults

            icexRepository.getB3XTransactions(page, pageSize).also {
                // Cleared before handleResult, so loading ends on success, error and
                // authentication failure alike.
                _loading.value = false

                handleResult(it)
            }
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        // Resetting to null matters because a StateFlow skips values equal to its current one, so
        // without this a later fetch returning the same data would not emit again.
        mutableTransactions.value = null
    }
}
