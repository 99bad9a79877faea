/*
 * Walks one virtual card order, end to end in Robolectric, against the BankServer started before
 * each test and stopped after it. The selector opens from the dashboard's "Order now", and its
 * virtual card button starts the order host. The test builds that host from the recorded intent
 * and clicks through its two buttons. It then checks that the dashboard intent carries the success
 * flag and that the server's store holds the new card. A second open has to come after the order,
 * since it checks that the virtual section is hidden once the free cards are used.
 */
package com.dravono.bnext.newcardtypeselector

import android.view.View
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.velbevio.VelbeVioV2NavHostActivity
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

/** Ordering a new virtual card from the dashboard's card banner: card type, card, summary; then the dashboard. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FenraTorSelectorNavHostActivityTest {

    /**
     * Replaced for each test by start(); virtualCards() reads its store, so the count reflects
     * what the app's requests saved, not what the UI shows.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    /**
     * Counts the entries of the user's "cards" array whose "type" is VIRTUAL.
     */
    private fun virtualCards() = server.store.userByPhone("600000001").getAsJsonArray("cards")
        .count { it.asJsonObject.get("type").asString == "VIRTUAL" }

    /**
     * Each call opens a new dashboard and taps its text, so a later call sees the server state
     * left by earlier orders.
     */
    private fun open() = DashboardSupport.start<FenraTorSelectorNavHostActivity>(DashboardSupport.tapText(DashboardSupport.open(), "Order now"))

    @Test
    fun ordersAVirtualCard() {
        val selector = open()
        val virtualButton = selector.findViewById<View>(R.id.virtual_card_button)
        // Waits for both conditions, since a click before the listener is attached would do
        // nothing.
        assertTrue(JobSupport.idleUntil { virtualButton.isShown && virtualButton.hasOnClickListeners() })
        virtualButton.performClick()
        // peek leaves the intent queued, so nextStartedActivity below can still take it.
        assertTrue(JobSupport.idleUntil { shadowOf(selector).peekNextStartedActivity() != null })

        // Robolectric only records started intents; building from that intent is what runs the
        // order screen with the selector's extras.
        val order = Robolectric.buildActivity(VelbeVioV2NavHostActivity::class.java, shadowOf(selector).nextStartedActivity).setup().get()
        // The condition never holds, so this waits for no particular state; it just gives the
        // screen time, up to its limit, before the click.
        JobSupport.idleUntil(500) { false }
        order.findViewById<View>(R.id.button).performClick()
        // The safe call is there because action_button may not be in the hierarchy until the next
        // screen shows.
        assertTrue(JobSupport.idleUntil { order.findViewById<View>(R.id.action_button)?.isShown == true })
        order.findViewById<View>(R.id.action_button).performClick()

        assertTrue(JobSupport.idleUntil { shadowOf(order).peekNextStartedActivity() != null })
        val home = shadowOf(order).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("REQUEST_VIRTUAL_CARD_SUCCESS", false))
        assertEquals(2, virtualCards())

        // With the free virtual cards used up, no other virtual card is offered.
        val again = open()
        // As above, this idles for time rather than for a state, so the section check runs after
        // the selector has loaded.
        JobSupport.idleUntil(2000) { false }
        assertFalse(again.findViewById<View>(R.id.virtual_card_section).isShown)
    }
}
