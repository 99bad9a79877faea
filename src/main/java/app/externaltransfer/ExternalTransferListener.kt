/*
 * Receives the user's taps from the bank-transfer lists: add, retry, a tap or long press on a
 * favourite account, and a tap on an outer transfer, each handed its row's data.
 */
package app.externaltransfer

import com.dravono.bnext.architecture.models.local.ExternalTransferFavoriteAccountData
import com.dravono.bnext.architecture.models.local.ExternalTransferOuterTransferData

/**
 * Taps on the rows of the bank-transfer lists.
 */
interface ExternalTransferListener {
    fun onAddClick()

    fun onRetryClick()

    fun onFavoriteAccountClick(favoriteAccount: ExternalTransferFavoriteAccountData)

    fun onOuterTransferClick(outerTransfer: ExternalTransferOuterTransferData)

    fun onFavoriteAccountLongClick(favoriteAccount: ExternalTransferFavoriteAccountData)
}
