/*
 * Holds the loyalty offers data (categories, offers and one banner) and copies it in and out of an
 * Android Parcel by hand. The outer writeToParcel writes a count and then each category, a count
 * and then each offer, and then the banner. The outer CREATOR reads them back in that same order
 * through the nested CREATORs. Each offer carries its own category list in the same
 * count-then-items form. A Parcel stores no field names, so every reader must consume values in
 * exactly the order its writer produced them.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable
import com.dravono.bnext.loyalty.enums.LoyaltyOfferRelevance
import com.dravono.bnext.loyalty.enums.LoyaltyOfferTypes

data class LoyaltyOffersData(
    val categoryList: List<Category> = listOf(),
    val offers: List<LoyaltyOffer> = listOf(),
    val banner: Banner = Banner()
) : Parcelable {

    data class LoyaltyOffer(
        val id: String = "",
        val offerTitle: String = "",
        val offerSubtitle: String = "",
        val merchantName: String = "",
        val imageUrl: String = "",
        val iconUrl: String = "",
        val offerType: LoyaltyOfferTypes = LoyaltyOfferTypes.OTHER,
        var offerRelevance: LoyaltyOfferRelevance = LoyaltyOfferRelevance.NORMAL,
        val isConsumed: Boolean = false,
        val categories: List<Category> = listOf()
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LoyaltyOffer> =
                object : Parcelable.Creator<LoyaltyOffer> {
                    override fun createFromParcel(parcel: Parcel): LoyaltyOffer {
                        return LoyaltyOffer(
                            id = parcel.readString()!!,
                            offerTitle = parcel.readString()!!,
                            offerSubtitle = parcel.readString()!!,
                            merchantName = parcel.readString()!!,
                            imageUrl = parcel.readString()!!,
                            iconUrl = parcel.readString()!!,
                            offerType = LoyaltyOfferTypes.valueOf(
                                parcel.readString()!!
                            ),
                            offerRelevance = LoyaltyOfferRelevance.valueOf(
                                parcel.readString()!!
                            ),
                            isConsumed = parcel.readInt() != 0, // int to boolean
                            categories = List(parcel.readInt()) {
                                // Each call advances the shared parcel position past the two
                                // strings of one category.
                                Category.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<LoyaltyOffer?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(offerTitle)
            dest.writeString(offerSubtitle)
            dest.writeString(merchantName)
            dest.writeString(imageUrl)
            dest.writeString(iconUrl)
            dest.writeString(offerType.name)
            dest.writeString(offerRelevance.name)
            // Written as 1 or 0, and read back as true for any non-zero value.
            dest.writeInt(if (isConsumed) 1 else 0) // boolean to int
            // The count goes before the items so the reader knows how many categories to read
            // before the offer ends.
            dest.writeInt(categories.size)
            categories.forEach { it.writeToParcel(dest, flags) }
        }
    }

    /**
     * One category, written to the parcel as two strings: type first, then name.
     */
    data class Category(
        val categoryType: String = "",
        val categoryName: String = ""
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> =
                object : Parcelable.Creator<Category> {
                    override fun createFromParcel(parcel: Parcel): Category {
                        return Category(
                            categoryType = parcel.readString()!!,
                            categoryName = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<Category?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(categoryType)
            dest.writeString(categoryName)
        }
    }

    data class Banner(
        val iconUrl: String = "",
        val title: String = "",
        val description: String = "",
        val buttonCaption: String = "",
        val buttonDeeplink: String = ""
    ) : Parcelable {

        /**
         * True only when both title and description contain non-whitespace text. The icon, button
         * caption and deeplink are not checked. For example, title "Save" with description " "
         * gives false.
         */
        fun isNotBlank(): Boolean {
            return !(title.isBlank() || description.isBlank())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Banner> =
                object : Parcelable.Creator<Banner> {
                    // Reads five strings in the order writeToParcel wrote them: icon, title,
                    // description, caption, deeplink.
                    override fun createFromParcel(parcel: Parcel): Banner {
                        return Banner(
                            iconUrl = parcel.readString()!!,
                            title = parcel.readString()!!,
                            description = parcel.readString()!!,
                            buttonCaption = parcel.readString()!!,
                            buttonDeeplink = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Banner?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(iconUrl)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(buttonCaption)
            dest.writeString(buttonDeeplink)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyOffersData> =
            object : Parcelable.Creator<LoyaltyOffersData> {
                // Mirrors writeToParcel: category count, categories, offer count, offers, then the
                // banner.
                override fun createFromParcel(parcel: Parcel): LoyaltyOffersData {
                    return LoyaltyOffersData(
                        categoryList = List(parcel.readInt()) {
                            Category.CREATOR.createFromParcel(parcel)
                        },
                        offers = List(parcel.readInt()) {
                            LoyaltyOffer.CREATOR.createFromParcel(parcel)
                        },
                        banner = Banner.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<LoyaltyOffersData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryList.size)
        categoryList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(offers.size)
        offers.forEach { it.writeToParcel(dest, flags) }
        // Written last and without a count, because there is always exactly one banner.
        banner.writeToParcel(dest, flags)
    }
}
