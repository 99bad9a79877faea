/*
 * Makes a key/value string pair Parcelable. writeToParcel and Creator share the key-then-value
 * order, and the @JvmField CREATOR exposes the static field Android's Parcelable lookup needs.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable

open class PublicApiMParticleTagParamData(
    val key: String,
    val value: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The key is written before the value, and Creator reads them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    class Creator : Parcelable.Creator<PublicApiMParticleTagParamData> {
        override fun createFromParcel(parcel: Parcel): PublicApiMParticleTagParamData {
            // The !! throws NullPointerException if either string read from the Parcel is null.
            return PublicApiMParticleTagParamData(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PublicApiMParticleTagParamData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicApiMParticleTagParamData> = Creator()
    }
}
