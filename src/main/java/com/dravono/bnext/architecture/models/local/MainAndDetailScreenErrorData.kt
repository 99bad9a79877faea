/*
 * Holds the content of a two-part error screen, a main screen and a detail screen, as a tree of
 * nullable values that Android can pass between components through a Parcel. Every class writes
 * its fields in writeToParcel in a fixed order, and its nested Creator reads them back in that
 * same order, so the two must be changed together. Strings are written directly, since
 * Parcel.writeString accepts null. Nullable child objects and the bullet list are preceded by an
 * int presence flag, where 0 means null. The outer class hands off to MainScreen and DetailScreen,
 * which in turn hand off to their link, button and bullet classes.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcel
import android.os.Parcelable

/**
 * Either screen may be null, and a null screen costs only its 0 flag in the parcel.
 */
class MainAndDetailScreenErrorData(
    val mainScreen: MainScreen?,
    val detailScreen: DetailScreen?
) : Parcelable {
    data class MainScreen(
        val image: String?,
        val title: String?,
        val description: String?,
        val linkInformation: MainScreenInformationLink?,
        val buttonInformation: MainScreenAcceptButton?
    ) : Parcelable {
        /**
         * Order on the wire is image, title, description, link block, then button block;
         * createFromParcel below depends on exactly this sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(image)
            out.writeString(title)
            out.writeString(description)
            // Nullable children are written as a 0/1 presence flag followed by their fields
            if (linkInformation == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                linkInformation.writeToParcel(out, flags)
            }
            if (buttonInformation == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                buttonInformation.writeToParcel(out, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<MainScreen> {
            override fun createFromParcel(parcel: Parcel): MainScreen {
                // Kotlin evaluates constructor arguments left to right, so the reads happen in the
                // written order. The link flag is tested with == 0 and the button flag with != 0,
                // but both treat any nonzero value as present.
                return MainScreen(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MainScreenInformationLink.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) MainScreenAcceptButton.CREATOR.createFromParcel(parcel) else null
                )
            }

            /**
             * Returns an empty typed array for Parcel to fill, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<MainScreen?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MainScreen> = Creator()
        }
    }

    /**
     * Written as three strings in declaration order with no presence flag of its own; the parent
     * writes the flag for it.
     */
    data class MainScreenInformationLink(
        val linkText: String?,
        val linkType: String?,
        val linkUri: String?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(linkText)
            out.writeString(linkType)
            out.writeString(linkUri)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<MainScreenInformationLink> {
            override fun createFromParcel(parcel: Parcel): MainScreenInformationLink {
                return MainScreenInformationLink(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MainScreenInformationLink?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MainScreenInformationLink> = Creator()
        }
    }

    /**
     * Has the same three-string layout as DetailScreenAcceptButton but is a separate type, so each
     * screen reads its own button class.
     */
    data class MainScreenAcceptButton(
        val buttonCaption: String?,
        val buttonType: String?,
        val buttonUri: String?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(buttonCaption)
            out.writeString(buttonType)
            out.writeString(buttonUri)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<MainScreenAcceptButton> {
            override fun createFromParcel(parcel: Parcel): MainScreenAcceptButton {
                return MainScreenAcceptButton(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MainScreenAcceptButton?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MainScreenAcceptButton> = Creator()
        }
    }

    /**
     * Unlike MainScreen, this carries no image or link and adds a variable-length list of bullets.
     */
    data class DetailScreen(
        val title: String?,
        val description: String?,
        val bullets: List<DetailScreenBulletsBulletPoint>?,
        val buttonInformation: DetailScreenAcceptButton?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(description)
            // Presence flag, then item count and each item's fields
            if (bullets == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Worked example: a list of two bullets writes 1, then 2, then one string per
                // bullet. An empty list writes 1, 0 and comes back as an empty list, not as null.
                out.writeInt(bullets.size)
                for (point in bullets) {
                    point.writeToParcel(out, flags)
                }
            }
            if (buttonInformation == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                buttonInformation.writeToParcel(out, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DetailScreen> {
            override fun createFromParcel(parcel: Parcel): DetailScreen {
                val title = parcel.readString()
                val description = parcel.readString()
                // Stays null only when the presence flag is 0, so the difference between null and
                // empty survives the round trip.
                val bullets: ArrayList<DetailScreenBulletsBulletPoint>?
                if (parcel.readInt() == 0) {
                    bullets = null
                } else {
                    val size = parcel.readInt()
                    bullets = ArrayList(size)
                    var i = 0
                    // Reads exactly size items, and each one consumes one string, which leaves the
                    // parcel positioned at the button flag.
                    while (i != size) {
                        bullets.add(DetailScreenBulletsBulletPoint.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                // The button is read after the bullets, matching the write order; reading it any
                // earlier would misread bullet strings as the flag.
                val button = if (parcel.readInt() != 0) DetailScreenAcceptButton.CREATOR.createFromParcel(parcel) else null
                return DetailScreen(title, description, bullets, button)
            }

            override fun newArray(size: Int): Array<DetailScreen?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetailScreen> = Creator()
        }
    }

    /**
     * Wraps a single nullable string so that bullets can be parcelled as objects inside the list.
     */
    data class DetailScreenBulletsBulletPoint(
        val bulletPoint: String?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(bulletPoint)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DetailScreenBulletsBulletPoint> {
            override fun createFromParcel(parcel: Parcel): DetailScreenBulletsBulletPoint {
                return DetailScreenBulletsBulletPoint(parcel.readString())
            }

            override fun newArray(size: Int): Array<DetailScreenBulletsBulletPoint?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetailScreenBulletsBulletPoint> = Creator()
        }
    }

    data class DetailScreenAcceptButton(
        val buttonCaption: String?,
        val buttonType: String?,
        val buttonUri: String?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(buttonCaption)
            out.writeString(buttonType)
            out.writeString(buttonUri)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DetailScreenAcceptButton> {
            override fun createFromParcel(parcel: Parcel): DetailScreenAcceptButton {
                return DetailScreenAcceptButton(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DetailScreenAcceptButton?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetailScreenAcceptButton> = Creator()
        }
    }

    /**
     * Worked example: a main screen with a null detail screen writes 1, then the main screen's
     * fields, then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (mainScreen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mainScreen.writeToParcel(out, flags)
        }
        if (detailScreen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            detailScreen.writeToParcel(out, flags)
        }
    }

    /**
     * Returns 0 because these objects hold only strings, lists and nested values, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MainAndDetailScreenErrorData> {
        override fun createFromParcel(parcel: Parcel): MainAndDetailScreenErrorData {
            // Each flag is read right before the object it guards, and left-to-right argument
            // evaluation keeps the main-screen block ahead of the detail-screen block, as in
            // writeToParcel.
            return MainAndDetailScreenErrorData(
                if (parcel.readInt() == 0) null else MainScreen.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) DetailScreen.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Allocates the array of nulls that Parcel uses when reading arrays of this type.
         */
        override fun newArray(size: Int): Array<MainAndDetailScreenErrorData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainAndDetailScreenErrorData> = Creator()
    }
}
