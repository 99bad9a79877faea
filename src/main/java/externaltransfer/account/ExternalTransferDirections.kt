/*
 * Wraps one navigation action id in NavDirections, leading from the account screen to the amount
 * screen with no arguments.
 */
package externaltransfer.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class ExternalTransferDirections {

    companion object {

        fun confirmAction(): NavDirections = ActionOnlyNavDirections(
            R.id.action_externalTransferAccountFragment_to_externalTransferAmountFragment
        )
    }

}
