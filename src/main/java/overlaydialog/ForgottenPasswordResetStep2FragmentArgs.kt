package overlaydialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the second password-reset step: the session flag, the value given as code and the
 * password typed in the first step (passed under "phone").
 */
data class ForgottenPasswordResetStep2FragmentArgs(
  val isPendingIdCard: Boolean = false,
  val code: String = "",
  val phone: String = ""
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isPendingIdCard", this.isPendingIdCard)
    result.putString("code", this.code)
    result.putString("phone", this.phone)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgottenPasswordResetStep2FragmentArgs {
      bundle.classLoader = ForgottenPasswordResetStep2FragmentArgs::class.java.classLoader
      val __isPendingIdCard = if (bundle.containsKey("isPendingIdCard")) bundle.getBoolean("isPendingIdCard") else false
      val __code = if (bundle.containsKey("code")) bundle.getString("code") ?: "" else ""
      val __phone = if (bundle.containsKey("phone")) bundle.getString("phone") ?: "" else ""
      return ForgottenPasswordResetStep2FragmentArgs(__isPendingIdCard, __code, __phone)
    }
  }
}
