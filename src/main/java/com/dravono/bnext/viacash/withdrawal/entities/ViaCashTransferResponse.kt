/*
 * Immutable record of a transfer result, Parcelable so it can travel in Android Bundles and
 * Intents; only the two amounts may be null, every other field is a plain string.
 */
package com.dravono.bnext.viacash.withdrawal.entities

import android.os.Parcelable

import com.dravono.bnext.architecture.models.local.PublicApiAmountData

import kotlinx.parcelize.Parcelize

@Parcelize
data class ViaCashTransferResponse(
    val barCode: String,
    val baseAmount: PublicApiAmountData?,
    val expiresAt: String,
    val createdAt: String,
    val feeAmount: PublicApiAmountData?,
    val id: String,
    val status: String,
    val type: String,
    val userId: String
) : Parcelable
