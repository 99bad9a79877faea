/*
 * Holds an optional total balance, typed as a public API amount.
 */
package com.dravono.bnext.architecture.models.remote

data class CryptoBalanceDataResponse(val total: PublicApiAmountResponse?)
