/*
 * Holds a support item list that Gson fills from JSON, and copies it into the shared SupportData
 * list. Each item maps the keys in its annotations and may nest child items through nodes. Items
 * are Parcelable, so the parcel constructor must read fields in the order writeToParcel writes
 * them.
 */
package com.dravono.bnext.architecture.models.remote

import android.os.Parcel
import android.os.Parcelable
import com.dravono.bnext.architecture.models.local.SupportData
import com.google.gson.annotations.SerializedName

class SupportResponse : BaseErrorResponse() {
    /**
     * Starts empty, so a body without a data key leaves SupportData.list empty after
     * populateSupportData.
     */
    @SerializedName("data")
    var data: ArrayList<SupportResponseData> = ArrayList()

    class SupportResponseData() : Parcelable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("text")
        var text: String? = null

        // These strings default to empty rather than null, so a missing key leaves them empty,
        // while an explicit JSON null still sets null.
        @SerializedName("icon")
        var icon: String? = ""

        @SerializedName("description")
        var description: String? = ""

        @SerializedName("button_web_url")
        var buttonWebUrl: String? = ""

        @SerializedName("button_web_label")
        var buttonWebLabel: String? = ""

        @SerializedName("button_deeplinking_url")
        var buttonDeeplinkingUrl: String? = ""

        @SerializedName("button_deeplinking_label")
        var buttonDeeplinkingLabel: String? = ""

        @SerializedName("add_yes_no_question")
        var addYesNoQuestion: Boolean? = false

        // Not written to or read from the parcel.
        @SerializedName("nodes")
        var nodes: ArrayList<SupportResponseData>? = null

        constructor(parcel: Parcel) : this() {
            id = parcel.readString()
            text = parcel.readString()
            icon = parcel.readString()
            description = parcel.readString()
            buttonWebUrl = parcel.readString()
            buttonWebLabel = parcel.readString()
            buttonDeeplinkingUrl = parcel.readString()
            buttonDeeplinkingLabel = parcel.readString()
            // readValue keeps null apart from false, and the as? cast gives null if the stored
            // value is not a Boolean.
            addYesNoQuestion = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A Parcel stores no field names, so changing this order without changing the
            // constructor's would swap fields.
            parcel.writeString(id)
            parcel.writeString(text)
            parcel.writeString(icon)
            parcel.writeString(description)
            parcel.writeString(buttonWebUrl)
            parcel.writeString(buttonWebLabel)
            parcel.writeString(buttonDeeplinkingUrl)
            parcel.writeString(buttonDeeplinkingLabel)
            parcel.writeValue(addYesNoQuestion)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SupportResponseData> {
            override fun createFromParcel(parcel: Parcel): SupportResponseData {
                return SupportResponseData(parcel)
            }

            override fun newArray(size: Int): Array<SupportResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Replaces rather than merges: the shared list is cleared first, so two calls leave one copy
     * of the items.
     */
    fun populateSupportData() {
        with(SupportData) {
            list.clear()
            // The qualified this takes this response's data, not a member of SupportData, the
            // receiver of with.
            list.addAll(this@SupportResponse.data)
        }
    }
}
