/*
 * Carries four monetary amounts of a loyalty balance and parcels them by hand. writeToParcel
 * writes each PublicApiAmountData in declaration order, and the Parcel constructor reads them back
 * in that same order, so the two sequences must change together or values land in the wrong
 * properties.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LoyaltyBalanceData(
    val availablePayleadBalance: PublicApiAmountData = PublicApiAmountData(),
    val totalMonthlyBnextAmount: PublicApiAmountData = PublicApiAmountData(),
    val upgradeLevelAmount: PublicApiAmountData = PublicApiAmountData(),
    val downgradeLevelAmount: PublicApiAmountData = PublicApiAmountData()
) : Parcelable {
    /**
     * Each amount is read with its own creator, matching the direct writeToParcel calls below, so
     * no class name or null marker is expected in the parcel.
     */
    constructor(source: Parcel) : this(
        parcelableCreator<PublicApiAmountData>().createFromParcel(source),
        parcelableCreator<PublicApiAmountData>().createFromParcel(source),
        parcelableCreator<PublicApiAmountData>().createFromParcel(source),
        parcelableCreator<PublicApiAmountData>().createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        availablePayleadBalance.writeToParcel(dest, flags)
        totalMonthlyBnextAmount.writeToParcel(dest, flags)
        upgradeLevelAmount.writeToParcel(dest, flags)
        downgradeLevelAmount.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * Android looks up a static CREATOR field when unparcelling; JvmField exposes it as one
         * instead of a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyBalanceData> = object : Parcelable.Creator<LoyaltyBalanceData> {
            override fun createFromParcel(source: Parcel): LoyaltyBalanceData = LoyaltyBalanceData(source)
            override fun newArray(size: Int): Array<LoyaltyBalanceData?> = arrayOfNulls(size)
        }
    }
}
