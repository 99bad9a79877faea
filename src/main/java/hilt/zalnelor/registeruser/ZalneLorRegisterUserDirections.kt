/*
 * Builds the navigation action from the register-user screen to the dashboard. actionToDashboard
 * wraps a fromSuccessTransfer flag, false by default, in a private NavDirections whose actionId is
 * a fixed resource id and whose arguments Bundle is built fresh on each read under the key
 * from_success_transfer. Two actions are equal when their flags match.
 */
package hilt.zalnelor.registeruser

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class ZalneLorRegisterUserDirections {

  companion object {
    /**
     * @return A built [NavDirections] corresponding to the action_zalneLorRegisterUserFragment_to_zalneLorDashboardFragment action.
     */
    @Suppress("SameParameterValue")
    fun actionToDashboard(fromSuccessTransfer: Boolean = false): NavDirections =
      ZalneLorRegisterUserToDashboardAction(fromSuccessTransfer)
  }

  private class ZalneLorRegisterUserToDashboardAction(
    val fromSuccessTransfer: Boolean = false,
  ) : NavDirections {

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("from_success_transfer", this.fromSuccessTransfer)
      return result
    }

    override val actionId: Int = R.id.action_zalneLorRegisterUserFragment_to_zalneLorDashboardFragment

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ZalneLorRegisterUserToDashboardAction

      if (fromSuccessTransfer != other.fromSuccessTransfer) return false

      return true
    }

    override fun hashCode(): Int {
      // With a single Boolean field the hash is just 1 or 0, consistent with equals.
      return if (fromSuccessTransfer) 1 else 0
    }

    override fun toString(): String {
      return "ActionZalneLorRegisterUserFragmentToZalneLorDashboardFragment(fromSuccessTransfer=$fromSuccessTransfer)"
    }

  }
}
