package base

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

/**
 * Global actions of the split-payment graph.
 */
object NavigationDirections {
    /** To picking the contacts to split the expense with. */
    fun toContacts(): NavDirections = ActionOnlyNavDirections(R.id.action_global_splitPaymentsContactSelectionFragment)

    /** To the chosen expense's amount and name. */
    fun toSummary(): NavDirections = ActionOnlyNavDirections(R.id.action_global_splitPaymentEnterAmountFragment)

    /** To each contact's share of the expense. */
    fun toSplit(): NavDirections = ActionOnlyNavDirections(R.id.action_global_splitPaymentSplitPaymentFragment)
}
