/*
 * Loads one transaction with its linked card, and toggles a card's blocked state.
 * getTransactionInfo refreshes the dashboard for the current user, then on success finds the
 * transaction in the shared TransactionsData store and pairs it with a card from BnextCardData.
 * toggleBlockCard calls the card service and, on success, flips the blocked flag on the shared
 * card object. Both methods set the inherited loading flag around the call and send failures to
 * errorText or the authentication flag.
 */
package com.dravono.bnext.architecture.presenters

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.BnextCardData
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import com.dravono.bnext.architecture.models.remote.DashboardResponse
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import api.services.CardService
import api.services.DashboardService
import app.navigation.FieldSearcher

class DashboardTransactionsDetailActivityViewModel(
    private val cardsRepository: CardService,
    private val accountsRepository: DashboardService,
) : UiStateViewModel() {

    // Transactions in these categories are never linked to a card
    private val excludedCategories = listOf(117, 41)

    /**
     * Null until the first successful load; after that, either half of the pair may still be null
     * when the transaction or its card is not found.
     */
    private val transactionInfoState =
        MutableStateFlow<Pair<TransactionsData.SingleTransaction?, BnextCardData.BnextCard?>?>(null)
    val transactionInfo: StateFlow<Pair<TransactionsData.SingleTransaction?, BnextCardData.BnextCard?>?> =
        transactionInfoState

    /**
     * Null until a toggle succeeds, then holds the card's new blocked value.
     */
    private val blockedState = MutableStateFlow<Boolean?>(null)
    val cardBlocked: StateFlow<Boolean?> = blockedState

    private val errorMessageState = MutableStateFlow<String?>(null)
    val errorText: StateFlow<String?> = errorMessageState

    fun getTransactionInfo(id: Int) {
        viewModelScope.launch {
            _loading.value = true

            val result = accountsRepository.refreshDashboard(
                UserData.INSTANCE.idApi.toString(),
            )

            _loading.value = false

            processTransactionInfo(result, id)
        }
    }

    fun toggleBlockCard(userId: String, cardNumber: String) {
        viewModelScope.launch {
            _loading.value = true

            val result = cardsRepository.setCardName(
                userId,
                cardNumber,
            )

            _loading.value = false

            processBlockResult(result, cardNumber)
        }
    }

    private fun processTransactionInfo(result: Resource<DashboardResponse>, id: Int) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // Only the status of the refresh result is used; the transaction is read from
                // TransactionsData.INSTANCE, not from the response body.
                val transaction = FieldSearcher.find(TransactionsData.INSTANCE.transactions, "id", id)
                val card = findCardForTransaction(transaction?.data)
                transactionInfoState.value = Pair(transaction, card)
            }
            Resource.Status.ERROR -> {
                errorMessageState.value = result.message
            }
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    private fun processBlockResult(result: Resource<BaseErrorResponse>, cardNumber: String) {
        when (result.status) {
            Resource.Status.SUCCESS -> {

                val card = BnextCardData.INSTANCE.findCardByNumber(cardNumber)

                if (card != null) {
                    // The new state is derived locally by negating the cached flag, so a card
                    // cached as unblocked becomes blocked; the response body is not read.
                    card.blocked = !card.blocked
                    blockedState.value = card.blocked
                } else {
                    // An empty string marks a success for a card number that is not in the local
                    // card store.
                    errorMessageState.value = ""
                }
            }
            Resource.Status.ERROR -> errorMessageState.value = result.message
            Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
            else -> {}
        }
    }

    fun findCardForTransaction(transactionData: TransactionsData.SingleTransactionData?): BnextCardData.BnextCard? {

        // A null transactionData is not in the list, so it falls through and returns null at the
        // end; a transaction in category 117 or 41 returns null without a lookup.
        if (transactionData?.bnextCategory in excludedCategories) {
            return null
        }

        if (transactionData != null) {
            val accountNumber = transactionData.accountNumber

            if (accountNumber != null) {
                return BnextCardData.INSTANCE.findCardByNumber(accountNumber)
            }
        }

        return null
    }
}
