/*
 * Follows the help screen from the more menu into the support tree loaded from the stub server,
 * then down two branches to an answer. Each step takes the intent the previous screen started and
 * builds the next activity from it; the click helper waits for a label to be shown, then clicks
 * its nearest clickable ancestor.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support.HelpSupportActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support.HelpSupportDescriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** Help, from the dashboard's profile action and the "more" menu: the support tree loads from the server and its branches lead to an answer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class HelpActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun helpTreeOpensAnAnswer() {
        // The FAQ entry must open the support screen at the root of the tree.
        val help = DashboardSupport.start<HelpActivity>(DashboardSupport.fromMoreMenu(com.dravono.bnext.R.string.fragment_dashboard_more_v2_help_title))
        help.findViewById<View>(com.dravono.bnext.R.id.activity_help_faq).performClick()
        val toSupport = shadowOf(help).nextStartedActivity
        assertEquals(HelpSupportActivity::class.java.name, toSupport.component?.className)

        val support = Robolectric.buildActivity(HelpSupportActivity::class.java, toSupport).setup().get()
        // Branch labels come from the server's support tree, so click waits for each one to appear
        // before tapping it.
        click(support, "Cards")
        click(support, "I lost my card")
        // The answer screen starts some time after the tap, hence the wait; peek leaves the intent
        // for the next line to take.
        assertTrue(JobSupport.idleUntil { shadowOf(support).peekNextStartedActivity() != null })
        val toAnswer = shadowOf(support).nextStartedActivity
        assertEquals(HelpSupportDescriptionActivity::class.java.name, toAnswer.component?.className)

        val answer = Robolectric.buildActivity(HelpSupportDescriptionActivity::class.java, toAnswer).setup().get()
        // The answer text is loaded as well, so the check waits for it to be shown.
        assertTrue(JobSupport.idleUntil { find(answer, "Block it at once and order a new one.") != null })
    }

    private fun click(activity: Activity, text: String) {
        // The message names the missing label if it never appears.
        assertTrue("no $text", JobSupport.idleUntil { find(activity, text) != null })
        var v: View? = find(activity, text)
        // Climbs to the first ancestor with a click listener; the as? View cast ends at the root
        // with null, which the next line turns into an error.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: error("$text is not clickable")).performClick()
    }

    /**
     * Unlike a plain text search, this skips views that are not shown, so a hidden view with the
     * same label cannot be picked.
     */
    private fun find(activity: Activity, text: String): View? = all(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
