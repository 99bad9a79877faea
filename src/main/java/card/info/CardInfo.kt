/*
 * Holds a card's text fields and converts them to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order. Each of the two nullable Int
 * fields is preceded by a 0/1 presence flag because a Parcel has no null Int, while the nullable
 * Strings go through writeString directly.
 */
package card.info

import android.os.Parcel
import android.os.Parcelable

data class CardInfo(
    val title: String,
    val description: String,
    val badgeCount: Int? = null,
    val subtitle: String? = null,
    val secondaryCount: Int? = null,
    val actionLabel: String? = null,
    val actionUrl: String? = null,
    val caption: String? = null,
    val footnote: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // Flag 0 means absent. A badgeCount of 5 writes 1 then 5, while null writes only 0, so the
        // reader takes one or two ints depending on the flag.
        if (badgeCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badgeCount)
        }
        out.writeString(subtitle)
        if (secondaryCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(secondaryCount)
        }
        out.writeString(actionLabel)
        out.writeString(actionUrl)
        out.writeString(caption)
        out.writeString(footnote)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfo> = object : Parcelable.Creator<CardInfo> {
            // Reads in exactly the write order. The two non-null asserts throw if title or
            // description come back null, and each flag read decides whether a following int is
            // read.
            override fun createFromParcel(parcel: Parcel): CardInfo = CardInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<CardInfo?> = arrayOfNulls(size)
        }
    }
}
