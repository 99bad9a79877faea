/*
 * Carries a card's user, shipment and status values together with its card type and optional error
 * data as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together. The
 * nested type data is written inline through its own writeToParcel. The optional error data is
 * preceded by an int presence flag.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable

data class BnextCardV3Data(
    val userId: String?,
    val shipmentUuid: String?,
    val status: String?,
    val cardType: BnextCardV3TypeData,
    val mainAndDetailScreenErrorData: MainAndDetailScreenErrorData?
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. cardType is read inline with no null
     * marker, so it must always have been written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        BnextCardV3TypeData.CREATOR.createFromParcel(parcel),
        // a leading 0/1 marks whether the error data follows
        if (parcel.readInt() == 0) null else MainAndDetailScreenErrorData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(shipmentUuid)
        parcel.writeString(status)
        cardType.writeToParcel(parcel, flags)
        // Writes 0 alone for null, or 1 followed by the error data, matching the flag the
        // constructor checks. A null error data therefore adds just one int to the parcel.
        if (mainAndDetailScreenErrorData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mainAndDetailScreenErrorData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BnextCardV3Data> {
        override fun createFromParcel(parcel: Parcel): BnextCardV3Data {
            return BnextCardV3Data(parcel)
        }

        override fun newArray(size: Int): Array<BnextCardV3Data?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds nine nullable strings. Each is written with writeString and read with readString, so
     * nulls survive the round trip without extra flags.
     */
    data class BnextCardV3TypeData(
        val code: String?,
        val name: String?,
        val description: String?,
        val imageUrl: String?,
        val type: String?,
        val icoImageUrl: String?,
        val icoBlockedImageUrl: String?,
        val imageSentUrl: String?,
        val imageRequestedUrl: String?
    ): Parcelable {

        /**
         * Reads the nine strings in declaration order to match writeToParcel below. Reordering
         * either side shifts every later field into the wrong property.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeString(description)
            parcel.writeString(imageUrl)
            parcel.writeString(type)
            parcel.writeString(icoImageUrl)
            parcel.writeString(icoBlockedImageUrl)
            parcel.writeString(imageSentUrl)
            parcel.writeString(imageRequestedUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BnextCardV3TypeData> {
            override fun createFromParcel(parcel: Parcel): BnextCardV3TypeData {
                return BnextCardV3TypeData(parcel)
            }

            override fun newArray(size: Int): Array<BnextCardV3TypeData?> {
                return arrayOfNulls(size)
            }
        }

    }
}
