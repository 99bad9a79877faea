/*
 * Builds the navigation directions that lead from the ViaCash map screen to the top-up,
 * withdrawal, code-generation and FAQ screens. Callers use the companion functions, which return
 * NavDirections holding an action id and, through the arguments getter, a Bundle of the values
 * passed in. The FAQ action carries no values.
 */
package com.dravono.bnext.viacash.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class ViaCashMapFragmentDirections private constructor() {
  /**
   * Private, and handed out only as NavDirections; as a data class, two instances with equal
   * loginSuccess and amount compare equal.
   */
  private data class ActionViaCashMapFragmentToViaCashTopupFragment(
    val loginSuccess: Boolean = false,
    val amount: Float = 0.0f
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_viaCashMapFragment_to_viaCashTopupFragment

    /**
     * Creates a new Bundle on each read, so changes to one result do not reach later reads.
     */
    public override val arguments: Bundle get() {
      val __result = Bundle()
      __result.putBoolean("loginSuccess", this.loginSuccess)
      __result.putFloat("amount", this.amount)
      return __result
    }
  }

  private data class ActionViaCashMapFragmentToViaCashWithdrawalFragment(
    val loginSuccess: Boolean = false,
    val amount: Float = 0.0f
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_viaCashMapFragment_to_viaCashWithdrawalFragment

    public override val arguments: Bundle get() {
      val __result = Bundle()
      __result.putBoolean("loginSuccess", this.loginSuccess)
      __result.putFloat("amount", this.amount)
      return __result
    }
  }

  private data class ActionViaCashMapFragmentToViaCashGenerateCodeFragment(
    val viaCashTransferData: ViaCashTransferData?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_viaCashMapFragment_to_viaCashGenerateCodeFragment

    public override val arguments: Bundle get() {
      val __result = Bundle()
      // The type check runs on every read of arguments. Parcelable is tested first, so a type that
      // implements both goes in as Parcelable. A null viaCashTransferData is still written under
      // the key.
      if (Parcelable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
        __result.putParcelable("viaCashTransferData", this.viaCashTransferData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
        __result.putSerializable("viaCashTransferData", this.viaCashTransferData as Serializable?)
      } else {
        // Raised when arguments is read, not when the direction is created.
        throw UnsupportedOperationException(ViaCashTransferData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }
  }

  public companion object {
    /**
     * Called with no arguments, this puts loginSuccess false and amount 0.0f in the Bundle.
     */
    public fun actionViaCashMapFragmentToViaCashTopupFragment(
      loginSuccess: Boolean = false,
      amount: Float = 0.0f
    ): NavDirections = ActionViaCashMapFragmentToViaCashTopupFragment(loginSuccess, amount)

    public fun actionViaCashMapFragmentToViaCashWithdrawalFragment(
      loginSuccess: Boolean = false,
      amount: Float = 0.0f
    ): NavDirections = ActionViaCashMapFragmentToViaCashWithdrawalFragment(loginSuccess, amount)

    public fun actionViaCashMapFragmentToViaCashGenerateCodeFragment(viaCashTransferData:
        ViaCashTransferData?): NavDirections =
        ActionViaCashMapFragmentToViaCashGenerateCodeFragment(viaCashTransferData)

    /**
     * Carries no arguments, so the plain ActionOnlyNavDirections is enough.
     */
    public fun actionViaCashMapFragmentToViaCashInfoFaqsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_viaCashMapFragment_to_viaCashInfoFaqsFragment)
  }
}
