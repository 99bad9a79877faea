/*
 * Holds the navigation arguments for the verify alert fragment: a single boolean dataAlert that
 * defaults to false. fromBundle reads it from a Bundle and falls back to false when the key is
 * absent.
 */
package app.register.verify

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewRegisterVerifyAlertFragmentArgs(

    val dataAlert: Boolean = false

) : NavArgs {


    companion object {

        @JvmStatic
        public fun fromBundle(bundle: Bundle): NewRegisterVerifyAlertFragmentArgs {
            // Set before any read so the bundle unpacks with this class's loader.
            bundle.classLoader = NewRegisterVerifyAlertFragmentArgs::class.java.classLoader

            val __dataAlert = bundle.containsKey("dataAlert")
            val dataAlert: Boolean
            if (__dataAlert) {
                dataAlert = bundle.getBoolean("dataAlert")
            } else {
                dataAlert = false
            }

            return NewRegisterVerifyAlertFragmentArgs(
                dataAlert = dataAlert)
        }
    }


}
