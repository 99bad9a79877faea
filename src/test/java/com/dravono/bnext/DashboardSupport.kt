package com.dravono.bnext

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.FragmentManager
import app.navigation.PreferencesHelper
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.DashboardMoreActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payments.DashboardPaymentsTransfersFragment

/** The signed-in user's ways from the dashboard into other jobs: the toolbar's profile action and the send button's sheet. */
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

    /** Taps the dashboard view with this id and returns the screen it starts. */
    fun tap(dashboard: DashboardActivity, id: Int): Intent {
        check(JobSupport.idleUntil { dashboard.findViewById<View>(id)?.isShown == true }) { "no shown view ${dashboard.resources.getResourceEntryName(id)}" }
        dashboard.findViewById<View>(id).performClick()
        return started(dashboard)
    }

    /** Dashboard, profile action, then the "more" menu's row showing this text: the screen that row starts. */
    fun fromMoreMenu(label: Int): Intent {
        val more = Robolectric.buildActivity(DashboardMoreActivity::class.java, tap(open(), R.id.dashboard_action_user_profile)).setup().get()
        val text = more.getString(label)
        check(JobSupport.idleUntil { rowWith(more.window.decorView, text) != null }) { "no row $text in the more menu" }
        rowWith(more.window.decorView, text)!!.performClick()
        return started(more)
    }

    /** Dashboard, send button, then the payments sheet's row showing this text: the screen that row starts. */
    fun fromPaymentsSheet(label: Int): Intent {
        val dashboard = open()
        dashboard.findViewById<View>(R.id.send_option).performClick()
        val text = dashboard.getString(label)
        fun sheetRow() = dashboard.supportFragmentManager.all().filterIsInstance<DashboardPaymentsTransfersFragment>()
            .firstNotNullOfOrNull { sheet -> sheet.view?.let { rowWith(it, text) } }
        check(JobSupport.idleUntil { sheetRow() != null }) { "no row $text in the payments sheet" }
        sheetRow()!!.performClick()
        return started(dashboard)
    }

    private fun FragmentManager.all(): List<androidx.fragment.app.Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The nearest clickable ancestor of the shown text. */
    private fun rowWith(root: View, text: String): View? {
        var v: View? = (root as ViewGroup).descendants.firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v
    }

    private fun started(from: Activity): Intent {
        check(JobSupport.idleUntil { shadowOf(from).peekNextStartedActivity() != null }) { "nothing started" }
        return shadowOf(from).nextStartedActivity
    }
}
