/*
 * Exposes one generated navigation action id so callers can navigate without referencing R
 * directly.
 */
package app.navigation

import com.dravono.bnext.R

object DeleteAccountNavigation {
    fun getNavigateToCancelReasonsActionId(): Int {
        return R.id.action_settingsDeleteAccountVerifyPasswordFragment_to_settingsDeleteAccountCancelReasonsFragment
    }
}
