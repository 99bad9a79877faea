package app.navigation

import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity

/**
 * Utility helper for handling the back stack of an activity.
 */
object BackStackHelper {
    /**
     * Determines whether the activity's back stack has entries.
     *
     * @param activity Activity.
     */
    fun hasBackStack(activity: BaseViewModelActivity<*>): Boolean {
        // Counts fragment back stack entries, not activities in the task.
        val count = activity.supportFragmentManager.backStackEntryCount
        return count > 0
    }

    /**
     * Pops the back stack of the activity.
     *
     * @param activity Activity.
     */
    fun popBackStack(activity: BaseViewModelActivity<*>) {
        // Runs synchronously. Its result (false when nothing was popped) is discarded.
        activity.supportFragmentManager.popBackStackImmediate()
    }
}
