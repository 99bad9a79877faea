/*
 * Checks address editing from the shipping status screen against the stub store. The test finds
 * the stored card whose shipment is "ship-2", opens the status screen from the dashboard's track
 * button, and waits for the subheader to show the current postal code. It then fills the
 * edit-address form reached through the nested nav host. A four-digit postal code is refused, and
 * a five-digit one is saved to the card and shown again in the subheader.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.cardshippingstatus

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.EditAddressBindingBase
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.cardshippingstatus.CardShippingStatusNavHostActivity
import com.dravono.bnext.ui.screens.EditAddressScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer

/** The shipping status screen's address card opens the edit-address step, which saves the new address to the shipment. */
@RunWith(RobolectricTestRunner::class)
class CardShippingStatusV3EditAddressFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun editsTheAddressOfTheCardOnItsWay() {
        // Picks the card whose shipment uuid is "ship-2"; first throws if there is none.
        val card = server.store.userByPhone("600000001").getAsJsonArray("cards")
            .map { it.asJsonObject }.first { it.getAsJsonObject("core20")?.get("shipment_uuid")?.asString == "ship-2" }
        val activity = DashboardSupport.start<CardShippingStatusNavHostActivity>(DashboardSupport.tap(DashboardSupport.open(), R.id.track_button))
        // Empty string when the subheader is missing or has no text.
        fun subheader() = activity.findViewById<TextView>(R.id.fragment_card_shipping_status_subheader)?.text?.toString().orEmpty()
        // "28013" is in the address shown before editing.
        assertTrue(JobSupport.idleUntil { subheader().contains("28013") })
        activity.findViewById<android.view.View>(R.id.fragment_card_shipping_status_confirm_address_preview).performClick()

        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_card_shipping_status_nav_host_fragment)!!
        var screen: Fragment? = null
        assertTrue(JobSupport.idleUntil {
            // The screen is a child of the nav host's first fragment, found by its container id.
            screen = host.childFragmentManager.fragments.firstOrNull()?.childFragmentManager
                ?.findFragmentById(R.id.fragment_card_shipping_status_v3_edit_address_screen)
            // Also waits for the view, because the binding is read from it.
            screen is EditAddressScreen && screen!!.view != null
        })
        // The data binding attached to the screen's view; !! fails if there is none.
        val form = DataBindingUtil.getBinding<EditAddressBindingBase>(screen!!.requireView())!!
        form.line2Input.text = "Calle Mayor"
        form.line3Input.text = "7"
        form.cityInput.text = "Madrid"
        // A postal code of four digits fails the form's check: nothing is sent.
        form.postalCodeInput.text = "2800"
        form.continueButton.performClick()
        JobSupport.idleUntil(1000) { false }
        // The screen is still resumed and the store has not taken "2800".
        assertTrue(screen!!.isResumed && card.getAsJsonObject("shipmentAddress")?.get("postalCode")?.asString != "2800")
        form.postalCodeInput.text = "28001"
        // Five digits pass the check, so the form is sent.
        form.continueButton.performClick()

        // Back on the status screen, which loads the saved address again.
        assertTrue(JobSupport.idleUntil { subheader().contains("28001") })
        // The store holds the new postal code.
        assertEquals("28001", card.getAsJsonObject("shipmentAddress").get("postalCode").asString)
        assertTrue(subheader().contains("Calle Mayor"))
    }
}
