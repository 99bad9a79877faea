/*
 * Holds the three string arguments of the card V3 detail screen and rebuilds them from a Bundle.
 * fromBundle reads the keys written by CardDetailsPasswordDirections and checks them in the order
 * cardName, cardImageUrl, cardMp. A missing key and a key mapped to null both throw
 * IllegalArgumentException, and the first failure stops the rest, so a returned instance never
 * holds null.
 */
package app.cards.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class DashboardCardV3DetailFragmentArgs(
    val cardName: String,
    val cardImageUrl: String,
    val cardMp: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DashboardCardV3DetailFragmentArgs {
            // Sets the class loader before any read so the Bundle unparcels its contents with this
            // app's classes.
            bundle.setClassLoader(DashboardCardV3DetailFragmentArgs::class.java.getClassLoader())
            val __cardName : String?
            if (bundle.containsKey("cardName")) {
                __cardName = bundle.getString("cardName")
                // Catches a key that is present but holds null, which containsKey alone does not
                // rule out.
                if (__cardName == null) {
                    throw IllegalArgumentException("Argument \"cardName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardName\" is missing and does not have an android:defaultValue")
            }

            val __cardImageUrl : String?
            if (bundle.containsKey("cardImageUrl")) {
                __cardImageUrl = bundle.getString("cardImageUrl")
                if (__cardImageUrl == null) {
                    throw IllegalArgumentException("Argument \"cardImageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardImageUrl\" is missing and does not have an android:defaultValue")
            }

            val __cardMp : String?
            if (bundle.containsKey("cardMp")) {
                __cardMp = bundle.getString("cardMp")
                if (__cardMp == null) {
                    throw IllegalArgumentException("Argument \"cardMp\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardMp\" is missing and does not have an android:defaultValue")
            }

            return DashboardCardV3DetailFragmentArgs(__cardName, __cardImageUrl, __cardMp)
        }
    }
}
