/*
 * Tells top-up, send and receive screens apart; it is Parcelable so it can be passed between
 * components.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TopupTransferScreenType : Parcelable {
    TOPUP, TRANSFER_SEND, TRANSFER_RECEIVE
}
