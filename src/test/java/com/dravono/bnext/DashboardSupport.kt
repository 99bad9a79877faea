package com.dravono.bnext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.navigation.PreferencesHelper
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.DashboardMoreActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsPersonalDataActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The signed-in user's ways into jobs: the dashboard's views, rows and sheets, and links the launcher opens. */
object DashboardSupport {

    /** The dashboard on its first tab (the loyalty tab counts as visited, so it doesn't open first). */
    fun open(): DashboardActivity {
        PreferencesHelper.putValue("DASHBOARD_SCREEN_LOYALTY_TAB_CLICKED_TAG", true)
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    /** Starts the screen the intent names, which must be T. */
    inline fun <reified T : Activity> start(intent: Intent): T {
        check(intent.component?.className == T::class.java.name) { "started ${intent.component?.className}, not ${T::class.java.simpleName}" }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Taps the shown view with this id and returns the screen it starts. */
    fun tap(from: Activity, id: Int): Intent {
        check(JobSupport.idleUntil { from.findViewById<View>(id)?.isShown == true }) { "no shown view ${from.resources.getResourceEntryName(id)}" }
        from.findViewById<View>(id).performClick()
        return EntrySupport.started(from, 15000)
    }

    /** Dashboard, profile action, then the "more" menu's row showing this text: the screen that row starts. */
    fun fromMoreMenu(label: Int): Intent {
        val more = Robolectric.buildActivity(DashboardMoreActivity::class.java, tap(open(), R.id.dashboard_action_user_profile)).setup().get()
        return tapText(more, more.getString(label))
    }

    /** Dashboard, send button, then the payments sheet's row showing this text: the screen that row starts. */
    fun fromPaymentsSheet(label: Int): Intent {
        val dashboard = open()
        dashboard.findViewById<View>(R.id.send_option).performClick()
        return tapText(dashboard, dashboard.getString(label))
    }

    /** More menu, personal data, its delete-account row, then the warning sheet's delete button: the account-closing flow. */
    fun fromDeleteAccountSheet(): SettingsDeleteAccountNavHostActivity {
        val personal = start<SettingsPersonalDataActivity>(fromMoreMenu(R.string.fragment_dashboard_more_v2_personal_data_title))
        return start(tapText(personal, personal.getString(R.string.fragment_settings_delete_account_warning_modal_sheet_title_text),
            personal.getString(R.string.fragment_settings_delete_account_warning_modal_sheet_delete_button_caption)))
    }

    /** Taps in turn the shown rows or buttons with these texts (in an open sheet first) and returns the screen the last starts. */
    fun tapText(from: FragmentActivity, vararg texts: String): Intent {
        for (text in texts) {
            fun row() = (from.supportFragmentManager.all().mapNotNull { it.view } + from.window.decorView).firstNotNullOfOrNull { rowWith(it, text) }
            check(JobSupport.idleUntil { row() != null }) { "no row $text" }
            row()!!.performClick()
        }
        return EntrySupport.started(from, 15000)
    }

    /**
     * The launcher opened with this bnext:// link (as from outside the app): the screen T it starts. Waits until the
     * launcher has also routed (its clear-task start), so that no later start of the launcher's is left queued.
     */
    inline fun <reified T : Activity> fromLink(link: String): T {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        var to: Intent? = null
        var routed = false
        check(JobSupport.idleUntil {
            generateSequence { shadowOf(splash).nextStartedActivity }.forEach {
                if (it.component?.className == T::class.java.name) to = to ?: it
                else if (it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) routed = true
            }
            to != null && routed
        }) { "$link started no ${T::class.java.simpleName}" }
        return start(to!!)
    }

    private fun FragmentManager.all(): List<androidx.fragment.app.Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The nearest clickable ancestor of a shown text. */
    private fun rowWith(root: View, text: String): View? = (root as? ViewGroup)?.descendants
        ?.filter { it is TextView && it.isShown && it.text.toString() == text }
        ?.firstNotNullOfOrNull { generateSequence(it) { v -> v.parent as? View }.firstOrNull(View::hasOnClickListeners) }
}
