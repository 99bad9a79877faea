/*
 * Reads the container screen's three navigation arguments back out of a Bundle. Any key that is
 * absent gets the same default the constructor declares: an empty flowName, fetchContacts true and
 * type 0.
 */
package app.contacts.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContactsPermissionsContainerFragmentArgs(
    val flowName: String = "",
    val fetchContacts: Boolean = true,
    val type: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactsPermissionsContainerFragmentArgs {
            // The class loader is set before any value is read, so the Bundle unparcels its
            // contents with this class's loader.
            bundle.classLoader = ContactsPermissionsContainerFragmentArgs::class.java.classLoader
            val __flowName: String?
            if (bundle.containsKey("flowName")) {
                __flowName = bundle.getString("flowName")
                // A key that is present but holds null is rejected here. Only a key that is
                // missing entirely falls back to the empty string.
                if (__flowName == null) {
                    throw IllegalArgumentException("Argument \"flowName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __flowName = ""
            }
            val __fetchContacts: Boolean
            if (bundle.containsKey("fetchContacts")) {
                __fetchContacts = bundle.getBoolean("fetchContacts")
            } else {
                __fetchContacts = true
            }
            val __type: Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                __type = 0
            }
            return ContactsPermissionsContainerFragmentArgs(__flowName, __fetchContacts, __type)
        }
    }
}
