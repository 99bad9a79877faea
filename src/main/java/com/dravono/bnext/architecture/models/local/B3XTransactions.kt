/*
 * Carries one page of B3X transactions through an Android Parcel. The outer class and Transaction
 * write their fields by hand in a fixed order, and their CREATOR objects read the fields back in
 * that same order. Nested amounts, rewards and pagination are written by their own writeToParcel
 * and read back through parcelableCreator; Reward and Pagination get generated Parcelize code. A
 * field added, removed or reordered must change in both writer and reader, or every later read
 * shifts and misreads the parcel.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * Represents a paginated list of B3X transactions.
 */
data class B3XTransactions(
    val pagination: Pagination,
    val totalPages: Int,
    val totalSize: Int,
    val contentSize: Int,
    val content: List<Transaction>?,
) : Parcelable {

    /**
     * Represents a single transaction.
     */
    data class Transaction(
        val amount: PublicApiAmountData,
        val fiatAmount: PublicApiAmountData,
        val rate: PublicApiAmountData,
        val operationType: String,
        val reward: Reward,
        val status: String,
        val createdAt: String,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The order here is three amounts, operation type, reward, status and creation time, and
         * it must match createFromParcel below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            amount.writeToParcel(out, flags)
            fiatAmount.writeToParcel(out, flags)
            rate.writeToParcel(out, flags)
            out.writeString(operationType)
            reward.writeToParcel(out, flags)
            out.writeString(status)
            out.writeString(createdAt)
        }

        /**
         * Represents the reward associated with a transaction.
         */
        @Parcelize
        data class Reward(
            val valueApplied: PublicApiAmountData = PublicApiAmountData(),
        ) : Parcelable

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Transaction> {
                override fun createFromParcel(parcel: Parcel): Transaction {
                    // The readString()!! calls throw on a null string; writeToParcel only writes
                    // the non-null String fields, so its own parcels pass.
                    return Transaction(
                        amount = parcelableCreator<PublicApiAmountData>().createFromParcel(parcel),
                        fiatAmount = parcelableCreator<PublicApiAmountData>().createFromParcel(parcel),
                        rate = parcelableCreator<PublicApiAmountData>().createFromParcel(parcel),
                        operationType = parcel.readString()!!,
                        reward = parcelableCreator<Reward>().createFromParcel(parcel),
                        status = parcel.readString()!!,
                        createdAt = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Transaction?> {
                    return arrayOfNulls(size)
                }
            }

            const val OPERATION_TYPE_APR = "APR"
        }
    }

    /**
     * Contains pagination details for the list of transactions.
     */
    @Parcelize
    data class Pagination(
        val page: Int,
        val size: Int,
    ) : Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        pagination.writeToParcel(out, flags)
        out.writeInt(totalPages)
        out.writeInt(totalSize)
        out.writeInt(contentSize)
        // A leading flag tells a null list from an empty one: null writes only 0, while an empty
        // list writes 1 and then size 0.
        if (content == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(content.size)
            content.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<B3XTransactions> {
            override fun createFromParcel(parcel: Parcel): B3XTransactions {
                // Reads mirror writeToParcel: pagination, three Ints, then the optional content
                // list.
                val pagination = parcelableCreator<Pagination>().createFromParcel(parcel)
                val totalPages = parcel.readInt()
                val totalSize = parcel.readInt()
                val contentSize = parcel.readInt()
                // Example: a two-item list was written as 1, 2 and then two Transaction records,
                // so reading 1 and then 2 runs Transaction.CREATOR twice on the same parcel.
                val content = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    (0 until size).map { Transaction.CREATOR.createFromParcel(parcel) }
                }
                return B3XTransactions(pagination, totalPages, totalSize, contentSize, content)
            }

            override fun newArray(size: Int): Array<B3XTransactions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
