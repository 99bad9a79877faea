/*
 * Flattens a small set of nested, read-only text data into an Android Parcel and rebuilds it from
 * one. The top-level object writes its title and then hands the same Parcel to its three sections
 * in a fixed order. Each section writes its own strings, then an item count, then each item in
 * place. Each matching CREATOR reads the same fields back in the same order. Because nothing marks
 * where one field ends and the next begins, any change to a write sequence must be made to its
 * reader as well.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable

data class CollectorResourcesData(
    val title: String = "",
    val fees: Fees = Fees(),
    val exemptions: Exemptions = Exemptions(),
    val faqs: Faqs = Faqs()
) : Parcelable {

    /**
     * Only the top title is checked, so a default instance gives false even if its sections hold
     * items.
     */
    val isNotBlank: Boolean
        get() = title.isNotBlank()

    data class Fees(
        val title: String = "",
        val items: List<Item> = listOf(),
        val helpBlock: String = ""
    ) : Parcelable {
        data class Item(
            val amount: String = "",
            val detail: String = ""
        ) : Parcelable {
            /**
             * The two strings are written bare, with no field marker, so createFromParcel below
             * must read them in exactly this order.
             */
            override fun writeToParcel(p: Parcel, flags: Int) {
                p.writeString(amount)
                p.writeString(detail)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Item> {
                /**
                 * Kotlin evaluates constructor arguments left to right, so the first readString
                 * fills amount and the second fills detail; the !! makes a null string throw
                 * instead of producing an Item.
                 */
                override fun createFromParcel(parcel: Parcel): Item =
                    Item(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(p: Parcel, flags: Int) {
            p.writeString(title)
            // Item count followed by each item
            p.writeInt(items.size)
            // Items are written inline through their own writeToParcel rather than
            // writeParcelable, so no class name is recorded and the reader has to call
            // Item.CREATOR itself.
            items.forEach { it.writeToParcel(p, flags) }
            p.writeString(helpBlock)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Fees> {
            override fun createFromParcel(parcel: Parcel): Fees {
                val title = parcel.readString()
                // The count read here decides how many items follow; with 0, repeat runs no times
                // and an empty list is returned before helpBlock is read.
                val size = parcel.readInt()
                val items = ArrayList<Item>(size)
                repeat(size) { items.add(Item.CREATOR.createFromParcel(parcel)) }
                val helpBlock = parcel.readString()
                return Fees(title!!, items, helpBlock!!)
            }
            override fun newArray(size: Int): Array<Fees?> = arrayOfNulls(size)
        }
    }

    data class Exemptions(
        val title: String = "",
        val description: String = "",
        val items: List<Item> = listOf(),
        val helpBlock: String = ""
    ) : Parcelable {
        data class Item(
            val name: String = "",
            val detail: String = ""
        ) : Parcelable {
            /**
             * The layout matches Fees.Item (two strings), but the field order name then detail is
             * what the reader at 81 relies on.
             */
            override fun writeToParcel(p: Parcel, flags: Int) {
                p.writeString(name)
                p.writeString(detail)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item =
                    Item(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(p: Parcel, flags: Int) {
            p.writeString(title)
            // Description sits between title and the item count, so the reader must take two
            // strings before readInt or the count will be misread.
            p.writeString(description)
            // Item count followed by each item
            p.writeInt(items.size)
            items.forEach { it.writeToParcel(p, flags) }
            p.writeString(helpBlock)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Exemptions> {
            override fun createFromParcel(parcel: Parcel): Exemptions {
                val title = parcel.readString()
                val description = parcel.readString()
                val size = parcel.readInt()
                val items = ArrayList<Item>(size)
                repeat(size) { items.add(Item.CREATOR.createFromParcel(parcel)) }
                val helpBlock = parcel.readString()
                return Exemptions(title!!, description!!, items, helpBlock!!)
            }
            override fun newArray(size: Int): Array<Exemptions?> = arrayOfNulls(size)
        }
    }

    data class Faqs(
        val title: String = "",
        val items: List<Item> = listOf()
    ) : Parcelable {
        data class Item(
            val question: String = "",
            val response: String = ""
        ) : Parcelable {
            override fun writeToParcel(p: Parcel, flags: Int) {
                p.writeString(question)
                p.writeString(response)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item =
                    Item(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }

        /**
         * No helpBlock is written here, so this section ends right after its last item, and the
         * reader stops there too.
         */
        override fun writeToParcel(p: Parcel, flags: Int) {
            p.writeString(title)
            // Item count followed by each item
            p.writeInt(items.size)
            items.forEach { it.writeToParcel(p, flags) }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Faqs> {
            override fun createFromParcel(parcel: Parcel): Faqs {
                val title = parcel.readString()
                val size = parcel.readInt()
                val items = ArrayList<Item>(size)
                repeat(size) { items.add(Item.CREATOR.createFromParcel(parcel)) }
                return Faqs(title!!, items)
            }
            override fun newArray(size: Int): Array<Faqs?> = arrayOfNulls(size)
        }
    }

    /**
     * For example, a single fee item and empty exemptions and faqs lay out as: title, fees title,
     * 1, amount, detail, fees helpBlock, exemptions title, description, 0, exemptions helpBlock,
     * faqs title, 0.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(title)
        fees.writeToParcel(p, flags)
        exemptions.writeToParcel(p, flags)
        faqs.writeToParcel(p, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CollectorResourcesData> {
        /**
         * Each nested CREATOR consumes exactly its own fields and leaves the Parcel positioned at
         * the next section, so the call order here must match the write order above.
         */
        override fun createFromParcel(parcel: Parcel): CollectorResourcesData = CollectorResourcesData(
            parcel.readString()!!,
            Fees.CREATOR.createFromParcel(parcel),
            Exemptions.CREATOR.createFromParcel(parcel),
            Faqs.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<CollectorResourcesData?> = arrayOfNulls(size)
    }
}
