/*
 * Opens the annual commissions screen from its link and waits for a shown Button whose text holds
 * the previous calendar year. It clicks that button and checks that the started intent views that
 * year's PDF. views() yields the root and then each descendant depth-first, lazily, so each call
 * rescans the current tree.
 */
package com.dravono.bnext.annualcommisions

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer
import java.util.Calendar

/** The annual commissions report (opened by its bnext:// link): a year is chosen and its report, loaded from the server, is opened. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TelraDorNavHostActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    private fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun opensTheReportOfTheChosenYear() {
        val activity = DashboardSupport.fromLink<TelraDorNavHostActivity>("bnext://annual_commissions")
        // Taken from the device clock: a current year Y gives the text of Y-1. The expected URL
        // below uses the same value.
        val lastYear = (Calendar.getInstance().get(Calendar.YEAR) - 1).toString()
        assertTrue(JobSupport.idleUntil(3000) { views(activity.window.decorView).any { it is Button && it.isShown && it.text.contains(lastYear) } })
        // This picks the first matching Button in tree order, shown or not. The wait above only
        // proves that a shown one exists.
        views(activity.window.decorView).filterIsInstance<Button>().first { it.text.contains(lastYear) }.performClick()

        // peekNextStartedActivity leaves the intent in place while polling, so the next line can
        // still take it.
        assertTrue(JobSupport.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, report.action)
        // The expected URL ties the report to user-1 and to the chosen year.
        assertEquals("https://bank.example/documents/commissions/user-1/$lastYear.pdf", report.dataString)
    }
}
