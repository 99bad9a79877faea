package onboarding2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class OnboardingNavigationDirections private constructor() {

  companion object {
    /** Leaves the onboarding pages for the privacy step. */
    fun actionFinish(): NavDirections = ActionOnlyNavDirections(R.id.action_loyaltyOnboardingFragment_to_loyaltyPrivacyFragment)
  }
}
