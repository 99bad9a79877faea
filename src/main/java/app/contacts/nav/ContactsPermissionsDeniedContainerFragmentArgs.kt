/*
 * Restores the denied screen's arguments from a navigation Bundle. Each missing key is defaulted
 * the same way the constructor does: flowName to empty, fetchContacts to true and type to 0.
 */
package app.contacts.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContactsPermissionsDeniedContainerFragmentArgs(
    val flowName: String = "",
    val fetchContacts: Boolean = true,
    val type: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactsPermissionsDeniedContainerFragmentArgs {
            bundle.classLoader =
                    ContactsPermissionsDeniedContainerFragmentArgs::class.java.classLoader
            val __flowName: String?
            if (bundle.containsKey("flowName")) {
                // getString returns null both for a stored null and for a value under this key
                // that is not a String. Either case ends in the exception below.
                __flowName = bundle.getString("flowName")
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
            // The container's denied action always writes all three keys. The defaults therefore
            // apply only when this screen is reached some other way.
            return ContactsPermissionsDeniedContainerFragmentArgs(__flowName, __fetchContacts,
                    __type)
        }
    }
}
