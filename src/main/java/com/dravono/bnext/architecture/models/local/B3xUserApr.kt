/*
 * Models a movement and a total amount as a tree of nested Parcelable classes, each with its own
 * hand-written Creator. Writing runs depth-first: B3xUserApr writes its Movement, which writes its
 * value and then its Reward, and only then is the total written. Each createFromParcel reads its
 * children in exactly that order, handing nested parts to their CREATOR objects, so the write and
 * read sequences must change together.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class B3xUserApr(val movement: Movement = Movement(),
                      val total: PublicApiAmountData = PublicApiAmountData()) : Parcelable {

    /**
     * Movement must be written before total, because Creator reads them in that sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        movement.writeToParcel(parcel, flags)
        total.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    data class Movement(val value: PublicApiAmountData = PublicApiAmountData(),
                        val reward: Reward = Reward()) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            value.writeToParcel(parcel, flags)
            reward.writeToParcel(parcel, flags)
        }

        override fun describeContents() = 0

        data class Reward(val valueApplied: PublicApiAmountData = PublicApiAmountData(),
                          val type: String = "") : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                valueApplied.writeToParcel(parcel, flags)
                // Because type is non-null here, the reader's !! holds for any parcel that this
                // class wrote.
                parcel.writeString(type)
            }

            override fun describeContents() = 0

            class Creator : Parcelable.Creator<Reward> {
                override fun createFromParcel(parcel: Parcel) = Reward(
                    parcelableCreator<PublicApiAmountData>().createFromParcel(parcel),
                    parcel.readString()!!
                )
                override fun newArray(size: Int) = arrayOfNulls<Reward>(size)
            }

            companion object {

                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<Reward> = Creator()
            }
        }

        class Creator : Parcelable.Creator<Movement> {
            /**
             * Reward is read through its CREATOR right after the value amount, matching the order
             * in Movement.writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = Movement(
                parcelableCreator<PublicApiAmountData>().createFromParcel(parcel),
                Reward.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<Movement>(size)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Movement> = Creator()
        }
    }

    class Creator : Parcelable.Creator<B3xUserApr> {
        /**
         * Consumes the Movement (its value, then the reward amount and type) before the total.
         */
        override fun createFromParcel(parcel: Parcel) = B3xUserApr(
            Movement.CREATOR.createFromParcel(parcel),
            parcelableCreator<PublicApiAmountData>().createFromParcel(parcel)
        )
        override fun newArray(size: Int) = arrayOfNulls<B3xUserApr>(size)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<B3xUserApr> = Creator()
    }
}
