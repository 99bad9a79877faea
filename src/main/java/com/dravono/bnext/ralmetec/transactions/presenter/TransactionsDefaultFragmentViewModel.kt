/*
 * Builds the transaction list for the transactions screen and runs payment accept and reject
 * calls. getDashboardMovements fetches the dashboard on viewModelScope. processDashboardResponse
 * then seeds a list with the converted movements, or with an SCA placeholder, and hands it to
 * loadTransactions. loadTransactions fetches transfer history through a callback, adds at most one
 * pending item and publishes the list on transactions. acceptPayment and rejectPayment run their
 * request on ioDispatcher and report back on mainDispatcher through success. Loading,
 * authentication and error state go through the inherited _loading, _authenticationError and
 * _errorMessage flows.
 */
package com.dravono.bnext.ralmetec.transactions.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.BnextApplication
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.TransactionsData.SingleTransaction
import com.dravono.bnext.architecture.models.local.TransactionsData.SingleTransactionData
import com.dravono.bnext.architecture.models.remote.DashboardResponse
import com.dravono.bnext.architecture.models.remote.TransferHistoryResponse
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import com.dravono.bnext.viacash.entities.ViaCashStatus
import com.dravono.bnext.viacash.entities.ViaCashTypes
import app.navigation.CurrencyFormatter
import app.navigation.DateFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.network.callback.ApiCallback
import app.network.callback.Resource
import org.apache.commons.lang3.StringUtils
import api.services.DashboardService
import api.services.ExternalTransferService

