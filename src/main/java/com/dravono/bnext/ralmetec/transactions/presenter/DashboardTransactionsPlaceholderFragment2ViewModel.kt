/*
 * Loads a user's dashboard and transfer history and publishes the resulting transaction list, a
 * shared error flag and a separate refreshed history through StateFlows. loadDashboard runs the
 * two requests at the same time. It waits for both, then handleDashboardState sets the
 * authentication or error state and adds items to the shared TransactionsData.INSTANCE list.
 * Pending transfer and cash-order items are sorted newest first, grouped under one date header per
 * day and put at the front of that list. Accepting or rejecting a payment reloads the dashboard on
 * success and posts a PaymentRequestUpdatedEvent.
 */
package com.dravono.bnext.ralmetec.transactions.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import events.PaymentRequestUpdatedEvent
import com.dravono.bnext.BnextApplication
import com.dravono.bnext.R
import api.services.DashboardService
import api.services.ExternalTransferService
import app.navigation.CurrencyFormatter
import app.navigation.DateFormatter
import app.navigation.TransactionMapper
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.models.remote.DashboardResponse
import com.dravono.bnext.architecture.models.remote.TransferHistoryResponse
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.viacash.entities.ViaCashStatus
import com.dravono.bnext.viacash.entities.ViaCashTypes
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * accountsRepository serves the dashboard calls and the payment confirm and delete calls.
 * transferRepository is used only to fetch transfer history.
 */
