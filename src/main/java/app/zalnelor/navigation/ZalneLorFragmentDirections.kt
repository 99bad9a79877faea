/*
 * Builds navigation directions leading away from the registered-user check screen: one to the
 * dashboard carrying a from_success_transfer flag, and one to onboarding with no arguments.
 */
package app.zalnelor.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class ZalneLorFragmentDirections {

    companion object Actions {
        fun toDashboardAction(fromSuccessTransfer: Boolean = false): NavDirections =
            ToDashboardAction(fromSuccessTransfer)

        fun toOnboardingAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_zalneLorIsUserRegisteredFragment_to_zalneLorOnboardingFragment)
    }

    private data class ToDashboardAction(
        val fromSuccessTransfer: Boolean = false,
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_zalneLorIsUserRegisteredFragment_to_zalneLorDashboardFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("from_success_transfer", this@ToDashboardAction.fromSuccessTransfer)
            }

        override fun toString(): String =
            "ActionZalneLorIsUserRegisteredFragmentToZalneLorDashboardFragment(fromSuccessTransfer=$fromSuccessTransfer)"
    }
}
