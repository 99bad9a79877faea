/*
 * Supplies an argument-free navigation action that moves from the external transfer amount screen
 * to its confirmation screen.
 */
package app.navigation.directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class ExternalTransferAmountDirections {
    companion object {
        fun createTransferConfirmAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_externalTransferAmountFragment_to_externalTransferConfirmFragment)
    }
}
