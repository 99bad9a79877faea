/*
 * Holds referral-sharing details: whether the user can share, the texts, link and image to show,
 * and a nested button description, all Parcelable. Every field has a default, so
 * CanUserShareReferralData() gives a non-shareable instance with empty strings. Writing and
 * reading use the same field order. The boolean is stored as an int, and the button data is
 * written inline after the strings.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable

data class CanUserShareReferralData(
    val canShare: Boolean = false,
    val shareText: String = "",
    val referralLink: String = "",
    val referralCampaign: String = "",
    val image: String = "",
    val title: String = "",
    val description: String = "",
    val buttonInformation: ButtonInformation = ButtonInformation()
) : Parcelable {
    data class ButtonInformation(
        val caption: String = "",
        val type: String = "",
        val uri: String = ""
    ) : Parcelable {
        /**
         * Each read uses !!, so a null string at any of these positions throws while unparcelling.
         * The non-nullable fields keep writeToParcel from writing nulls.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(caption)
            parcel.writeString(type)
            parcel.writeString(uri)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ButtonInformation> {
            override fun createFromParcel(parcel: Parcel): ButtonInformation {
                return ButtonInformation(parcel)
            }

            override fun newArray(size: Int): Array<ButtonInformation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the int flag, where any nonzero value means true, then six strings, then the button
     * data, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ButtonInformation.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores 1 for true and 0 for false, decoded by the readInt() != 0 check in the Parcel
        // constructor.
        parcel.writeInt(if (canShare) 1 else 0)
        parcel.writeString(shareText)
        parcel.writeString(referralLink)
        parcel.writeString(referralCampaign)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(description)
        buttonInformation.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CanUserShareReferralData> {
        override fun createFromParcel(parcel: Parcel): CanUserShareReferralData {
            return CanUserShareReferralData(parcel)
        }

        override fun newArray(size: Int): Array<CanUserShareReferralData?> {
            return arrayOfNulls(size)
        }
    }
}
