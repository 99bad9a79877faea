/*
 * Reaches the PIN change screen through the card details. It opens them from the dashboard's Daily
 * card row, passes their password gate and taps the change-PIN button. The account password is
 * then entered again on that screen's numeric keypad. After that, a refused PIN, a new PIN and its
 * confirmation go into the same input. pin() reads the stored PIN of card 10000001, so the final
 * check is made against the stub server.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.changepin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.carddetails.BnextCardDetailsNavHostActivity
import com.dravono.bnext.ui.molecules.PasswordSettingView
import com.dravono.bnext.ui.screens.PasswordSettingScreen
import com.dravono.bnext.ui_toolkit.input.BnextPasswordNumpad
import com.dravono.bnext.ui_toolkit.input.KeypadAction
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

/** Changing a card's PIN from its details (dashboard, the card's row, the password): the password on the keypad, then the new PIN twice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BradeLorNavHostActivityTest {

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
     * With ?. a card that has no pin field gives null rather than throwing.
     */
    private fun pin(): String? =
        server.store.userByPhone("600000001").getAsJsonArray("cards").map { it.asJsonObject }
            .single { it.get("num_mp").asString == "10000001" }.get("pin")?.asString

    @Test
    fun changesThePinAfterThePassword() {
        val details = DashboardSupport.start<BnextCardDetailsNavHostActivity>(DashboardSupport.tapText(DashboardSupport.open(), "Daily card"))
        // The condition is never true, so this only lets the details screen run for the given span
        // before the password is typed.
        JobSupport.idleUntil(1200) { false }
        views(details.window.decorView).filterIsInstance<PasswordSettingView>().single().edittext.setText("135790")
        views(details.window.decorView).filterIsInstance<PasswordSettingScreen>().single().button.performClick()
        val activity = DashboardSupport.start<BradeLorNavHostActivity>(DashboardSupport.tap(details, R.id.fragment_dashboard_card_v3_detail_change_pin_button))
        val numpad = views(activity.window.decorView).filterIsInstance<BnextPasswordNumpad>().single()
        "135790".forEach { numpad.getKeyView(KeypadAction.KeypadKey.values()[it - '0'])!!.performClick() }

        // The PIN input appears only after the keypad password has been accepted.
        assertTrue(JobSupport.idleUntil { activity.findViewById<EditText>(R.id.fragment_change_card_pin_input) != null })
        // A PIN that is too easy is refused by the server's format check.
        activity.findViewById<EditText>(R.id.fragment_change_card_pin_input).setText("1234")
        // Without ?. a missing error view fails the test right away instead of ending the poll.
        assertTrue(JobSupport.idleUntil { activity.findViewById<TextView>(R.id.fragment_change_card_pin_error).isShown })

        // 4826 passes the format check, so the header moves to the step-2 text.
        activity.findViewById<EditText>(R.id.fragment_change_card_pin_input).setText("4826")
        assertTrue(JobSupport.idleUntil {
            activity.findViewById<TextView>(R.id.fragment_change_card_pin_header)?.text == activity.getString(R.string.fragment_change_card_pin_step2_header_text)
        })
        activity.findViewById<EditText>(R.id.fragment_change_card_pin_input).setText("4826")

        assertTrue(JobSupport.idleUntil { activity.isFinishing })
        // Finishing with RESULT_OK and a stored PIN of 4826 together show that the new PIN was
        // saved.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("4826", pin())
    }
}
