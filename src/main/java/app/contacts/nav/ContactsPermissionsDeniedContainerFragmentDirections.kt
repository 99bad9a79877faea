/*
 * Provides the single navigation action from the denied screen to the no-contacts screen. It
 * forwards flowName and type in a fresh Bundle and does not pass fetchContacts on.
 */
package app.contacts.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class ContactsPermissionsDeniedContainerFragmentDirections private constructor() {
    private data class ActionDeniedContainerToNoContactsContainer(
        val flowName: String = "",
        val type: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_denied_container_to_no_contacts_container

        /**
         * These are the same keys the container's no-contacts action writes, so both routes hand
         * the target screen identical arguments.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("flowName", this.flowName)
            result.putInt("type", this.type)
            return result
        }
    }

    companion object {
        fun toNoContactsContainer(flowName: String, type: Int): NavDirections =
            ActionDeniedContainerToNoContactsContainer(flowName, type)
    }
}
