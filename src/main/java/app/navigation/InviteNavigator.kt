package app.navigation

import android.app.Activity
import android.content.Intent
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite.InviteActivity

/**
 * Simple navigator to open the Invite feature. Encapsulates creation of the intent so that
 * call-sites can delegate navigation to a single place.
 */
class InviteNavigator {
    /**
     * Builds a plain intent with no extras, unlike InviteLauncher, which adds a transition extra.
     */
    companion object {
        fun openInvite(activity: Activity?) {
            val intent = Intent(activity, InviteActivity::class.java)
            activity?.startActivity(intent)
        }
    }
}
