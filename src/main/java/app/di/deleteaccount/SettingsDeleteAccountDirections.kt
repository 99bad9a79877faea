/*
 * Supplies, as a static factory, the argument-free navigation action from the balance-check screen
 * to the crypto-balance screen of the delete-account flow.
 */
package app.di.deleteaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class SettingsDeleteAccountDirections {
    companion object {
        fun actionToCryptoBalance(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settingsDeleteAccountCheckBalanceFragment_to_settingsDeleteAccountCryptoBalanceFragment)
        }
    }
}
