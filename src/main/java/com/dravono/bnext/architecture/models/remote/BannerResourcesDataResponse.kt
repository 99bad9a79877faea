/*
 * Parcelable model of a banner response with two optional sections, a banner list and a referral
 * label list, each nested down to entries of plain strings. Every nullable nested object or list
 * is written as an int flag (0 for null, 1 for present) followed by its content, and lists add
 * their size before their items. Each parcel constructor reads the values back in exactly the
 * order that the matching writeToParcel wrote them.
 */
package com.dravono.bnext.architecture.models.remote

import android.os.Parcel
import android.os.Parcelable

data class BannerResourcesDataResponse(
    val banner: Banner?,
    val referralLbl: ReferralLbl?
): Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the
         * Parcelable creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerResourcesDataResponse> {
            override fun createFromParcel(parcel: Parcel) = BannerResourcesDataResponse(parcel)
            // Per the Creator contract, newArray returns an array of the requested size with every
            // slot null.
            override fun newArray(size: Int) = arrayOfNulls<BannerResourcesDataResponse?>(size)
        }
    }

    /**
     * Reads the banner flag and banner content before the referral flag; swapping these would
     * misread every value that follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ReferralLbl.CREATOR.createFromParcel(parcel)
    )

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null banner and a referral label holding two entries write 0, then 1,
        // then 2, then each entry's two strings.
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        if (referralLbl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            referralLbl.writeToParcel(parcel, flags)
        }
    }

    /**
     * Parcels its list the same way as Banner: a presence flag, then the size, then each item.
     */
    data class ReferralLbl(
        val data: List<Data>?
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReferralLbl> {
                override fun createFromParcel(parcel: Parcel) = ReferralLbl(parcel)
                override fun newArray(size: Int) = arrayOfNulls<ReferralLbl?>(size)
            }
        }

        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else {
                // The count is only present when the flag was 1, so it must be read after the
                // flag.
                val count = parcel.readInt()
                // The count is used as the initial capacity, so the list does not have to grow
                // while it is filled.
                val data = ArrayList<Data>(count)
                for (i in 0 until count) {
                    data.add(Data.CREATOR.createFromParcel(parcel))
                }
                data
            }
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes after the flag, so an empty list writes 1 then 0 and reads back as
                // an empty list, not null.
                parcel.writeInt(data.size)
                for (item in data) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        data class Data(
            val icon: String?,
            val text: String?
        ): Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Data> {
                    override fun createFromParcel(parcel: Parcel) = Data(parcel)
                    override fun newArray(size: Int) = arrayOfNulls<Data?>(size)
                }
            }

            /**
             * Reads icon first and then text, matching the write order below.
             */
            constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Parcel.writeString accepts null and readString returns it, so these fields need no
             * presence flag.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(icon)
                parcel.writeString(text)
            }
        }
    }

    data class Banner(
        val data: List<BannerResourcesData>?
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Banner> {
                override fun createFromParcel(parcel: Parcel) = Banner(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Banner?>(size)
            }
        }

        /**
         * Reads the flag, then the count, then count entries, mirroring writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                val data = ArrayList<BannerResourcesData>(count)
                for (i in 0 until count) {
                    data.add(BannerResourcesData.CREATOR.createFromParcel(parcel))
                }
                data
            }
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(data.size)
                for (item in data) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        data class BannerResourcesData(
            val backgroundColor: String?,
            val code: String?,
            val deeplinkURL: String?,
            val description: String?,
            val descriptionColor: String?,
            val iconImage: String?,
            val linkColor: String?,
            val linkText: String?,
            val title: String?,
            val titleColor: String?
        ): Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<BannerResourcesData> {
                    override fun createFromParcel(parcel: Parcel) = BannerResourcesData(parcel)
                    override fun newArray(size: Int) = arrayOfNulls<BannerResourcesData?>(size)
                }
            }

            /**
             * Reads ten strings by position in the order the properties are declared; adding or
             * reordering a property means changing both this constructor and writeToParcel.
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
                parcel.readString()
            )

            override fun describeContents(): Int {
                return 0
            }

            /**
             * This write order must stay identical to the read order in the parcel constructor
             * above.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(backgroundColor)
                parcel.writeString(code)
                parcel.writeString(deeplinkURL)
                parcel.writeString(description)
                parcel.writeString(descriptionColor)
                parcel.writeString(iconImage)
                parcel.writeString(linkColor)
                parcel.writeString(linkText)
                parcel.writeString(title)
                parcel.writeString(titleColor)
            }
        }
    }
}
