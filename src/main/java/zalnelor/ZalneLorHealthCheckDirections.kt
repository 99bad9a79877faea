/*
 * Provides two argument-free NavDirections, one per action id, so the caller picks the next
 * destination; each call returns a fresh ActionOnlyNavDirections.
 */
package zalnelor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class ZalneLorHealthCheckDirections {

    companion object {

        fun toZalneLorIsUserRegistered(): NavDirections = ActionOnlyNavDirections(R.id.action_zalneLorHealthCheckFragment_to_zalneLorIsUserRegisteredFragment)

        fun toZalneLorNotAllowed(): NavDirections = ActionOnlyNavDirections(R.id.action_zalneLorHealthCheckFragment_to_zalneLorNotAllowedFragment)
    }
}
