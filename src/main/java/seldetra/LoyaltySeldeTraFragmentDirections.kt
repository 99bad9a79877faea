package seldetra

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class LoyaltySeldeTraFragmentDirections private constructor() {

  companion object {
    /** Opens the programme info. */
    fun actionInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_loyaltySeldeTraFragment_to_renreToFragment)
  }
}
