/*
 * Bundles a transfer's type, amount, optional response and refresh flag so they can travel in a
 * Parcel. writeToParcel and the Parcel constructor must handle fields in the same order: the type
 * name, the amount, a 0/1 presence flag followed by the response, and then the refresh flag.
 */
package com.dravono.bnext.viacash.entities

import android.os.Parcel
import android.os.Parcelable
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import kotlinx.parcelize.parcelableCreator

data class ViaCashTransferData(
    val viaCashType: ViaCashTypes,
    val amount: String,
    val viaCashTransferResponse: ViaCashTransferResponse?,
    val needRefresh: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ViaCashTypes.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<ViaCashTransferResponse>().createFromParcel(parcel) },
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viaCashType.name)
        parcel.writeString(amount)
        if (viaCashTransferResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            viaCashTransferResponse.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (needRefresh) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ViaCashTransferData> {
        override fun createFromParcel(parcel: Parcel): ViaCashTransferData =
            ViaCashTransferData(parcel)

        override fun newArray(size: Int): Array<ViaCashTransferData?> =
            arrayOfNulls(size)
    }
}
