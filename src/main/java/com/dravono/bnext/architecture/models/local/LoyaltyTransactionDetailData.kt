/*
 * Holds the details of one loyalty transaction and flattens them to an Android Parcel by hand. The
 * writeToParcel methods and the matching createFromParcel methods must handle the fields in
 * exactly the same order and types, or reading will shift onto the wrong values. The nested
 * Category is written inline with its own methods rather than as a separate parcelable.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable
import com.dravono.bnext.loyalty.enums.LoyaltyTransactionStatus
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class LoyaltyTransactionDetailData(
    val status: LoyaltyTransactionStatus = LoyaltyTransactionStatus.UNKNOWN,
    val cashback: PublicApiAmountData = PublicApiAmountData(),
    val cashbackAmountDays: Int = 0,
    val subtitle: String = "",
    val merchantName: String = "",
    val iconUrl: String = "",
    val category: Category = Category(),
    val dateTime: Date = Date(),
): Parcelable {

    data class Category(
        val iconUrl: String = "",
        val label: String = "",
    ): Parcelable {

        /**
         * True only when both fields are empty or whitespace, so one non-blank field makes the
         * category count as present.
         */
        fun isBlank(): Boolean{
            return iconUrl.isBlank() && label.isBlank()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(iconUrl)
                writeString(label)
            }
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up when it rebuilds a Parcelable.
         */
        companion object CREATOR: Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return parcel.run {
                    // Reads the two strings in the order writeToParcel wrote them; the !! throws
                    // if a null string comes back.
                    Category(readString()!!, readString()!!)
                }
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must stay in step with the constructor arguments in createFromParcel below,
     * since a Parcel keeps no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The status is stored by its enum name and rebuilt with valueOf, which throws
            // IllegalArgumentException on a name the enum lacks.
            writeString(status.name)
            // Cashback writes itself at this position and is read back by its own parcelable
            // creator, so both sides must agree on its layout.
            cashback.writeToParcel(this, flags)
            writeInt(cashbackAmountDays)
            writeString(subtitle)
            writeString(merchantName)
            writeString(iconUrl)
            category.writeToParcel(this, flags)
            // The Date goes in as a Serializable and is cast back to Date on reading.
            writeSerializable(dateTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyTransactionDetailData?> = object : Parcelable.Creator<LoyaltyTransactionDetailData?> {
            override fun createFromParcel(parcel: Parcel): LoyaltyTransactionDetailData {
                return parcel.run {
                    LoyaltyTransactionDetailData(
                        LoyaltyTransactionStatus.valueOf(readString()!!),
                        parcelableCreator<PublicApiAmountData>().createFromParcel(this),
                        readInt(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        Category.CREATOR.createFromParcel(this),
                        readSerializable() as Date
                    )
                }
            }

            override fun newArray(size: Int): Array<LoyaltyTransactionDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
