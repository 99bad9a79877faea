/*
 * Opens the dashboard, selects the crypto tab, and checks the intent started by the tab's open
 * button. The test waits for the tab's fragment and button, then empties the started-activity
 * queue so that earlier starts are not taken for the link. It then clicks and expects a VIEW
 * intent whose address is the one the server gives, with the user's id in it.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.crypto

import android.content.Intent
import android.view.View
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The dashboard's crypto tab opens the crypto partner's page at the address the server gives. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JalmeViaFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun opensTheCryptoPartnerLink() {
        JobSupport.signIn("600000001", "135790")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Setting the selected item id switches the bottom navigation to the crypto tab.
        activity.getBottomNavigation().selectedItemId = R.id.activity_dashboard_navigation_crypto

        var open: View? = null
        assertTrue(JobSupport.idleUntil {
            // The fragment is added after the tab switch, so it is looked up again on each pass.
            open = activity.supportFragmentManager.fragments.filterIsInstance<JalmeViaFragment>().firstOrNull()
                ?.view?.findViewById(R.id.fragment_jalme_via_open_button)
            open != null
        })
        // Each call removes one queued intent; the loop ends when the queue is empty.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        open!!.performClick()
        var link: Intent? = null
        // also keeps the intent, because reading it removes it from the queue.
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.also { link = it } != null })
        assertEquals(Intent.ACTION_VIEW, link!!.action)
        // dataString is the intent's URI as text, and it must carry user-1's id.
        assertEquals("https://partner.example/crypto?user=user-1", link!!.dataString)
    }
}
