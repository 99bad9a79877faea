package base

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

/** From the full list of saved bank (CLABE) payees to the amount of the transfer. */
object CryptoTransferDirections {
    fun actionToDestination(): NavDirections =
        ActionOnlyNavDirections(R.id.action_zalneLorShowAllClabeContactsFragment_to_zalneLorSendMoneyFragment)
}
