/*
 * Bundles transaction entries, FAQ pairs and default APR and purchase values, and moves them
 * across an Android Parcel by hand. A Parcel carries no field names, so each writeToParcel and its
 * matching CREATOR.createFromParcel must walk the fields in the same order. Lists are written as a
 * count followed by each element. Nested types hand off to their own writer and creator, so
 * B3xUserApr and PublicApiAmountData must offer matching write and CREATOR pairs.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlinx.parcelize.parcelableCreator

/**
 * Only transactions is required; the FAQ list defaults to empty and both default blocks use their
 * no-argument constructors.
 */
data class B3XResources(
    val transactions: List<TransactionResources>,
    val aprFaqs: List<Faq> = emptyList(),
    val aprDefault: B3xUserApr = B3xUserApr(),
    val transactionsDefault: TransactionsDefault = TransactionsDefault()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<B3XResources> = object : Creator<B3XResources> {
            override fun createFromParcel(parcel: Parcel): B3XResources {
                // Reads the count that writeToParcel put first. A count of 0 gives an empty list
                // and skips the loop. For two transactions, the parcel holds 2 followed by four
                // strings for each entry.
                val transactionsSize = parcel.readInt()
                val transactions: MutableList<TransactionResources> = ArrayList(transactionsSize)
                for (index in 0 until transactionsSize) {
                    transactions.add(TransactionResources.CREATOR.createFromParcel(parcel))
                }
                val faqsSize = parcel.readInt()
                val faqs: MutableList<Faq> = ArrayList(faqsSize)
                for (index in 0 until faqsSize) {
                    faqs.add(Faq.CREATOR.createFromParcel(parcel))
                }
                // aprDefault must be read after the FAQ block and before transactionsDefault,
                // which is the same order writeToParcel uses.
                val aprDefault = B3xUserApr.CREATOR.createFromParcel(parcel)
                val transactionsDefault = TransactionsDefault.CREATOR.createFromParcel(parcel)
                return B3XResources(transactions, faqs, aprDefault, transactionsDefault)
            }

            override fun newArray(size: Int): Array<B3XResources?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Fixed order: transaction count, transactions, FAQ count, FAQs, aprDefault,
     * transactionsDefault. Changing this order without changing the creator shifts every later
     * read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(transactions.size)
        transactions.forEach { transaction ->
            transaction.writeToParcel(dest, flags)
        }
        dest.writeInt(aprFaqs.size)
        aprFaqs.forEach { faq ->
            faq.writeToParcel(dest, flags)
        }
        aprDefault.writeToParcel(dest, flags)
        transactionsDefault.writeToParcel(dest, flags)
    }

    data class TransactionResources(
        val id: String,
        val description: String,
        val icon: String,
        val signal: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Creator<TransactionResources> =
                object : Creator<TransactionResources> {
                    // Reads id, description, icon and signal in write order. The !! throws
                    // NullPointerException if readString returns null, for example on a misaligned
                    // or truncated parcel.
                    override fun createFromParcel(parcel: Parcel): TransactionResources =
                        TransactionResources(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!
                        )

                    override fun newArray(size: Int): Array<TransactionResources?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        /**
         * The string order here must stay identical to the constructor argument order in
         * createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(description)
            dest.writeString(icon)
            dest.writeString(signal)
        }
    }

    /**
     * Both strings default to empty. This lets an Faq be built with no arguments, and they are
     * still written as ordinary strings.
     */
    data class Faq(val question: String = "", val response: String = "") : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Creator<Faq> = object : Creator<Faq> {
                override fun createFromParcel(parcel: Parcel): Faq = Faq(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Faq?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(question)
            dest.writeString(response)
        }
    }

    /**
     * Wraps only a Purchase, so its parcel form is exactly the Purchase bytes with no count or
     * marker before them.
     */
    data class TransactionsDefault(val purchase: Purchase = Purchase()) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Creator<TransactionsDefault> =
                object : Creator<TransactionsDefault> {
                    override fun createFromParcel(parcel: Parcel): TransactionsDefault =
                        TransactionsDefault(Purchase.CREATOR.createFromParcel(parcel))

                    override fun newArray(size: Int): Array<TransactionsDefault?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            purchase.writeToParcel(dest, flags)
        }

        data class Purchase(
            val fee: PublicApiAmountData = PublicApiAmountData(),
            val minimum: PublicApiAmountData = PublicApiAmountData()
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Creator<Purchase> = object : Creator<Purchase> {
                    // parcelableCreator finds the CREATOR of PublicApiAmountData from its reified
                    // type. fee must be read before minimum to match writeToParcel.
                    override fun createFromParcel(input: Parcel): Purchase = Purchase(
                        fee = parcelableCreator<PublicApiAmountData>().createFromParcel(input),
                        minimum = parcelableCreator<PublicApiAmountData>().createFromParcel(input)
                    )

                    override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            /**
             * Writes both amounts back to back with no separator, so the reader relies on
             * PublicApiAmountData consuming exactly what it wrote.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                fee.writeToParcel(dest, flags)
                minimum.writeToParcel(dest, flags)
            }
        }
    }
}
