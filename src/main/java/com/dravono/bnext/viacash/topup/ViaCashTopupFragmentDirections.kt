/*
 * Builds the NavDirections for the two actions that leave the top-up screen. One goes to the login
 * screen with a required ViaCashTypes and amount, and the other goes to the map screen with
 * optional ViaCashTransferData. The outer constructor and both action classes are private, so the
 * companion factories are the only way to get these objects. Each arguments getter builds a new
 * Bundle on every read. It chooses putParcelable or putSerializable by checking at run time which
 * interface the argument's class implements.
 */
package com.dravono.bnext.viacash.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravono.bnext.R
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import com.dravono.bnext.viacash.entities.ViaCashTypes
import java.io.Serializable

class ViaCashTopupFragmentDirections private constructor() {
    private data class ActionViaCashTopupFragmentToViaCashLoginFragment(
        val viaCashType: ViaCashTypes,
        val amount: Float
    ) : NavDirections {
        override val actionId: Int = R.id.action_viaCashTopupFragment_to_viaCashLoginFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If ViaCashTypes is neither Parcelable nor Serializable, an
                // UnsupportedOperationException is thrown when arguments is read, not when the
                // action is built.
                if (Parcelable::class.java.isAssignableFrom(ViaCashTypes::class.java)) {
                    result.putParcelable("viaCashType", this.viaCashType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ViaCashTypes::class.java)) {
                    result.putSerializable("viaCashType", this.viaCashType as Serializable)
                } else {
                    throw UnsupportedOperationException(ViaCashTypes::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putFloat("amount", this.amount)
                return result
            }
    }

    private data class ActionViaCashTopupFragmentToViaCashMapFragment(
        val viaCashTransferData: ViaCashTransferData? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_viaCashTopupFragment_to_viaCashMapFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // With no else branch, a type that implements neither interface gives an empty
                // Bundle, and a null value is stored under the key as null.
                if (Parcelable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
                    result.putParcelable("viaCashTransferData",
                            this.viaCashTransferData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
                    result.putSerializable("viaCashTransferData",
                            this.viaCashTransferData as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionViaCashTopupFragmentToViaCashLoginFragment(viaCashType: ViaCashTypes, amount: Float):
            NavDirections = ActionViaCashTopupFragmentToViaCashLoginFragment(viaCashType, amount)

        fun actionViaCashTopupFragmentToViaCashMapFragment(viaCashTransferData: ViaCashTransferData? =
            null): NavDirections = ActionViaCashTopupFragmentToViaCashMapFragment(viaCashTransferData)
    }
}
