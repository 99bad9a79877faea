package splitpayment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

/**
 * From the expense's amount and name on to picking the contacts to split it with.
 */
object EnterAmountNavigation {
    fun toConfirm(): NavDirections = ActionOnlyNavDirections(R.id.action_splitPaymentEnterAmountFragment_to_splitPaymentsContactSelectionFragment)
}
