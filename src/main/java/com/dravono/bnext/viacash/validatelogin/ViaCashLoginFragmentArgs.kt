/*
 * Carries the two required arguments of the ViaCash login screen, a ViaCashTypes value and a float
 * amount, to and from an Android Bundle. toBundle writes them under the keys "viaCashType" and
 * "amount", and fromBundle reads the same keys back, so the key strings in both methods must stay
 * identical. fromBundle throws IllegalArgumentException rather than using a default when either
 * key is absent or the type value is null.
 */
package com.dravono.bnext.viacash.validatelogin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dravono.bnext.viacash.entities.ViaCashTypes
import java.io.Serializable

data class ViaCashLoginFragmentArgs(
    val viaCashType: ViaCashTypes,
    val amount: Float
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The store method is chosen from the declared class, not from the value: Parcelable is
        // used if it applies, otherwise Serializable, which covers any enum class because Kotlin
        // enums extend java.lang.Enum.
        if (Parcelable::class.java.isAssignableFrom(ViaCashTypes::class.java)) {
            result.putParcelable("viaCashType", this.viaCashType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ViaCashTypes::class.java)) {
                throw UnsupportedOperationException(ViaCashTypes::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("viaCashType", this.viaCashType as Serializable)
        }
        result.putFloat("amount", this.amount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViaCashLoginFragmentArgs {
            // Set before any read so that custom Parcelable or Serializable values are rebuilt
            // with this app's class loader.
            bundle.classLoader = ViaCashLoginFragmentArgs::class.java.classLoader
            var viaCashType: ViaCashTypes?
            if (bundle.containsKey("viaCashType")) {
                if (!Parcelable::class.java.isAssignableFrom(ViaCashTypes::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ViaCashTypes::class.java)) {
                    throw UnsupportedOperationException(ViaCashTypes::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                viaCashType = bundle.get("viaCashType") as ViaCashTypes?
                if (viaCashType == null) {
                    throw IllegalArgumentException("Argument \"viaCashType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"viaCashType\" is missing and does not have an android:defaultValue")
            }
            // The key is checked first because getFloat returns 0 for a missing key, which would
            // hide an absent amount.
            if (bundle.containsKey("amount")) {
                val amount = bundle.getFloat("amount")
                return ViaCashLoginFragmentArgs(viaCashType, amount)
            }

            throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
        }
    }
}
