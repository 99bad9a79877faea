/*
 * Carries a token balance, a fiat balance and a rate given as a from and a to amount, and parcels
 * all three by hand. Each nullable field is written as a presence int, 0 for null and 1 otherwise,
 * and the object's own parcel data follows only when the int is 1. The creators read each int and
 * call the matching creator only when it is nonzero. The nested rate type repeats this scheme for
 * its two amounts, and the outer writer delegates to it, so in each Creator the read order must
 * match the write order exactly.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ICOPosition(
    val tokenBalance: PublicApiAmountData?,
    val fiatBalance: PublicApiAmountData?,
    val rate: ICOPositionRate?
) : Parcelable {

    data class ICOPositionRate(
        val from: PublicApiAmountData?,
        val to: PublicApiAmountData?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ICOPositionRate> = Creator()
        }

        class Creator : Parcelable.Creator<ICOPositionRate> {
            /**
             * parcelableCreator looks up the CREATOR of PublicApiAmountData, so each amount is
             * read back in the format its own writeToParcel produced.
             */
            override fun createFromParcel(parcel: Parcel) = ICOPositionRate(
                parcel.readInt().let { if (it == 0) null else parcelableCreator<PublicApiAmountData>().createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcelableCreator<PublicApiAmountData>().createFromParcel(parcel) },
            )

            override fun newArray(size: Int): Array<ICOPositionRate?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            from.also {
                out.writeInt(if (it == null) 0 else 1)
                it?.writeToParcel(out, flags)
            }
            to.also {
                out.writeInt(if (it == null) 0 else 1)
                it?.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ICOPosition> {
        override fun createFromParcel(parcel: Parcel) = ICOPosition(
            parcel.readInt().let {if(it == 0)null else parcelableCreator<PublicApiAmountData>().createFromParcel(parcel)},
            parcel.readInt().let {if(it == 0)null else parcelableCreator<PublicApiAmountData>().createFromParcel(parcel)},
            parcel.readInt().let {if(it == 0)null else ICOPositionRate.CREATOR.createFromParcel(parcel)},
            )

        override fun newArray(size: Int): Array<ICOPosition?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a position with only tokenBalance set writes 1, then the amount's data, then 0 and
     * 0; reading that back yields the amount followed by two nulls.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        tokenBalance.also {
            out.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(out, flags)
        }
        fiatBalance.also {
            out.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(out, flags)
        }
        rate.also {
            out.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICOPosition> = Creator()
    }
}
