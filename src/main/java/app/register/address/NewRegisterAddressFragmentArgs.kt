/*
 * Holds the editAction navigation argument and rebuilds it from a Bundle.
 */
package app.register.address

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewRegisterAddressFragmentArgs(
    val editAction: Boolean = false,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NewRegisterAddressFragmentArgs {
            bundle.classLoader = NewRegisterAddressFragmentArgs::class.java.classLoader
            val __editAction : Boolean
            // A bundle without the editAction key yields false, matching the constructor default,
            // so an empty Bundle gives editAction = false.
            if (bundle.containsKey("editAction")) {
                __editAction = bundle.getBoolean("editAction")
            } else {
                __editAction = false
            }
            return NewRegisterAddressFragmentArgs(__editAction)
        }
    }
}
