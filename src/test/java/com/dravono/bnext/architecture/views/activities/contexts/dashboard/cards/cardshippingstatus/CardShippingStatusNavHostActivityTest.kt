package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.cardshippingstatus

import android.widget.TextView
import app.navigation.PreferencesHelper
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.BnextCardData
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        PreferencesHelper.putValue("DASHBOARD_SCREEN_LOYALTY_TAB_CLICKED_TAG", true)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheShipmentAddress() {
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        assertTrue(JobSupport.idleUntil { BnextCardData.INSTANCE.list.size == 3 })

        val activity = Robolectric.buildActivity(CardShippingStatusNavHostActivity::class.java).setup().get()
        assertTrue(JobSupport.idleUntil { activity.findViewById<TextView>(R.id.fragment_card_shipping_status_subheader)?.text?.contains("28013") == true })
        assertTrue(activity.findViewById<TextView>(R.id.fragment_card_shipping_status_subheader).text.contains("Madrid"))
    }
}
