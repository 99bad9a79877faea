/*
 * Loads a loyalty tier's details together with a user's transaction list, and separately one
 * transaction's details. Each is exposed as a read-only StateFlow backed by a private mutable one.
 * Each public load method launches a coroutine in viewModelScope and sets the inherited loading
 * flag around the repository calls. It then passes the Resource results to a handler that either
 * publishes data or sets the inherited error or authentication flags.
 */
package com.dravono.bnext.loyalty.transactions.list

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.PayleadRepository
import com.dravono.bnext.architecture.models.local.LoyaltyTierDetailData
import com.dravono.bnext.architecture.models.local.LoyaltyTransactionData
import com.dravono.bnext.architecture.models.local.LoyaltyTransactionDetailData
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import com.dravono.bnext.loyalty.enums.LoyaltyTiers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoyaltyTransactionListFragmentViewModel(private val repository: PayleadRepository) : UiStateViewModel() {
    /**
     * Starts as a default LoyaltyTierDetailData. The same default replaces a missing tier result
     * when the list results are published.
     */
    private val tierDetailState = MutableStateFlow(LoyaltyTierDetailData())
    val tierDetail: StateFlow<LoyaltyTierDetailData> = tierDetailState

    private val transactionsState = MutableStateFlow(listOf<LoyaltyTransactionData>())
    val transactions: StateFlow<List<LoyaltyTransactionData>> = transactionsState

    /**
     * Holds null until a detail load succeeds, and becomes null again after resetFlowValueStates.
     */
    private val transactionDetailState = MutableStateFlow<LoyaltyTransactionDetailData?>(null)
    val transactionDetail: StateFlow<LoyaltyTransactionDetailData?> = transactionDetailState

    private fun handleTransactionDetailResult(result: Resource<LoyaltyTransactionDetailData>) {
        when (result.status) {
            // A SUCCESS carrying null data still writes null, so observers see no detail.
            Resource.Status.SUCCESS -> transactionDetailState.value = result.data
            // A missing message becomes an empty text rather than skipping the error.
            Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> Unit
        }
    }

    // An authentication error in either result wins; if only one result failed, the other is still published
    private fun handleTransactionsAndTierDetailResult(
        tierDetailResult: Resource<LoyaltyTierDetailData>,
        transactionsResult: Resource<List<LoyaltyTransactionData>>
    ) {
        // Branch order decides the outcome. If tier is ERROR and transactions is
        // AUTHENTICATION_ERROR, only the auth flag is set and nothing is published. If both are
        // ERROR, only the tier message is shown, and transactions get their data or an empty list.
        when {
            tierDetailResult.status == Resource.Status.AUTHENTICATION_ERROR ||
                    transactionsResult.status == Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            tierDetailResult.status == Resource.Status.ERROR -> {
                transactionsState.value = transactionsResult.data ?: emptyList()
                _errorMessage.value = ErrorMessage.Text(tierDetailResult.message ?: "")
            }
            transactionsResult.status == Resource.Status.ERROR -> {
                tierDetailState.value = tierDetailResult.data ?: LoyaltyTierDetailData()
                _errorMessage.value = ErrorMessage.Text(transactionsResult.message ?: "")
            }
            else -> {
                tierDetailState.value = tierDetailResult.data ?: LoyaltyTierDetailData()
                transactionsState.value = transactionsResult.data ?: emptyList()
            }
        }
    }

    fun getLoyaltyTransactionsAndTierDetail(userId: String, tier: LoyaltyTiers) {
        viewModelScope.launch {
            _loading.value = true

            // Both requests start before either is awaited, so they run concurrently and the wait
            // is about that of the slower one. The tier is sent by its enum constant name.
            val tierDetailDeferred = async { repository.getPayleadTierDetail(tier.name) }
            val transactionsDeferred = async { repository.getPayleadTransactions(userId) }

            val tierDetailResult = tierDetailDeferred.await()
            val transactionsResult = transactionsDeferred.await()

            // Loading turns off only after both results have arrived.
            _loading.value = false

            handleTransactionsAndTierDetailResult(tierDetailResult, transactionsResult)
        }
    }

    fun getPayleadTransactionDetail(userId: String, transactionId: String) {
        viewModelScope.launch {
            _loading.value = true

            val result = repository.getPayleadTransactionDetail(userId, transactionId)

            _loading.value = false

            handleTransactionDetailResult(result)
        }
    }

    /**
     * Runs the base reset first, then clears only the transaction detail; tier detail and the
     * transaction list keep their values.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        transactionDetailState.value = null
    }
}
