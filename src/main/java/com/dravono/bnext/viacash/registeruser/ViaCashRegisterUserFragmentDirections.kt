/*
 * Builds the navigation action from the register-user screen to the map screen. It stores an
 * optional ViaCashTransferData argument under the key "viaCashTransferData". Callers only use the
 * companion factory, while the private data class supplies the action id and builds a new Bundle
 * each time its arguments are read.
 */
package com.dravono.bnext.viacash.registeruser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravono.bnext.R
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import java.io.Serializable

class ViaCashRegisterUserFragmentDirections private constructor() {
  public companion object {
    public fun actionViaCashRegisterUserFragmentToViaCashMapFragment(
      viaCashTransferData: ViaCashTransferData? = null,
    ): NavDirections =
        ActionViaCashRegisterUserFragmentToViaCashMapFragment(viaCashTransferData)
  }

  private data class ActionViaCashRegisterUserFragmentToViaCashMapFragment(
    public val viaCashTransferData: ViaCashTransferData? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_viaCashRegisterUserFragment_to_viaCashMapFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable. If the type is neither, the bundle stays empty.
      // A null value is still stored under the key.
      if (Parcelable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
        result.putParcelable("viaCashTransferData", this.viaCashTransferData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
        result.putSerializable("viaCashTransferData", this.viaCashTransferData as Serializable?)
      }
      return result
    }
  }
}
