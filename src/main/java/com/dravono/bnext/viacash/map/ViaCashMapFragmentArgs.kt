/*
 * Carries the map screen's optional ViaCashTransferData argument to and from a Bundle under the
 * key "viaCashTransferData". toBundle chooses Parcelable or Serializable storage from the class's
 * declared type and throws if the type is neither. fromBundle reads the value back and gives null
 * when the key is absent.
 */
package com.dravono.bnext.viacash.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import java.io.Serializable

data class ViaCashMapFragmentArgs(
    val viaCashTransferData: ViaCashTransferData? = null
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; a null
        // value is still written, so the key exists.
        if (Parcelable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
            result.putParcelable("viaCashTransferData", this.viaCashTransferData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
            result.putSerializable("viaCashTransferData", this.viaCashTransferData as Serializable?)
        } else {
            throw UnsupportedOperationException(ViaCashTransferData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViaCashMapFragmentArgs {
            // Lets the bundle unmarshal a Parcelable of an app class using this class's loader.
            bundle.classLoader = ViaCashMapFragmentArgs::class.java.classLoader
            val __viaCashTransferData : ViaCashTransferData?
            if (bundle.containsKey("viaCashTransferData")) {
                if (Parcelable::class.java.isAssignableFrom(ViaCashTransferData::class.java) || Serializable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
                    // One get covers both storage forms; the cast fails if the stored value has
                    // another type.
                    __viaCashTransferData = bundle.get("viaCashTransferData") as ViaCashTransferData?
                } else {
                    throw UnsupportedOperationException(ViaCashTransferData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The graph gives the argument a null default.
                __viaCashTransferData = null
            }
            return ViaCashMapFragmentArgs(__viaCashTransferData)
        }
    }
}
