/*
 * Holds the user's loyalty tier and its logo URL and parcels them as two strings in a fixed order.
 * The tier is written by enum name and rebuilt with LoyaltyTiers.valueOf, so reading fails on a
 * name the enum does not contain.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable
import com.dravono.bnext.loyalty.enums.LoyaltyTiers

data class LoyaltyUserData(
    val tierLogoUrl: String = "",
    val tier: LoyaltyTiers = LoyaltyTiers.UNKNOWN
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(tierLogoUrl)
            writeString(tier.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyUserData?> = object : Parcelable.Creator<LoyaltyUserData?> {
            override fun createFromParcel(parcel: Parcel): LoyaltyUserData {
                return parcel.run {
                    LoyaltyUserData(
                        readString()!!,
                        LoyaltyTiers.valueOf(readString()!!)
                    )
                }
            }

            override fun newArray(size: Int): Array<LoyaltyUserData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
