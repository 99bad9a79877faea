/*
 * Fetches page nextPage of PAGE_SIZE orders from the repository and publishes a successful page in
 * ordersPage until the caller clears it with pageHandled. It leaves loading unset, and the list
 * fragment marks its adapter as loading instead. Errors go to the base state flows.
 */
package com.dravono.bnext.zalnelor.transactionlist.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ZalneLorRepository
import com.dravono.bnext.architecture.models.local.ZalneLorUserOrdersData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads the user's crypto transfer orders one page at a time (pages count from 1); each loaded page
 * is emitted once through ordersPage.
 */
class ZalneLorTransactionListFragmentViewModel(
    private val repository: ZalneLorRepository,
) : UiStateViewModel() {

    private val _ordersPage = MutableStateFlow<ZalneLorUserOrdersData?>(null)
    val ordersPage: StateFlow<ZalneLorUserOrdersData?> = _ordersPage

    /**
     * Advances only on success, so after pages 1 and 2, a failure on page 3 leaves it at 3 and the
     * retry asks for 3.
     */
    private var nextPage = 1

    fun loadNextPage(userId: String) {
        viewModelScope.launch {
            val result = repository.getUserOrders(userId, nextPage, PAGE_SIZE)
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    nextPage++
                    _ordersPage.value = result.data
                }
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            }
        }
    }

    fun pageHandled() {
        // A StateFlow skips equal values, so resetting to null also lets a later page that equals
        // the last one emit.
        _ordersPage.value = null
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
