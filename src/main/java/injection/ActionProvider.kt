package injection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

/** The step of the server-driven error screen: from the main error to its detail. */
object ActionProvider {
    fun navigationAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainAndDetailErrorScreenMasterFragment_to_mainAndDetailErrorScreenSlaveFragment)
}
