package navigation

import android.app.Activity
import android.content.Intent
import app.config.AppConstants.TransitionArgName
import app.config.AppConstants.TransitionType

/** Applies the animation an activity change is marked with (fade, vertical or horizontal). */
object ActivityTransitions {

    /** Animates the start of the activity the intent opens, by the transition the intent carries. */
    @JvmStatic
    fun applyStartAnimation(activity: Activity, intent: Intent) {
        @Suppress("DEPRECATION")
        val type = intent.getSerializableExtra(TransitionArgName.TRANSITION_ANIMATION.value) as? TransitionType ?: return
        overrideTransition(activity, type, true)
    }

    /**
     * Overrides the pending activity animation: [entering] true animates a screen coming in,
     * false a screen going away.
     */
    @JvmStatic
    fun overrideTransition(activity: Activity, type: TransitionType, entering: Boolean) {
        val (enter, exit) = when (type) {
            TransitionType.TRANSITION_FADE_VALUE -> android.R.anim.fade_in to android.R.anim.fade_out
            TransitionType.TRANSITION_HORIZONTAL_VALUE ->
                if (entering) android.R.anim.slide_in_left to android.R.anim.fade_out
                else android.R.anim.fade_in to android.R.anim.slide_out_right
            TransitionType.TRANSITION_VERTICAL_VALUE -> 0 to 0
        }
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(enter, exit)
    }
}
