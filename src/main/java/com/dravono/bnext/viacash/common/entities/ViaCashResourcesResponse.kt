/*
 * Holds a response tree, and Android's Parcelable support is written by hand for every node. The
 * tree has an info part (a list of FAQ entries plus a header), then top-up settings, then
 * withdrawal settings; each settings part has fee and limit data. Writing starts at the root's
 * writeToParcel, which calls each child's writeToParcel in a fixed order. The whole tree therefore
 * lands in one flat parcel stream, with no type tags and no length markers except the FAQ count.
 * Reading mirrors this: each CREATOR.createFromParcel calls its children's creators in the same
 * order, because Kotlin evaluates constructor arguments left to right. If a field's write order
 * changes and its reader does not, every later value in the stream is read misaligned.
 */
package com.dravono.bnext.viacash.common.entities

import android.os.Parcel
import android.os.Parcelable
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import kotlinx.parcelize.parcelableCreator

/**
 * Root of the tree. Its parcel layout is Info, then Topup, then Withdrawal. Each child is written
 * inline by its own writeToParcel rather than through writeParcelable, so no class name comes
 * before it.
 */
data class ViaCashResourcesResponse(
    val info: Info,
    val topup: Topup,
    val withdrawal: Withdrawal
) : Parcelable {

    data class Info(
        val faqs: List<Faq>,
        val header: Header
    ) : Parcelable {

        /**
         * Stored as two strings, answer first and then question. Both properties are non-null, so
         * writeString never writes null, and the readString()!! in the creator holds for data this
         * class wrote.
         */
        data class Faq(
            val answer: String,
            val question: String
        ) : Parcelable {
            /**
             * The companion is named CREATOR so that it compiles to the static CREATOR field that
             * Android's Parcelable lookup expects.
             */
            companion object CREATOR : Parcelable.Creator<Faq> {

                /**
                 * The first string read becomes answer and the second becomes question, which
                 * matches the order in writeToParcel.
                 */
                override fun createFromParcel(parcel: Parcel) = Faq(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<Faq?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                writeString(answer)
                writeString(question)
            }
        }

        /**
         * Has the same two-string layout as Faq (answer, then question) but is a separate type
         * with its own creator.
         */
        data class Header(
            val answer: String,
            val question: String
        ) : Parcelable {
            companion object CREATOR : Parcelable.Creator<Header> {

                override fun createFromParcel(parcel: Parcel) = Header(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<Header?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                writeString(answer)
                writeString(question)
            }
        }

        companion object CREATOR : Parcelable.Creator<Info> {

            override fun createFromParcel(parcel: Parcel): Info = parcel.run {
                // Reads the count that was written first, then that many Faq records, then the
                // Header. The this@run label is needed because inside apply the receiver is the
                // ArrayList, not the parcel. With a count of 0 the list stays empty and the Header
                // is read next.
                Info(ArrayList<Faq>().apply { repeat(readInt()) { add(Faq.createFromParcel(this@run)) } }, Header.createFromParcel(this@run))
            }

            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Example with two FAQs: int 2, answer1, question1, answer2, question2, then the header's
         * answer and question, seven values in all.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeInt(faqs.size)
            faqs.forEach { it.writeToParcel(this, flags) }
            header.writeToParcel(this, flags)
        }
    }

    data class Topup(
        val fee: Fee,
        val limits: Limits
    ) : Parcelable {

        /**
         * Layout: enabled as an int, minimumAmount inline, percentage as a double, then text as a
         * string.
         */
        data class Fee(
            val enabled: Boolean,
            val minimumAmount: PublicApiAmountData,
            val percentage: Double,
            val text: String
        ) : Parcelable {
            companion object CREATOR : Parcelable.Creator<Fee> {

                override fun createFromParcel(parcel: Parcel): Fee = parcel.run {
                    // Any non-zero int reads as true, although writeToParcel only writes 1 or 0.
                    // minimumAmount comes from the parcelize creator, which reads exactly what
                    // PublicApiAmountData.writeToParcel wrote, with no type header. Inside run,
                    // parcel and this are the same object.
                    Fee(parcel.readInt() != 0, parcelableCreator<PublicApiAmountData>().createFromParcel(this), readDouble(), readString()!!)
                }

                override fun newArray(size: Int): Array<Fee?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                // The Boolean is stored as an int: true becomes 1 and false becomes 0.
                writeInt(if (enabled) 1 else 0)
                minimumAmount.writeToParcel(this, flags)
                writeDouble(percentage)
                writeString(text)
            }
        }

        /**
         * Unlike Withdrawal.Limits, this type also carries number, so its parcel has one more int
         * (Daily.available) after Min. Neither Limits type can read the other's data.
         */
        data class Limits(
            val max: Max,
            val min: Min,
            val number: Number
        ) : Parcelable {
            companion object CREATOR : Parcelable.Creator<Limits> {

                override fun createFromParcel(parcel: Parcel): Limits = parcel.run {
                    // The read order is Max, Min, Number, the same order the writeToParcel below
                    // uses.
                    Limits(Max.createFromParcel(parcel), Min.createFromParcel(parcel), Number.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Limits?> = arrayOfNulls(size)
            }

            /**
             * Three amounts in a fixed order: daily, monthly, operation. The creator reads three
             * amounts by position, so reordering the constructor parameters would swap values
             * without any error.
             */
            data class Max(
                val daily: PublicApiAmountData,
                val monthly: PublicApiAmountData,
                val operation: PublicApiAmountData
            ) : Parcelable {
                companion object CREATOR : Parcelable.Creator<Max> {

                    override fun createFromParcel(parcel: Parcel): Max = parcel.run {
                        // The arguments are evaluated top to bottom, giving daily, monthly and
                        // operation in the order they were written.
                        Max(
                            parcelableCreator<PublicApiAmountData>().createFromParcel(parcel),
                            parcelableCreator<PublicApiAmountData>().createFromParcel(parcel),
                            parcelableCreator<PublicApiAmountData>().createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<Max?> = arrayOfNulls(size)
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                    daily.writeToParcel(this, flags)
                    monthly.writeToParcel(this, flags)
                    operation.writeToParcel(this, flags)
                }
            }

            /**
             * Writes a single amount, so its parcel segment is exactly what PublicApiAmountData
             * writes for one value.
             */
            data class Min(
                val operation: PublicApiAmountData
            ) : Parcelable {
                companion object CREATOR : Parcelable.Creator<Min> {

                    override fun createFromParcel(parcel: Parcel): Min = parcel.run {
                        Min(parcelableCreator<PublicApiAmountData>().createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<Min?> = arrayOfNulls(size)
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                    operation.writeToParcel(this, flags)
                }
            }

            /**
             * Its only content is Daily, so the whole segment is one int.
             */
            data class Number(
                val daily: Daily
            ) : Parcelable {
                companion object CREATOR : Parcelable.Creator<Number> {

                    override fun createFromParcel(parcel: Parcel): Number = parcel.run {
                        Number(Daily.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<Number?> = arrayOfNulls(size)
                }

                data class Daily(
                    val available: Int
                ) : Parcelable {
                    companion object CREATOR : Parcelable.Creator<Daily> {

                        override fun createFromParcel(parcel: Parcel): Daily = parcel.run {
                            // Reads back the single int that writeToParcel wrote. No range check
                            // is made, so a negative or zero value passes through as it is.
                            Daily(readInt())
                        }

                        override fun newArray(size: Int): Array<Daily?> = arrayOfNulls(size)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                        writeInt(available)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                    daily.writeToParcel(this, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                max.writeToParcel(this, flags)
                min.writeToParcel(this, flags)
                number.writeToParcel(this, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Topup> {

            /**
             * Reads Fee and then Limits, mirroring writeToParcel. The Fee's layout must be fully
             * read before the Limits data begins.
             */
            override fun createFromParcel(parcel: Parcel): Topup = parcel.run {
                Topup(Fee.createFromParcel(parcel), Limits.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Topup?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            fee.writeToParcel(this, flags)
            limits.writeToParcel(this, flags)
        }
    }

    /**
     * Has the same outer shape as Topup but uses its own nested types. Its Limits has no number,
     * so this segment ends after Min's amount.
     */
    data class Withdrawal(
        val fee: Fee,
        val limits: Limits
    ) : Parcelable {

        data class Fee(
            val enabled: Boolean,
            val minimumAmount: PublicApiAmountData,
            val percentage: Double,
            val text: String
        ) : Parcelable {
            companion object CREATOR : Parcelable.Creator<Fee> {

                override fun createFromParcel(parcel: Parcel): Fee = parcel.run {
                    // Decodes the same layout as Topup.Fee: an int flag where non-zero means true,
                    // an inline amount, a double and a string.
                    Fee(parcel.readInt() != 0, parcelableCreator<PublicApiAmountData>().createFromParcel(this), readDouble(), readString()!!)
                }

                override fun newArray(size: Int): Array<Fee?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                writeInt(if (enabled) 1 else 0)
                minimumAmount.writeToParcel(this, flags)
                writeDouble(percentage)
                writeString(text)
            }
        }

        data class Limits(
            val max: Max,
            val min: Min
        ) : Parcelable {
            companion object CREATOR : Parcelable.Creator<Limits> {

                override fun createFromParcel(parcel: Parcel): Limits = parcel.run {
                    // Reads only Max and Min, matching the two writes in writeToParcel. Adding a
                    // field to this class means adding it to both places in the same position.
                    Limits(Max.createFromParcel(parcel), Min.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Limits?> = arrayOfNulls(size)
            }

            data class Max(
                val daily: PublicApiAmountData,
                val monthly: PublicApiAmountData,
                val operation: PublicApiAmountData
            ) : Parcelable {
                companion object CREATOR : Parcelable.Creator<Max> {

                    override fun createFromParcel(parcel: Parcel): Max = parcel.run {
                        // Reads daily, monthly and operation in the order that writeToParcel below
                        // emits them.
                        Max(parcelableCreator<PublicApiAmountData>().createFromParcel(parcel), parcelableCreator<PublicApiAmountData>().createFromParcel(parcel), parcelableCreator<PublicApiAmountData>().createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<Max?> = arrayOfNulls(size)
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                    daily.writeToParcel(this, flags)
                    monthly.writeToParcel(this, flags)
                    operation.writeToParcel(this, flags)
                }
            }

            data class Min(
                val operation: PublicApiAmountData
            ) : Parcelable {
                companion object CREATOR : Parcelable.Creator<Min> {

                    override fun createFromParcel(parcel: Parcel): Min = parcel.run {
                        Min(parcelableCreator<PublicApiAmountData>().createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<Min?> = arrayOfNulls(size)
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                    operation.writeToParcel(this, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes Max and then Min only, so the withdrawal segment is one amount shorter than
             * it would be with a Number.
             */
            override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
                max.writeToParcel(this, flags)
                min.writeToParcel(this, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Withdrawal> {

            override fun createFromParcel(parcel: Parcel): Withdrawal = parcel.run {
                Withdrawal(Fee.createFromParcel(parcel), Limits.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Withdrawal?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            fee.writeToParcel(this, flags)
            limits.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ViaCashResourcesResponse> {

        /**
         * Rebuilds the whole tree from one parcel by consuming Info, Topup and Withdrawal in the
         * order writeToParcel produced them. A parcel written by any other layout will misread or
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): ViaCashResourcesResponse = parcel.run {
            ViaCashResourcesResponse(Info.createFromParcel(parcel), Topup.createFromParcel(parcel), Withdrawal.createFromParcel(parcel))
        }

        /**
         * Used for typed arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ViaCashResourcesResponse?> = arrayOfNulls(size)
    }

    /**
     * Every describeContents in this tree returns 0, so no node reports special contents such as
     * file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order defines the stream layout. The root creator depends on it, and so does every
     * nested reader after the first.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        info.writeToParcel(this, flags)
        topup.writeToParcel(this, flags)
        withdrawal.writeToParcel(this, flags)
    }
}
