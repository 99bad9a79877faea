/*
 * Checks the refused card order: the user signed in before each test is one the BankServer turns
 * down for a physical card. The selector starts MainAndDetailNavHostActivity on its own, with no
 * tap on the selector. The test builds that activity from the recorded intent and reads its
 * visible texts through texts(). It then finds and clicks the "Why?" link and reads the detail
 * pane's texts. The server is stopped after each test.
 */
package com.dravono.bnext.newcardtypeselector.selectorfragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.common.MainAndDetailNavHostActivity
import com.dravono.bnext.newcardtypeselector.FenraTorSelectorNavHostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A card order (the dashboard's card banner) the server turns down with its reasons: the selector opens the server's error screen, then its detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FenraTorSelectorFragmentTest {

    /**
     * Started fresh in start(); the refusal and its reasons come from this server's responses.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000002", "246810")
    }

    @After
    fun stop() = server.stop()

    /**
     * Walks the view tree depth-first from the decor view and collects the text of each TextView
     * that isShown, that is, visible together with all its ancestors. Text in a GONE pane is left
     * out, so the list reflects only the pane on screen. For example, a shown title above a gone
     * subtitle gives a one-item list.
     */
    private fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    @Test
    fun refusedOrderOpensTheServersErrorScreen() {
        val selector = DashboardSupport.start<FenraTorSelectorNavHostActivity>(DashboardSupport.tapText(DashboardSupport.open(), "Order now"))
        // No tap on the selector comes before this wait; the started activity shows that the
        // refusal alone moves the flow on.
        assertTrue(JobSupport.idleUntil { shadowOf(selector).peekNextStartedActivity() != null })
        assertFalse(selector.findViewById<View>(R.id.physical_card_section).isShown)
        val intent = shadowOf(selector).nextStartedActivity
        assertEquals(MainAndDetailNavHostActivity::class.java.name, intent.component!!.className)

        val error = Robolectric.buildActivity(MainAndDetailNavHostActivity::class.java, intent).setup().get()
        JobSupport.idleUntil(500) { false }
        val main = texts(error)
        // main.toString() is the failure message, so a failed check prints every text that was
        // shown.
        assertTrue(main.toString(), main.containsAll(listOf("We can't send you a physical card yet", "Your account needs one more check first", "Why?")))

        // The link opens the detail pane with the server's reasons.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Why?") v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // find returns the first TextView, in depth-first order, whose text is exactly "Why?"; the
        // !! makes the test fail here if the link is missing.
        find(error.window.decorView)!!.performClick()
        assertTrue(JobSupport.idleUntil { texts(error).contains("Why a physical card has to wait") })
        // The texts are joined with newlines so that one contains check can cover phrases from
        // different views, and so the message shows the whole pane.
        val detail = texts(error).joinToString("\n")
        assertTrue(detail, detail.contains("• your identity document") && detail.contains("Contact support"))
    }
}
