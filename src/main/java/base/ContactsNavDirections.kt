package base

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

/**
 * Actions of the crypto-transfer recipient screen: add a bank payee, see all saved payees, go on to
 * the amount once a recipient is chosen, or back to the country.
 */
object ContactsNavDirections {
    fun actionAfterLoading(): NavDirections =
        ActionOnlyNavDirections(R.id.action_zalneLorContactsFragment_to_zalneLorAddBankAccountFragment)

    fun actionAfterContactsLoaded(): NavDirections =
        ActionOnlyNavDirections(R.id.action_zalneLorContactsFragment_to_zalneLorShowAllClabeContactsFragment)

    fun actionAfterSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_zalneLorContactsFragment_to_zalneLorSendMoneyFragment)

    fun actionBack(): NavDirections =
        ActionOnlyNavDirections(R.id.action_zalneLorContactsFragment_to_zalneLorCountrySelectorFragment)
}
