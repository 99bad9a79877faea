/*
 * Starts the help tools screen from the given activity with a plain intent that carries no extras
 * and no flags.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpToolsActivity

object HelpToolsNavigator {

    fun openHelpTools(activity: Activity) {
        val intent = Intent(activity, HelpToolsActivity::class.java)
        activity.startActivity(intent)
    }
}
