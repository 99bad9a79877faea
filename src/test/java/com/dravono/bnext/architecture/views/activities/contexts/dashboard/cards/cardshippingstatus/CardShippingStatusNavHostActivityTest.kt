/*
 * Signs in as 600000001, taps the dashboard's track button and starts the shipping status
 * Activity. It waits until the subheader shows the destination postcode, then checks the city in
 * the same text.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.cardshippingstatus

import android.widget.TextView
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** Where the card on its way is sent, as the cards tab's "track" opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardShippingStatusNavHostActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheShipmentAddress() {
        val activity = DashboardSupport.start<CardShippingStatusNavHostActivity>(DashboardSupport.tap(DashboardSupport.open(), R.id.track_button))
        // The ?. calls keep the poll going while the subheader is missing or has no text yet.
        assertTrue(JobSupport.idleUntil { activity.findViewById<TextView>(R.id.fragment_card_shipping_status_subheader)?.text?.contains("28013") == true })
        assertTrue(activity.findViewById<TextView>(R.id.fragment_card_shipping_status_subheader).text.contains("Madrid"))
    }
}
