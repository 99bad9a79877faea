/*
 * Builds the two navigation actions that leave the permissions container. One goes to the denied
 * screen and carries flowName, fetchContacts and type; the other goes to the no-contacts screen
 * and carries only flowName and type. Callers get a NavDirections from the companion factories,
 * and each private data class pairs its action id with a Bundle that is built anew on every read
 * of arguments.
 */
package app.contacts.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class ContactsPermissionsContainerFragmentDirections private constructor() {
    private data class ActionContainerToDeniedContainerFragment(
        val flowName: String = "",
        val fetchContacts: Boolean = true,
        val type: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_container_to_denied_container_fragment

        /**
         * These keys match the ones read by
         * ContactsPermissionsDeniedContainerFragmentArgs.fromBundle, so the flow's values reach
         * the denied screen unchanged.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("flowName", this.flowName)
            result.putBoolean("fetchContacts", this.fetchContacts)
            result.putInt("type", this.type)
            return result
        }
    }

    private data class ActionContainerToNoContactsContainerFragment(
        val flowName: String = "",
        val type: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_container__to_no_contacts_container_Fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("flowName", this.flowName)
            result.putInt("type", this.type)
            return result
        }
    }

    companion object {
        fun toDeniedContainerFragment(
            flowName: String,
            fetchContacts: Boolean,
            type: Int
        ): NavDirections = ActionContainerToDeniedContainerFragment(flowName, fetchContacts, type)

        fun toNoContactsContainerFragment(flowName: String, type: Int): NavDirections =
            ActionContainerToNoContactsContainerFragment(flowName, type)
    }
}
