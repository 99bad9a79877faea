/*
 * Holds the Gson-mapped marketplace categories reply: an optional promo, segment, version and a
 * category list whose entries nest further categories as levels. Each category is Parcelable; the
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, and that shared
 * order is the whole parcel format. Error fields come from BaseErrorResponse.
 */
package com.dravono.bnext.architecture.models.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.core.os.ParcelCompat

class MarketplaceV2CategoriesResponse : BaseErrorResponse() {

    /**
     * Null when the reply has no data object, so callers reach categories through a null check.
     */
    @SerializedName("data")
    var data: MarketplaceV2CategoriesData? = null

    class MarketplaceV2CategoriesData {

        @SerializedName("promo")
        var promo: MarketplaceV2CategoriesCategory? = null

        @SerializedName("segment")
        var segment: String? = null

        /**
         * Defaults to an empty string, but Gson sets it to null when the JSON holds an explicit
         * null.
         */
        @SerializedName("version")
        var version: String? = ""

        /**
         * Starts empty, so an absent key leaves an empty list rather than null.
         */
        @SerializedName("categories")
        var categories: ArrayList<MarketplaceV2CategoriesCategory> = arrayListOf()

    }

    class MarketplaceV2CategoriesCategory() : Parcelable {

        @SerializedName("code")
        var code: String? = ""

        @SerializedName("icon_url")
        var iconUrl: String? = ""

        @SerializedName("title")
        var title: String? = ""

        @SerializedName("description")
        var description: String? = ""

        @SerializedName("type")
        var type: String? = ""

        @SerializedName("subtype")
        var subtype: String? = ""

        @SerializedName("levels_image")
        var levelsImage: String? = ""

        /**
         * Sub-categories of the same type, making a tree that is parcelled recursively through
         * CREATOR.
         */
        @SerializedName("levels")
        var levels: ArrayList<MarketplaceV2CategoriesCategory> = arrayListOf()

        @SerializedName("value")
        var value: String? = ""

        @SerializedName("product")
        var product: String? = ""

        @SerializedName("discount_type")
        var discountType: String? = ""

        @SerializedName("discount_amount_type")
        var discountAmountType: String? = ""

        @SerializedName("firebase_tag")
        var firebaseTag: String? = null

        @SerializedName("logo_url")
        var logoUrl: String? = null

        @SerializedName("image_url")
        var imageUrl: String? = null

        @SerializedName("discount_to")
        var discountTo: Boolean = false

        @SerializedName("discount_amount")
        var discountAmount: String? = null

        @SerializedName("firebase_click_tag")
        var firebaseClickTag: String? = null

        @SerializedName("firebase_arrive_tag")
        var firebaseArriveTag: String? = null

        @SerializedName("premium")
        var premium: Boolean = false

        /**
         * Rebuilds a category from a parcel written by writeToParcel; each read must sit at the
         * same position as its write, so a new field needs both calls at matching places.
         */
        constructor(parcel: Parcel) : this() {
            code = parcel.readString()
            iconUrl = parcel.readString()
            title = parcel.readString()
            description = parcel.readString()
            type = parcel.readString()
            levelsImage = parcel.readString()
            // readTypedList fills this fresh list, calling CREATOR per element, which runs this
            // constructor again; for example a category with two levels reads the count 2, then
            // both levels in full, before value.
            levels = arrayListOf<MarketplaceV2CategoriesCategory>().apply {
                parcel.readTypedList(this, CREATOR)
            }
            value = parcel.readString()
            product = parcel.readString()
            firebaseTag = parcel.readString()
            subtype = parcel.readString()
            logoUrl = parcel.readString()
            imageUrl = parcel.readString()
            // Booleans use the ParcelCompat read and write pair at matching positions. Reading
            // one with a different call would shift every later field.
            discountTo = ParcelCompat.readBoolean(parcel)
            discountType = parcel.readString()
            discountAmountType = parcel.readString()
            discountAmount = parcel.readString()
            firebaseClickTag = parcel.readString()
            firebaseArriveTag = parcel.readString()
            premium = ParcelCompat.readBoolean(parcel)
        }

        /**
         * subtype is written after firebaseTag, not next to type, and the constructor reads it at
         * that same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(iconUrl)
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeString(type)
            parcel.writeString(levelsImage)
            // Writes the list size, then each level through its own writeToParcel.
            parcel.writeTypedList(levels)
            parcel.writeString(value)
            parcel.writeString(product)
            parcel.writeString(firebaseTag)
            parcel.writeString(subtype)
            parcel.writeString(logoUrl)
            parcel.writeString(imageUrl)
            ParcelCompat.writeBoolean(parcel, discountTo)
            parcel.writeString(discountType)
            parcel.writeString(discountAmountType)
            parcel.writeString(discountAmount)
            parcel.writeString(firebaseClickTag)
            parcel.writeString(firebaseArriveTag)
            ParcelCompat.writeBoolean(parcel, premium)
        }

        /**
         * Nothing written is a file descriptor, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the platform finds the required creator field; the constructor above
         * also hands it to readTypedList.
         */
        companion object CREATOR : Parcelable.Creator<MarketplaceV2CategoriesCategory> {
            override fun createFromParcel(parcel: Parcel): MarketplaceV2CategoriesCategory {
                return MarketplaceV2CategoriesCategory(parcel)
            }

            override fun newArray(size: Int): Array<MarketplaceV2CategoriesCategory?> {
                return arrayOfNulls(size)
            }
        }
    }


}