class TransactionsDefaultFragmentViewModel(
    private val accountsRepository: DashboardService,
    private val transferRepository: ExternalTransferService,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : UiStateViewModel() {

    /**
     * Starts true and is set back to true by resetFlowValueStates; loadTransactions sets it false
     * only when it publishes the no-transactions placeholder.
     */
    private val _empty = MutableStateFlow(value = true)
    val empty: StateFlow<Boolean> = _empty

    /**
     * Null until loadTransactions publishes a list, and null again after resetFlowValueStates.
     */
    private val _transactions = MutableStateFlow<List<SingleTransaction>?>(value = null)
    val transactions: StateFlow<List<SingleTransaction>?> = _transactions

    /**
     * Becomes true after a successful accept or reject and stays true until clearSuccess is
     * called.
     */
    private val _success = MutableStateFlow(value = false)
    val success: StateFlow<Boolean> = _success

    // Placeholder row used when there are no transactions at all.
    private fun newPlaceholderTransaction() = SingleTransaction().apply {
        data = SingleTransactionData().apply {
            bnextCategory = -5000
        }
    }

    // Placeholder row used when the statements require SCA.
    private fun newScaPlaceholderTransaction() = SingleTransaction().apply {
        data = SingleTransactionData().apply {
            bnextCategory = -6000
        }
    }

    /**
     * Second stage of getDashboardMovements, which passes in the list already seeded by
     * processDashboardResponse. toggleFirst is true only on the SCA path, where the list holds
     * just the SCA placeholder.
     */
    private fun loadTransactions(
        userId: String,
        singleTransactionList: MutableList<SingleTransaction>,
        toggleFirst: Boolean,
        showLoading: Boolean,
    ) {
        // Loading was cleared after the dashboard request, so it is raised again for the
        // transfer-history request.
        _loading.value = showLoading
        transferRepository.getTransferHistory(
            userId,
            object : ApiCallback<TransferHistoryResponse>() {
                override fun onSuccess(response: TransferHistoryResponse?) {
                    _loading.value = false

                    // A null response clears loading but publishes nothing, so transactions keeps
                    // its previous value.
                    if (response != null) {
                        val pendingTransactions = arrayListOf<SingleTransaction>()
                        val viaCashPendingWithdrawalTransactions = arrayListOf<SingleTransaction>()
                        // Only received requests whose state equals STATE_SENT become pending
                        // rows; the others are ignored.
                        response.received.forEach {
                            if (StringUtils.equals(it.state, TransferHistoryResponse.STATE_SENT)) {
                                val singleTransaction = SingleTransaction()
                                singleTransaction.data.bnextCategory = -1001
                                singleTransaction.id = it.core20RequestPaymentId

                                // If the date fails to parse, dateTimestamp keeps the default set
                                // by SingleTransaction, which then decides where the row lands in
                                // the newest-first sort.
                                val requestDate = DateFormatter.parse(it.dateRequested, "yyyy-MM-dd HH:mm:ss")
                                if (requestDate != null) {
                                    singleTransaction.dateTimestamp = requestDate.time
                                }

                                // The minus sign is prepended as text to the formatted amount, not
                                // applied to the number.
                                singleTransaction.data.amount = "- ${CurrencyFormatter.format(it.amount.amount)}"
                                singleTransaction.data.name = BnextApplication.context.getString(
                                    R.string.fragment_dashboard_transactions_placeholder_pending_transactions_element_from_label,
                                    it.userData.firstName,
                                    it.userData.lastName,
                                )
                                singleTransaction.data.logo = it.userData.photo
                                singleTransaction.data.voiceMemoUrl = it.voiceMemo
                                singleTransaction.data.description = if (StringUtils.isNotEmpty(it.concept)) {
                                    it.concept
                                } else {
                                    BnextApplication.context.getString(R.string.prompt_request_title)
                                }
                                pendingTransactions.add(singleTransaction)
                            }
                        }

                        val cashOrders = response.cashOrders
                        // cashOrders may be null, in which case no via-cash rows are added.
                        cashOrders?.forEach {
                            if (StringUtils.equals(it.status, ViaCashStatus.PENDING.name)) {
                                val singleTransaction = SingleTransaction()
                                // Pending withdrawals get category -4001 and every other pending
                                // order type gets -4000, which is what the selection further down
                                // looks for.
                                singleTransaction.data.bnextCategory = if (it.type == ViaCashTypes.WITHDRAWAL.name) {
                                    -4001
                                } else {
                                    -4000
                                }
                                singleTransaction.id = it.id

                                val requestDate = DateFormatter.parse(it.createdAt, "yyyy-MM-dd HH:mm:ss")
                                if (requestDate != null) {
                                    singleTransaction.dateTimestamp = requestDate.time
                                }

                                // A missing baseAmount is treated as 0.0 rather than skipping the
                                // order.
                                val amount = it.baseAmount?.amount ?: 0.0

                                // Withdrawals are shown negated, so a base amount of 20.0 is
                                // formatted as -20.0 while a top-up of 20.0 stays positive.
                                singleTransaction.data.amount = if (it.type == ViaCashTypes.WITHDRAWAL.name) {
                                    CurrencyFormatter.format(
                                        -amount,
                                    )
                                } else {
                                    CurrencyFormatter.format(amount)
                                }

                                singleTransaction.data.name = if (it.type == ViaCashTypes.WITHDRAWAL.name) {
                                    BnextApplication.context.getString(R.string.fragment_via_cash_withdrawal_toolbar_title_on_map)
                                } else {
                                    BnextApplication.context.getString(R.string.fragment_via_cash_topup_toolbar_title_on_map)
                                }
                                singleTransaction.data.description = BnextApplication.context.getString(
                                    R.string.fragment_dashboard_payments_transfers_via_cash_payment_label,
                                )

                                singleTransaction.data.categorization = it.type

                                viaCashPendingWithdrawalTransactions.add(singleTransaction)
                            }
                        }

                        // Via-cash rows are appended after the received requests, so the mixed
                        // list is ordered only by the sort below.
                        if (viaCashPendingWithdrawalTransactions.size > 0) {
                            pendingTransactions.addAll(viaCashPendingWithdrawalTransactions)
                        }

                        // Sorting puts the newest pending item at index 0, which the toggleFirst
                        // branch relies on.
                        if (pendingTransactions.size > 1) {
                            pendingTransactions.sortWith(DateTimestampComparator())
                        }

                        // This case can only arise on the non-SCA path, because the SCA path
                        // always seeds the list with one placeholder.
                        if (singleTransactionList.isEmpty() && pendingTransactions.isEmpty()) {
                            singleTransactionList.add(newPlaceholderTransaction())
                            _empty.value = false
                        } else if (toggleFirst && pendingTransactions.isNotEmpty()) {
                            // On the SCA path the SCA placeholder is replaced by the newest
                            // pending item; with no pending items it stays in place.
                            singleTransactionList.clear()
                            singleTransactionList.add(pendingTransactions[0])
                            _empty.value = true
                        } else if (toggleFirst && pendingTransactions.isEmpty()) {
                            _empty.value = true
                        } else {
                            // At most one pending item is appended after the dashboard movements.
                            // For example, with pending items sorted as [request at t3, withdrawal
                            // at t2, top-up at t1], the withdrawal is picked.
                            if (pendingTransactions.isNotEmpty()) {
                                // Prefer the first pending via-cash order, else the first pending transaction.
                                val indexOfViaCash = pendingTransactions.indices.firstOrNull { i ->
                                    pendingTransactions[i].data.bnextCategory == -4000 ||
                                        pendingTransactions[i].data.bnextCategory == -4001
                                }
                                singleTransactionList.add(
                                    if (indexOfViaCash == null || indexOfViaCash == -1) {
                                        pendingTransactions[0]
                                    } else {
                                        pendingTransactions[indexOfViaCash]
                                    },
                                )
                            }

                            _empty.value = true
                        }

                        // The same list instance that was passed in is published. Each
                        // getDashboardMovements call builds a new one.
                        _transactions.value = singleTransactionList
                    }
                }

                // Authentication failure only clears loading and raises the flag; transactions is
                // left unchanged.
                override fun onAuthenticationError() {
                    _loading.value = false
                    _authenticationError.value = true
                }

                override fun onFailure(code: Int, message: String, errorIdentifier: String?, errorData: Any?) {
                    _loading.value = false
                    _errorMessage.value = ErrorMessage.Text(message)
                }
            },
        )
    }

    /**
     * Loading is raised on the caller's thread before the request starts. The result is handled in
     * processAcceptOrRejectPayment, which switches to mainDispatcher.
     */
    fun acceptPayment(paymentId: String) {
        _loading.value = true

        viewModelScope.launch(ioDispatcher) {
            processAcceptOrRejectPayment(accountsRepository.confirmPayment(paymentId))
        }
    }

    fun rejectPayment(paymentId: String) {
        _loading.value = true

        viewModelScope.launch(ioDispatcher) {
            processAcceptOrRejectPayment(accountsRepository.deletePayment(paymentId))
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher, so the loading updates around refreshDashboard
     * happen on the main thread. A fresh list is created for every call.
     */
    fun getDashboardMovements(userId: String, showLoading: Boolean) {
        viewModelScope.launch {
            val singleTransactionList = arrayListOf<SingleTransaction>()
            _loading.value = showLoading
            val dashboardResource = accountsRepository.refreshDashboard(userId)
            _loading.value = false
            processDashboardResponse(userId, singleTransactionList, dashboardResource, showLoading)
        }
    }

    fun clearSuccess() {
        _success.value = false
    }

    /**
     * Besides the base state, this clears transactions to null and restores empty to its initial
     * true.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        _transactions.value = null
        _empty.value = true
    }

    /**
     * Flow updates are made on mainDispatcher even though the request ran on ioDispatcher.
     */
    private suspend fun processAcceptOrRejectPayment(resource: Resource<Unit>) {
        withContext(mainDispatcher) {
            _loading.value = false

            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    _success.value = true
                }

                // An authentication error leaves success as it was.
                Resource.Status.AUTHENTICATION_ERROR -> {
                    _authenticationError.value = true
                }

                Resource.Status.ERROR -> {
                    _success.value = false
                    // A null error message is shown as an empty string.
                    _errorMessage.value = ErrorMessage.Text(resource.message ?: "")
                }

                // An intermediate LOADING status is ignored, and loading was already cleared
                // above.
                Resource.Status.LOADING -> {}
            }
        }
    }

    private fun processDashboardResponse(
        userId: String,
        singleTransactionList: MutableList<SingleTransaction>,
        dashboardResource: Resource<DashboardResponse>,
        showLoading: Boolean,
    ) {
        when (dashboardResource.status) {
            Resource.Status.SUCCESS -> {
                var toggleFirst = true
                val dashboardResponse = dashboardResource.data
                // The converted movements are copied into a mutable list so that entries can be
                // cleared or removed. This is null when the response has no data.
                val list = dashboardResponse?.toSingleTransactionListForAccount(0)?.toMutableList()

                // When statements require SCA, all movements are discarded, only the SCA
                // placeholder is kept and toggleFirst stays true.
                if (dashboardResponse?.scaStatements == "REQUIRES_SCA") {
                    list?.clear()
                    singleTransactionList.add(newScaPlaceholderTransaction())
                } else {
                    if (!list.isNullOrEmpty()) {
                        // Drop the first element before adding the rest
                        list.removeAt(0)
                        singleTransactionList.addAll(list)
                    }
                    // toggleFirst becomes false even when there were no movements, so an empty
                    // list can still reach the no-transactions placeholder.
                    toggleFirst = false
                }
                // Only a successful dashboard request leads on to the transfer-history request.
                // Errors stop here without publishing transactions.
                loadTransactions(userId, singleTransactionList, toggleFirst, showLoading)
            }
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            Resource.Status.ERROR -> {
                _errorMessage.value = ErrorMessage.Text(dashboardResource.message ?: "")
            }
            Resource.Status.LOADING -> {}
        }
    }
}
