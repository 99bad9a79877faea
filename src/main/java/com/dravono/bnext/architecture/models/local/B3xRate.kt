/*
 * Carries an expiry timestamp and a rate amount through a Parcel by hand. writeToParcel writes the
 * Long first and then lets the amount write itself, and Creator reads them back in that same
 * order.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class B3xRate(val expiredAt: Long = 0,
                   val rate: PublicApiAmountData = PublicApiAmountData()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(expiredAt)
        rate.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<B3xRate> {
        /**
         * The read order must mirror writeToParcel; swapping the two reads would misalign the
         * parcel stream.
         */
        override fun createFromParcel(parcel: Parcel) = B3xRate(
            parcel.readLong(),
            parcelableCreator<PublicApiAmountData>().createFromParcel(parcel)
        )
        override fun newArray(size: Int) = arrayOfNulls<B3xRate>(size)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<B3xRate> = Creator()
    }
}
