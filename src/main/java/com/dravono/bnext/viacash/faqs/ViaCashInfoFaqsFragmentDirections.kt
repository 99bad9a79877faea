/*
 * Builds the navigation action from the FAQ screen to the map screen. It wraps an optional
 * transfer payload in a private NavDirections whose arguments getter packs the payload into a new
 * Bundle on every read.
 */
package com.dravono.bnext.viacash.faqs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravono.bnext.R
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import java.io.Serializable

class ViaCashInfoFaqsFragmentDirections private constructor() {
    private data class ActionViaCashFaqsFragmentToViaCashMapFragment(
        val viaCashTransferData: ViaCashTransferData? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_viaCashFaqsFragment_to_viaCashMapFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Picks the Bundle method by checking the payload class at runtime. A null payload
                // is still stored under the key, and if the class is neither Parcelable nor
                // Serializable the Bundle is returned empty.
                if (Parcelable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
                    result.putParcelable("viaCashTransferData", this.viaCashTransferData)
                } else if (Serializable::class.java.isAssignableFrom(ViaCashTransferData::class.java)) {
                    result.putSerializable("viaCashTransferData", this.viaCashTransferData as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionViaCashFaqsFragmentToViaCashMapFragment(
            viaCashTransferData: ViaCashTransferData? = null
        ): NavDirections = ActionViaCashFaqsFragmentToViaCashMapFragment(viaCashTransferData)
    }
}
