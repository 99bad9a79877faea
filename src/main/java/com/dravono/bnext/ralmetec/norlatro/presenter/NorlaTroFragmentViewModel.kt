/*
 * Gathers a user's balances from two repositories and publishes them as one keyed map through a
 * StateFlow. getNorlaTro runs three requests concurrently, then fetches the loyalty balance only
 * after the active-user check, and combineBalances builds a fresh map from whichever results
 * succeeded. Each run replaces the whole map, so a failed source drops its key.
 */
package com.dravono.bnext.ralmetec.norlatro.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.B3XPosition
import com.dravono.bnext.architecture.models.local.LoyaltyActiveUserData
import com.dravono.bnext.architecture.models.local.LoyaltyBalanceData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.repository.ICEXRepository as IcexRepository
import app.repository.PayleadRepository
import app.network.callback.Resource

class NorlaTroFragmentViewModel(
    private val icexRepository: IcexRepository,
    private val loyaltyRepository: PayleadRepository
) : UiStateViewModel() {
    companion object

    private val mutableBalances = MutableStateFlow<Map<String, PublicApiAmountData>>(emptyMap())
    /**
     * Read-only view of the map that combineBalances replaces.
     */
    val balances: StateFlow<Map<String, PublicApiAmountData>> = mutableBalances

    // Only fetched when the user is an active loyalty (Paylead) user.
    private suspend fun fetchLoyaltyBalance(
        userId: String,
        isPayleadActiveUserResult: Resource<LoyaltyActiveUserData>,
    ): Resource<LoyaltyBalanceData>? {
        // Null comes back when the check failed, its data is null or the flag is false, and
        // combineBalances then leaves out the paylead key.
        return if (isPayleadActiveUserResult.status == Resource.Status.SUCCESS &&
            isPayleadActiveUserResult.data?.isLoyaltyActiveUser == true
        ) {
                loyaltyRepository.getPayleadBalance(userId)
            } else {
                null
            }
    }

    private fun combineBalances(
        b3xResult: Resource<B3XPosition>,
        loyaltyResult: Resource<LoyaltyBalanceData>?,
        cryptoResult: Resource<PublicApiAmountData>,
    ) {
        // A new map each time, so keys from an earlier call never survive.
        val updatedBalances = mutableMapOf<String, PublicApiAmountData>()

        if (b3xResult.status == Resource.Status.SUCCESS) {
            // A success with null data still adds the key, set to a default-constructed
            // PublicApiAmountData.
            updatedBalances["b3x_token_balance_key"] = b3xResult.data?.fiatBalance ?: PublicApiAmountData()
        }

        // A null loyaltyResult is not equal to SUCCESS, so the key is skipped.
        if (loyaltyResult?.status == Resource.Status.SUCCESS) {
            updatedBalances["paylead_balance_key"] = loyaltyResult.data?.availablePayleadBalance ?: PublicApiAmountData()
        }

        if (cryptoResult.status == Resource.Status.SUCCESS) {
            updatedBalances["crypto_balance_key"] = cryptoResult.data ?: PublicApiAmountData()
        }

        mutableBalances.value = updatedBalances
    }

    /**
     * Repeated calls launch separate coroutines, and the last one to finish sets the map.
     */
    fun getNorlaTro(userId: String) {
        viewModelScope.launch {
            val b3xResultDeferred = async { icexRepository.getB3XPosition() }
            val isPayleadActiveUserResultDeferred = async { loyaltyRepository.getPayleadActiveUser(userId) }
            val cryptoBalanceResultDeferred = async { icexRepository.getCryptoBalance() }

            // All three requests are already running, so these awaits wait roughly as long as the
            // slowest one.
            val b3xResult = b3xResultDeferred.await()
            val isPayleadActiveUserResult = isPayleadActiveUserResultDeferred.await()
            val cryptoResult = cryptoBalanceResultDeferred.await()

            // Runs after the other requests because it needs the active-user result.
            val loyaltyResult = fetchLoyaltyBalance(userId, isPayleadActiveUserResult)

            combineBalances(b3xResult, loyaltyResult, cryptoResult)
        }
    }
}
