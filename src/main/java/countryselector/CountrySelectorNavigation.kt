package countryselector

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

/** From the destination country to the choice of recipient. */
object CountrySelectorNavigation {
    fun nextStepDirections(): NavDirections =
        ActionOnlyNavDirections(R.id.action_zalneLorCountrySelectorFragment_to_zalneLorContactsFragment)
}
