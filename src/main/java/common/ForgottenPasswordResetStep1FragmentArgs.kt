/*
 * Moves the two arguments of the first password-reset step between a Bundle and a typed value.
 * toBundle and fromBundle use the same keys, "hasSession" and "email".
 */
package common

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the first password-reset step. Absent keys give the defaults: no session and an
 * empty email.
 */
data class ForgottenPasswordResetStep1FragmentArgs(
  val hasSession: Boolean = false,
  val email: String = ""
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("hasSession", this.hasSession)
    result.putString("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgottenPasswordResetStep1FragmentArgs {
      // Sets the loader the bundle uses for unparcelling before any value is read from it.
      bundle.classLoader = ForgottenPasswordResetStep1FragmentArgs::class.java.classLoader
      val __hasSession = if (bundle.containsKey("hasSession")) bundle.getBoolean("hasSession") else false
      // A present key that holds null also falls back to the empty string, so email is never null.
      val __email = if (bundle.containsKey("email")) bundle.getString("email") ?: "" else ""
      return ForgottenPasswordResetStep1FragmentArgs(__hasSession, __email)
    }
  }
}
