/*
 * Builds the NavDirections for the three exits from the ViaCash health-check screen. Only the map
 * route carries an argument, which is packed into a Bundle when navigation reads arguments; the
 * other two routes are bare action IDs.
 */
package com.dravono.bnext.viacash.healthcheck

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import java.io.Serializable

class ViaCashHealthCheckFragmentDirections private constructor() {
  companion object {
    fun actionViaCashHealthCheckFragmentToViaCashMapFragment(viaCashTransferData:
        ViaCashTransferData? = null): NavDirections =
        ActionViaCashHealthCheckFragmentToViaCashMapFragment(viaCashTransferData)

    fun actionViaCashHealthCheckFragmentToViaCashIsUserRegisteredFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_viaCashHealthCheckFragment_to_viaCashIsUserRegisteredFragment)

    fun actionViaCashHealthCheckFragmentToViaCashNotAllowedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_viaCashHealthCheckFragment_to_viaCashNotAllowedFragment)
  }

  /**
   * Being a data class, two directions that hold equal transfer data compare as equal.
   */
  private data class ActionViaCashHealthCheckFragmentToViaCashMapFragment(
    val viaCashTransferData: ViaCashTransferData? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_viaCashHealthCheckFragment_to_viaCashMapFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The type test tries Parcelable before Serializable. A null transfer is still stored
        // under the key, and if the type is neither, the returned Bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
            result.putParcelable("viaCashTransferData", this.viaCashTransferData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
            result.putSerializable("viaCashTransferData",
                    this.viaCashTransferData as Serializable?)
        }
        return result
    }
  }
}
