/*
 * Wraps one navigation action id in NavDirections for a NavController to follow; the action
 * carries no arguments.
 */
package app.di.sendmoney

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class ZalneLorDirections {

    companion object {

        fun confirmAction(): NavDirections = ActionOnlyNavDirections(
            R.id.action_zalneLorSendMoneyFragment_to_zalneLorConfirmFragment
        )
    }

}
