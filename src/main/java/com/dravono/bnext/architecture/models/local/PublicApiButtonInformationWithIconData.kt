/*
 * Makes a button's icon, caption, type and uri Parcelable so they can travel through a Parcel.
 * writeToParcel and Creator must keep the same field order. CREATOR is a @JvmField so Android can
 * find it as a static field.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable

open class PublicApiButtonInformationWithIconData(
    open val icon: String,
    override val caption: String,
    override val type: String,
    override val uri: String
) :
    PublicApiButtonInformationData(caption, type, uri) {

    /**
     * The write order is icon, caption, type, uri. It must match both the read order in Creator
     * and the constructor's parameter order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(caption)
        out.writeString(type)
        out.writeString(uri)
    }

    class Creator : Parcelable.Creator<PublicApiButtonInformationWithIconData> {
        override fun createFromParcel(parcel: Parcel): PublicApiButtonInformationWithIconData {
            // Reads the four strings positionally. The !! throws if the Parcel yields a null
            // string.
            return PublicApiButtonInformationWithIconData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PublicApiButtonInformationWithIconData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicApiButtonInformationWithIconData> = Creator()
    }
}
