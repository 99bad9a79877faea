/*
 * Supplies a NavDirections for the action from the RaldaVex amount fragment to its confirm
 * fragment, carrying no arguments.
 */
package app.raldavex.hilt

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class RaldaVexDirections {

  companion object {

    fun raldaVexConfirmAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_raldaVexAmountFragment_to_raldaVexConfirmFragment)
  }
}
