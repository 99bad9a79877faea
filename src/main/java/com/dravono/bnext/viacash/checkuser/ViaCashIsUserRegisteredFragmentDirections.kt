/*
 * Builds the navigation actions that leave the registration check screen. The onboarding action
 * carries no arguments and uses ActionOnlyNavDirections. The map action carries an optional
 * ViaCashTransferData under the key "viaCashTransferData". Callers get these actions only through
 * the companion functions, because the constructor is private.
 */
package com.dravono.bnext.viacash.checkuser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import java.io.Serializable

public class ViaCashIsUserRegisteredFragmentDirections private constructor() {
  private data class ActionViaCashIsUserRegisteredFragmentToViaCashMapFragment(
    public val viaCashTransferData: ViaCashTransferData? = null
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_viaCashIsUserRegisteredFragment_to_viaCashMapFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Tests the class, not the value, so a null viaCashTransferData is still stored under the
        // key; if the type is neither Parcelable nor Serializable, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
          result.putParcelable("viaCashTransferData", this.viaCashTransferData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
          result.putSerializable("viaCashTransferData", this.viaCashTransferData as
              Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionViaCashIsUserRegisteredFragmentToViaCashOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_viaCashIsUserRegisteredFragment_to_viaCashOnboardingFragment)

    public
        fun actionViaCashIsUserRegisteredFragmentToViaCashMapFragment(viaCashTransferData: ViaCashTransferData? = null):
        NavDirections = ActionViaCashIsUserRegisteredFragmentToViaCashMapFragment(viaCashTransferData)
  }
}
