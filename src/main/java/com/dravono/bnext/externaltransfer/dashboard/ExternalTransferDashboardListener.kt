/*
 * Gives ExternalTransferAdapter a listener whose overridden callbacks all do nothing. The
 * callbacks cover add, retry, and clicks or long presses on favourites and outer transfers. With
 * it, the dashboard list only displays data and responds to no input.
 */
package com.dravono.bnext.externaltransfer.dashboard

import app.externaltransfer.ExternalTransferListener
import com.dravono.bnext.architecture.models.local.ExternalTransferFavoriteAccountData
import com.dravono.bnext.architecture.models.local.ExternalTransferOuterTransferData

class ExternalTransferDashboardListener : ExternalTransferListener {
    override fun onAddClick() { /* Do nothing */ }

    override fun onRetryClick() { /* Do nothing */ }

    override fun onFavoriteAccountClick(favoriteAccount: ExternalTransferFavoriteAccountData) { /* Do nothing */ }

    override fun onOuterTransferClick(outerTransfer: ExternalTransferOuterTransferData) { /* Do nothing */ }

    override fun onFavoriteAccountLongClick(favoriteAccount: ExternalTransferFavoriteAccountData) { /* Do nothing */ }
}
