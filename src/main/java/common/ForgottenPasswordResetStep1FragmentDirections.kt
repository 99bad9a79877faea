package common

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravono.bnext.R

/**
 * Not instantiable; directions are built only through the companion factory.
 */
class ForgottenPasswordResetStep1FragmentDirections private constructor() {
  companion object {
    /**
     * Opens the second step. Its keys must match those ForgottenPasswordResetStep2FragmentArgs
     * reads: the session flag, the email and the password typed in the first step.
     */
    fun generateNavigationPopUp(
      hasSession: Boolean,
      email: String,
      password: String
    ): NavDirections = ActionToForgottenPasswordResetStep2(hasSession, email, password)
  }

  private data class ActionToForgottenPasswordResetStep2(
    val isPendingIdCard: Boolean,
    val code: String,
    val phone: String
  ) : NavDirections {
    override val actionId: Int =
      R.id.action_forgottenPasswordResetStep1Fragment_to_forgottenPasswordResetStep2Fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isPendingIdCard", this.isPendingIdCard)
        result.putString("code", this.code)
        result.putString("phone", this.phone)
        return result
      }
  }
}
