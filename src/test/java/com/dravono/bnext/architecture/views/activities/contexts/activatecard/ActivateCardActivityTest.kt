/*
 * Runs card activation from its link as stub user 600000001. The screen's single input takes an
 * activation code and its single button submits it. A valid code starts a PIN screen, which the
 * test builds itself and fills twice. card() reads the stored card numbered 10000002, so the
 * result is checked in the server's store as well as on screen. The second test checks that the
 * loader is hidden after a refused code.
 */
package com.dravono.bnext.architecture.views.activities.contexts.activatecard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.changepin.BradeLorNavHostActivity
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.input.BnextInput
import com.dravono.bnext.ui.LoadingView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** Activating the physical card that arrived (its bnext:// link): its activation code, then its PIN twice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivateCardActivityTest {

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

    /**
     * single() throws unless exactly one stored card has num_mp 10000002.
     */
    private fun card() = server.store.userByPhone("600000001").getAsJsonArray("cards").map { it.asJsonObject }
        .single { it.get("num_mp").asString == "10000002" }

    @Test
    fun activatesTheCardWithItsCode() {
        val activity = DashboardSupport.fromLink<ActivateCardActivity>("bnext://activate_card")
        // single() fails the test if the layout ever holds more than one BnextInput or
        // BnextButton.
        val input = views(activity.window.decorView).filterIsInstance<BnextInput>().single()
        val submit = views(activity.window.decorView).filterIsInstance<BnextButton>().single()

        // A code no card waits with is refused.
        input.editText!!.setText("ZZ99ZZ99")
        submit.performClick()
        assertTrue(JobSupport.idleUntil { input.error != null })
        // This takes any started intent, so the peek below sees only what the accepted code
        // starts.
        assertNull(shadowOf(activity).nextStartedActivity)

        input.editText!!.setText("AB12CD34")
        submit.performClick()
        // Peeking leaves the intent in place, so the build below can take it with
        // nextStartedActivity.
        val setPin = JobSupport.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(setPin)
        // Robolectric does not launch the started PIN screen, so it is built here from that same
        // intent.
        val pinController = Robolectric.buildActivity(BradeLorNavHostActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val pinScreen = pinController.get()
        // The first entry of 5931 is the new PIN. The header switching to the step-2 text marks
        // the confirmation step.
        pinScreen.findViewById<EditText>(R.id.fragment_change_card_pin_input).setText("5931")
        assertTrue(JobSupport.idleUntil {
            pinScreen.findViewById<android.widget.TextView>(R.id.fragment_change_card_pin_header)?.text == pinScreen.getString(R.string.fragment_change_card_pin_step2_header_text)
        })
        pinScreen.findViewById<EditText>(R.id.fragment_change_card_pin_input).setText("5931")

        assertTrue(JobSupport.idleUntil { pinScreen.isFinishing })
        // RESULT_OK, together with the stored ACTIVE status and pin, shows that both the
        // activation and the PIN were saved.
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).resultCode)
        assertEquals("ACTIVE", card().get("status").asString)
        assertEquals("5931", card().get("pin").asString)
    }

    @Test
    fun loaderHidesWhenTheCheckEnds() {
        val activity = DashboardSupport.fromLink<ActivateCardActivity>("bnext://activate_card")
        val input = views(activity.window.decorView).filterIsInstance<BnextInput>().single()
        input.editText!!.setText("ZZ99ZZ99")
        views(activity.window.decorView).filterIsInstance<BnextButton>().single().performClick()
        assertTrue(JobSupport.idleUntil { input.error != null })
        // isShown is true only when the view and all its ancestors are visible, so the loader must
        // be hidden once the refused check ends.
        assertFalse(views(activity.window.decorView).filterIsInstance<LoadingView>().single().isShown)
    }
}