class DashboardTransactionsPlaceholderFragment2ViewModel(
    private val accountsRepository: DashboardService,
    private val transferRepository: ExternalTransferService
) : UiStateViewModel() {

    /**
     * Holds the list taken from TransactionsData.INSTANCE after each loadDashboard. It is null
     * until the first load finishes and again after resetFlowValueStates.
     */
    private val mutableTransactions = MutableStateFlow<List<TransactionsData.SingleTransaction>?>(null)
    val transactions: StateFlow<List<TransactionsData.SingleTransaction>?> = mutableTransactions

    /**
     * Written only by refreshDashboard. It can become null if the dashboard result itself is null.
     */
    private val mutableTransferHistory = MutableStateFlow<List<TransactionsData.SingleTransaction>?>(null)
    val transferHistory: StateFlow<List<TransactionsData.SingleTransaction>?> = mutableTransferHistory

    /**
     * Set to true only when a payment confirm or delete returns ERROR. Only resetFlowValueStates
     * clears it.
     */
    private val mutableError = MutableStateFlow(false)
    val error: StateFlow<Boolean> = mutableError

    /**
     * Uses a callback rather than coroutines and does not touch the loading state. Its output goes
     * to transferHistory, not to transactions.
     */
    fun refreshDashboard(userId: String, initialPagination: Int, paginationKey: String?, removeUnpaidPayment: Boolean) {
        accountsRepository.getDashboard(
            userId,
            initialPagination,
            paginationKey,
            removeUnpaidPayment,
            object : ApiCallback<DashboardResponse>() {
                override fun onSuccess(result: DashboardResponse?) {
                    // Only account index 0 is converted. A null result leaves transactions null,
                    // so no placeholder is added and null is published.
                    var transactions = result?.toSingleTransactionListForAccount(0)?.toMutableList()
                    if (result?.scaStatements == "REQUIRES_SCA") {
                        transactions?.add(createPlaceholderTransaction())
                    }
                    mutableTransferHistory.value = transactions
                }

                override fun onAuthenticationError() {
                    _authenticationError.value = true
                }

                override fun onFailure(errorStringRes: Int, message: String?, title: String?, apiError: Any?) {
                    // Failures are ignored here
                }
            }
        )
    }

    /**
     * Loading is switched on only when isShowingLoader is true, but it is always switched off once
     * both results have been handled.
     */
    fun loadDashboard(userId: String, isShowingLoader: Boolean) {
        if (isShowingLoader) {
            _loading.value = true
        }
        viewModelScope.launch {
            // Launch async builders for both API calls
            val dashboardDeferred = async { fetchDashboard(userId) }
            val transferHistoryDeferred = async { fetchTransferHistory(userId) }

            // Both requests are already running, so awaiting them one after the other costs about
            // as long as the slower request. Handling starts only when both results are present.
            val dashboardResource = dashboardDeferred.await()
            val transferHistoryResource = transferHistoryDeferred.await()
            handleDashboardState(dashboardResource, transferHistoryResource)
            _loading.value = false
        }
    }

    fun acceptPayment(userId: String, paymentId: String) {
        viewModelScope.launch {
            _loading.value = true
            // The loader is cleared before the result is handled, because a success calls
            // loadDashboard, which may turn it on again.
            val resource = accountsRepository.confirmPayment(paymentId)
            _loading.value = false
            handlePaymentState(userId, resource)
        }
    }

    fun rejectPayment(userId: String, paymentId: String) {
        viewModelScope.launch {
            _loading.value = true
            val resource = accountsRepository.deletePayment(paymentId)
            _loading.value = false
            handlePaymentState(userId, resource)
        }
    }

    /**
     * The parent resets its own state first. Then these three flows go back to their starting
     * values of null, null and false.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        mutableTransactions.value = null
        mutableTransferHistory.value = null
        mutableError.value = false
    }

    /**
     * Builds an otherwise empty item whose only set field is category -3000. refreshDashboard
     * appends it when SCA is required.
     */
    private fun createPlaceholderTransaction(): TransactionsData.SingleTransaction {
        val singleTransaction = TransactionsData.SingleTransaction()
        // Set the transaction data with a specific category
        val data = TransactionsData.SingleTransactionData().apply {
            bnextCategory = -3000 // Set the category ID to -3000
        }
        singleTransaction.data = data
        return singleTransaction
    }

    private fun handleDashboardState(
        dashboardResource: Resource<DashboardResponse>,
        transferHistoryResource: Resource<TransferHistoryResponse>
    ) {
        // An authentication error from either request raises the flag, but processing continues so
        // any successful half is still merged.
        if (dashboardResource.status == Resource.Status.AUTHENTICATION_ERROR ||
            transferHistoryResource.status == Resource.Status.AUTHENTICATION_ERROR) {
            _authenticationError.value = true
        }
        // Only dashboard failures produce a message; a null message becomes empty text.
        // Transfer-history failures are not reported here.
        if (dashboardResource.status == Resource.Status.ERROR) {
            _errorMessage.value = UiStateViewModel.ErrorMessage.Text(dashboardResource.message ?: "")
        }
        if (dashboardResource.status == Resource.Status.SUCCESS) {
            if (dashboardResource.data?.scaStatements == "REQUIRES_SCA") {
                // The SCA banner is added before the transfer items, so the later insert at index
                // 0 places the transfer items ahead of everything already in the list.
                TransactionsData.INSTANCE.addScaBannerTransaction()
            }
        }
        if (transferHistoryResource.status == Resource.Status.SUCCESS) {
            transferHistoryResource.data?.let { response ->
                addTransferTransactions(response)
            }
        }
        // The shared list is published whatever the statuses were, including after errors.
        mutableTransactions.value = TransactionsData.INSTANCE.transactions
    }

    private suspend fun fetchDashboard(userId: String): Resource<DashboardResponse> {
        // Bridges the callback API to a suspend function: whichever callback fires resumes the
        // coroutine with the matching Resource. Failures carry the server message.
        return suspendCoroutine { cont ->
            accountsRepository.getDashboardLite(
                userId,
                object : ApiCallback<DashboardResponse>() {
                    override fun onSuccess(result: DashboardResponse?) {
                        cont.resume(Resource.success(result))
                    }

                    override fun onAuthenticationError() {
                        cont.resume(Resource.authenticationError())
                    }

                    override fun onFailure(errorStringRes: Int, message: String?, title: String?, apiError: Any?) {
                        cont.resume(Resource.error(message))
                    }
                }
            )
        }
    }

    private suspend fun fetchTransferHistory(userId: String): Resource<TransferHistoryResponse> {
        return suspendCoroutine { cont ->
            transferRepository.getTransferHistory(userId, object : ApiCallback<TransferHistoryResponse>() {
                override fun onSuccess(result: TransferHistoryResponse?) {
                    cont.resume(Resource.success(result))
                }

                override fun onAuthenticationError() {
                    cont.resume(Resource.authenticationError())
                }

                override fun onFailure(errorStringRes: Int, message: String?, title: String?, apiError: Any?) {
                    // Unlike fetchDashboard, the failure result carries no message.
                    cont.resume(Resource.error())
                }
            })
        }
    }

    private fun handlePaymentState(userId: String, resource: Resource<Unit>) {
        // Any status other than these three, such as a loading state, is ignored.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A successful change reloads with the loader shown, so the list reflects the
                // updated payment. The event lets other listeners refresh too.
                loadDashboard(userId, true)
                EventBus.getDefault().post(PaymentRequestUpdatedEvent.create())
            }
            Resource.Status.ERROR -> {
                mutableError.value = true
            }
            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> {}
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun addTransferTransactions(transferHistoryResponse: TransferHistoryResponse) {
        val sentTransactionList = mutableListOf<TransactionsData.SingleTransaction>()
        val viaCashTransactionList = mutableListOf<TransactionsData.SingleTransaction>()
        val pendingViaCashTransactionList = mutableListOf<TransactionsData.SingleTransaction>()
        val inOrderTransactionList = mutableListOf<TransactionsData.SingleTransaction>()

        for (transaction in transferHistoryResponse.received) {
            // Only received requests whose state equals STATE_SENT become list items. All others
            // are dropped.
            if (transaction.state == TransferHistoryResponse.STATE_SENT )
                sentTransactionList.add(toTransferTransaction(transaction))
        }

        // cashOrders may be null. Only orders whose status matches the PENDING name are shown.
        transferHistoryResponse.cashOrders?.forEach { order ->
            if (order.status == ViaCashStatus.PENDING.name) {
                pendingViaCashTransactionList.add(toViaCashTransaction(order))
            }
        }

        val allTransactionsToBeDisplayed = mutableListOf<TransactionsData.SingleTransaction>().apply {
            addAll(sentTransactionList)
            addAll(pendingViaCashTransactionList)
        }

        if (allTransactionsToBeDisplayed.isNotEmpty()) {
            if (allTransactionsToBeDisplayed.size > 1) {
                // Sorts by timestamp in descending order, so the newest item comes first.
                allTransactionsToBeDisplayed.sortWith { transactionOne, transactionTwo ->
                    transactionTwo.dateTimestamp.compareTo(transactionOne.dateTimestamp)
                }
            }
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // currentDate starts at the first item's day, so the header added at index 0 is not
            // added a second time for that item.
            var currentDate: String? = sdf.format(Date(allTransactionsToBeDisplayed[0].dateTimestamp))
            inOrderTransactionList.add(0, TransactionMapper.createFromDate(sdf.format(Date(allTransactionsToBeDisplayed[0].dateTimestamp))))
            var i = 0
            // A date header is inserted before the first transaction of each new day
            for (transaction in allTransactionsToBeDisplayed) {
                // Each item goes in right after the last entry. When its day differs, a header is
                // inserted at the item's own index, which pushes the item down by one. Example for
                // days A, A, B: [hA, t1], [hA, t1, t2], then t3 lands at 3 and hB is put at 3,
                // giving [hA, t1, t2, hB, t3].
                inOrderTransactionList.add(++i, transaction)
                val newDate = sdf.format(Date(transaction.dateTimestamp))
                if (currentDate != newDate) {
                    inOrderTransactionList.add(i, TransactionMapper.createFromDate(sdf.format(Date(transaction.dateTimestamp))))
                    currentDate = newDate
                    i++
                }
            }
            // Prepends to the shared list, so the grouped pending items appear before the existing
            // dashboard transactions.
            TransactionsData.INSTANCE.transactions.addAll(0, inOrderTransactionList)
        }
    }

    private fun toViaCashTransaction(viaCashTransferResponse: ViaCashTransferResponse): TransactionsData.SingleTransaction {
        val item = TransactionsData.SingleTransaction()
        item.id = viaCashTransferResponse.id
        // Withdrawals get category -4001 and every other type gets -4000. The raw type string is
        // also kept in categorization.
        item.data.bnextCategory = if (viaCashTransferResponse.type == ViaCashTypes.WITHDRAWAL.name) {
            -4001
        } else {
            -4000
        }
        item.data.categorization = viaCashTransferResponse.type
        val date = DateFormatter.parse(
            viaCashTransferResponse.createdAt,
            "yyyy-MM-dd HH:mm:ss"
        )
        // If createdAt does not parse, dateTimestamp keeps whatever default SingleTransaction
        // gives it.
        if (date != null) {
            item.dateTimestamp = date.time
        }
        item.data.name = if (viaCashTransferResponse.type == ViaCashTypes.WITHDRAWAL.name) {
            BnextApplication.context.getString(R.string.fragment_via_cash_withdrawal_toolbar_title_on_map)
        } else {
            BnextApplication.context.getString(R.string.fragment_via_cash_topup_toolbar_title_on_map)
        }
        item.data.description = BnextApplication.context
            .getString(R.string.fragment_dashboard_payments_transfers_via_cash_payment_label)
        // A missing base amount is shown as 0.0. A withdrawal's amount is negated before
        // formatting, so 20.0 is formatted as -20.0.
        val amount = viaCashTransferResponse.baseAmount?.amount ?: 0.0
        item.data.amount = if (viaCashTransferResponse.type == ViaCashTypes.WITHDRAWAL.name) {
            CurrencyFormatter.format(-amount)
        } else {
            CurrencyFormatter.format(amount)
        }
        return item
    }

    private fun toTransferTransaction(received: TransferHistoryResponse.TransferHistoryResponseElement): TransactionsData.SingleTransaction {
        val item = TransactionsData.SingleTransaction()
        item.id = received.core20RequestPaymentId
        // Every pending transfer request gets category -1001.
        item.data.bnextCategory = -1001
        val date = DateFormatter.parse(received.dateRequested, "yyyy-MM-dd HH:mm:ss")
        if (date != null) {
            item.dateTimestamp = date.time
        }
        // The name is a formatted string built from the requester's first and last name.
        item.data.name = BnextApplication.context.getString(
            R.string.fragment_dashboard_transactions_placeholder_pending_transactions_element_from_label,
            received.userData.firstName,
            received.userData.lastName
        )
        val title =
            if (received.concept != null && received.concept.isNullOrBlank().not()) {
                received.concept
            } else {
                BnextApplication.context.getString(R.string.prompt_request_title)
            }

        item.data.description = title
        // The amount is formatted as given and prefixed with "- ", so it always shows as an
        // outgoing amount.
        item.data.amount = "- " + CurrencyFormatter.format(received.amount.amount)
        item.data.logo = received.userData.photo
        item.data.voiceMemoUrl = received.voiceMemo
        return item
    }
}
