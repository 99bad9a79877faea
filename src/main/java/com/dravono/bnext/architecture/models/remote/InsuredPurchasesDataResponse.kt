/*
 * Insurance contact and policy details that can travel in Android Parcels. writeToParcel and
 * Creator.createFromParcel must handle the five fields in the same order, or the read values
 * shift.
 */
package com.dravono.bnext.architecture.models.remote

import android.os.Parcel
import android.os.Parcelable

data class InsuredPurchasesDataResponse(
    val contactEmail: String,
    val contactPhone: String,
    val isInsured: Boolean,
    val policyNumber: String,
    val policyUrl: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuredPurchasesDataResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel layout, and createFromParcel reads the fields back in
     * exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contactEmail)
        out.writeString(contactPhone)
        // The flag is stored as an int, 1 for true and 0 for false, and reading treats any nonzero
        // value as true.
        out.writeInt(if ((isInsured)) 1 else 0)
        out.writeString(policyNumber)
        out.writeString(policyUrl)
    }

    class Creator : Parcelable.Creator<InsuredPurchasesDataResponse> {
        /**
         * Each !! throws if a null string comes back from the parcel.
         */
        override fun createFromParcel(parcel: Parcel): InsuredPurchasesDataResponse {
            return InsuredPurchasesDataResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<InsuredPurchasesDataResponse?> {
            return kotlin.arrayOfNulls<InsuredPurchasesDataResponse>(size)
        }
    }
}
