/*
 * Builds the two navigation actions that leave the withdrawal screen, one to the map screen and
 * one to the login screen. Each action pairs a fixed resource action ID with a Bundle of its
 * arguments, and the Bundle is built fresh on every read of arguments. The outer constructor and
 * the action classes are private, so callers get actions only through the companion factory
 * functions, typed as NavDirections.
 */
package com.dravono.bnext.viacash.withdrawal

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dravono.bnext.R
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import com.dravono.bnext.viacash.entities.ViaCashTypes

import java.io.Serializable

class ViaCashWithdrawalFragmentDirections private constructor() {
    private data class ActionViaCashWithdrawalFragmentToViaCashMapFragment(
        val viaCashTransferData: ViaCashTransferData? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_viaCashWithdrawalFragment_to_viaCashMapFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The argument type is checked at runtime, with Parcelable tried before
                // Serializable. If ViaCashTransferData is neither, the Bundle comes back without
                // this key and no error is raised.
                if (Parcelable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
                    // The value may be null here, and the cast keeps that nullability.
                    result.putParcelable("viaCashTransferData", this.viaCashTransferData as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
                    result.putSerializable("viaCashTransferData", this.viaCashTransferData as
                            Serializable?)
                }
                return result
            }
    }

    private data class ActionViaCashWithdrawalFragmentToViaCashLoginFragment(
        val viaCashType: ViaCashTypes,
        val amount: Float
    ) : NavDirections {
        override val actionId: Int = R.id.action_viaCashWithdrawalFragment_to_viaCashLoginFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // This argument has no default. A type that is neither Parcelable nor Serializable
                // therefore throws when arguments is read, rather than leaving the key out.
                if (Parcelable::class.java.isAssignableFrom(ViaCashTypes::class.java)) {
                    result.putParcelable("viaCashType", this.viaCashType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ViaCashTypes::class.java)) {
                    result.putSerializable("viaCashType", this.viaCashType as Serializable)
                } else {
                    throw UnsupportedOperationException(ViaCashTypes::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The amount is stored as a primitive float, so it needs no type check.
                result.putFloat("amount", this.amount)
                return result
            }
    }

    companion object {
        /**
         * The transfer data defaults to null, so the map action can be created with no argument.
         */
        fun actionViaCashWithdrawalFragmentToViaCashMapFragment(viaCashTransferData:
                ViaCashTransferData? = null): NavDirections =
                ActionViaCashWithdrawalFragmentToViaCashMapFragment(viaCashTransferData)

        fun actionViaCashWithdrawalFragmentToViaCashLoginFragment(viaCashType: ViaCashTypes,
                amount: Float): NavDirections =
                ActionViaCashWithdrawalFragmentToViaCashLoginFragment(viaCashType, amount)
    }
}
