/*
 * Checks the dashboard's B3X tab for the seeded user 600000001. Before each test, start signs in
 * and writes a preference flag. The test builds the dashboard, selects the B3X item and polls
 * until the balance header and the level label appear. It then reads header fields by id and
 * compares every TextView string in the window, gathered by texts, against the expected position
 * figures.
 */
package com.dravono.bnext.ralmetec.b3x

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.PreferencesHelper
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The dashboard's B3X tab shows the user's position, level and APR from the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class SolroVioFragmentTest {

    /**
     * Assigned in start and stopped in stop around each test.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
        // Written after sign-in and before the test builds any dashboard.
        PreferencesHelper.putValue("DASHBOARD_SCREEN_LOYALTY_TAB_CLICKED_TAG", true)
    }

    @After
    fun stop() = server.stop()

    /**
     * Depth-first and lazy: yields root's own text if it is a TextView, then its children's; any()
     * stops at the first match.
     */
    private fun texts(root: View): Sequence<String> = (if (root is TextView) sequenceOf(root.text.toString()) else emptySequence()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { texts(g.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun showsPositionLevelAndAprOfTheSeededUser() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.getBottomNavigation().selectedItemId = R.id.activity_dashboard_navigation_B3X
        val root = dashboard.window.decorView
        // A missing view gives an empty string; non-breaking spaces become plain ones so the
        // expected strings can use ordinary spaces.
        fun text(id: Int) = root.findViewById<TextView>(id)?.text?.toString().orEmpty().replace('\u00a0', ' ')
        // 400 B3X at 0,05 € are worth 20 €, what the user paid for them; the level pays 2 % a year.
        assertTrue(JobSupport.idleUntil { text(R.id.dashboard_b3x_balance_header_amount_currency) == "20,00 €" && texts(root).any { it == "Explorer" } })
        assertTrue(text(R.id.dashboard_b3x_balance_header_amount_b3x).contains("400,00"))
        assertEquals("+0,00 €", text(R.id.dashboard_b3x_balance_header_variance))
        // Polled separately, because the rate title is not part of the first wait.
        assertTrue(JobSupport.idleUntil { text(R.id.dashboard_b3x_balance_header_title) == "1 B3X = 0,05 €" })
        val shown = texts(root).map { it.replace('\u00a0', ' ') }.toList()
        // shown.toString() is the failure message, so a failing run prints every text on screen.
        // The APR is only checked to start with 2 and end with %, which leaves its decimals and
        // spacing free.
        assertTrue(shown.toString(), shown.containsAll(listOf("Holder", "480,00 €", "APR", "0,40 €")) && shown.any { it.startsWith("2") && it.endsWith("%") })
    }
}
