/*
 * Holds the content of one help and support entry and copies it into an Android Parcel and back by
 * hand. writeToParcel writes the nine strings in declaration order, then the nullable flag as a
 * presence int followed by its value. Creator.createFromParcel reads that same sequence in the
 * same order, so adding, removing or reordering a field means changing both sides together.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable

data class HelpSupportDescriptionData(
    var id: String? = "",
    var initialCategoryTitle: String? = "",
    var text: String? = "",
    var icon: String? = "",
    var description: String? = "",
    var buttonWebUrl: String? = "",
    var buttonWebLabel: String? = "",
    var buttonDeeplinkingUrl: String? = "",
    var buttonDeeplinkingLabel: String? = "",
    var addYesNoQuestion: Boolean? = false,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpSupportDescriptionData> = Creator()
    }

    class Creator : Parcelable.Creator<HelpSupportDescriptionData> {
        override fun createFromParcel(parcel: Parcel) = HelpSupportDescriptionData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // presence flag first, the value follows only when it is set
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<HelpSupportDescriptionData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(initialCategoryTitle)
        out.writeString(text)
        out.writeString(icon)
        out.writeString(description)
        out.writeString(buttonWebUrl)
        out.writeString(buttonWebLabel)
        out.writeString(buttonDeeplinkingUrl)
        out.writeString(buttonDeeplinkingLabel)
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes a single 0;
        // createFromParcel reads the second int only after a nonzero first one.
        addYesNoQuestion.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
