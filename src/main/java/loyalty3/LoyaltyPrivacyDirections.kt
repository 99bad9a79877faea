/*
 * Wraps one navigation action id, with no arguments, in a NavDirections object that callers hand
 * to navigation.
 */
package loyalty3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class LoyaltyPrivacyDirections {

    companion object {

        fun toLoyaltyTerms(): NavDirections = ActionOnlyNavDirections(R.id.action_loyaltyPrivacyFragment_to_loyaltyTermsFragment)
    }
}
