package app.navigation

import android.app.Activity
import android.content.Intent
import app.config.AppConstants
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite.InviteActivity
import extensions.put

/**
 * Simple utility to open the InviteActivity with a transition animation.
 */
object InviteLauncher {
    /**
     * Constant false. openInviteWithTransition adds the transition extra without checking this.
     */
    fun isTransitionEnabled(): Boolean = false

    /**
     * Open InviteActivity, annotating the intent so the target
     * activity can apply a horizontal transition.
     * @param activity Activity to open InviteActivity from (may be null)
     */
    fun openInviteWithTransition(activity: Activity?) {
        val intent = Intent(activity, InviteActivity::class.java)
        // This only marks the intent. Applying the horizontal transition depends on InviteActivity
        // reading this key.
        intent.put(AppConstants.TransitionArgName.TRANSITION_ANIMATION.value, AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE)
        activity?.startActivity(intent)
    }
}
