/*
 * Each test signs in as 600000001, taps the dashboard's "Daily card" text and starts the card
 * details Activity that the tap leads to. submitPassword types into the single PasswordSettingView
 * and presses the single PasswordSettingScreen's button. shown() looks for an exact visible text,
 * and visibleScreen() returns the last child fragment of the primary navigation fragment. One test
 * checks the password gate, and the other renames the card and reads the name back from the store.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.carddetails

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.carddetails.BnextCardDetailsPasswordFragment
import com.dravono.bnext.ui.molecules.PasswordSettingView
import com.dravono.bnext.ui.screens.PasswordSettingScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The card's details behind the password gate (the dashboard's card row opens them), and renaming the card there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BnextCardDetailsNavHostActivityTest {

    private lateinit var server: BankServer
    /**
     * Assigned in start(), so every test begins on a freshly started details Activity.
     */
    private lateinit var activity: BnextCardDetailsNavHostActivity

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
        activity = DashboardSupport.start(DashboardSupport.tapText(DashboardSupport.open(), "Daily card"))
    }

    @After
    fun stop() = server.stop()

    private fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun shown(text: String) = views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == text }

    private fun submitPassword(password: String) {
        val root = activity.window.decorView
        views(root).filterIsInstance<PasswordSettingView>().single().edittext.setText(password)
        views(root).filterIsInstance<PasswordSettingScreen>().single().button.performClick()
    }

    /**
     * The !! fails the test if no primary navigation fragment is set. The last child fragment is
     * taken as the one on top.
     */
    private fun visibleScreen() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    @Test
    fun showsTheDetailsOnlyAfterTheRightPassword() {
        // The condition is never true, so this only lets the app run for the given span before the
        // password is typed. Its result is ignored.
        JobSupport.idleUntil(1200) { false }
        submitPassword("000000")
        val refused = activity.getString(R.string.fragment_bnext_card_details_password_password_header_error_label)
        assertTrue(JobSupport.idleUntil { shown(refused) })
        assertTrue(visibleScreen() is BnextCardDetailsPasswordFragment)
        // After the refused password, the card number must still be hidden.
        assertTrue(!shown("5375 0000 0000 0001"))

        // The same pause is repeated before the second try.
        JobSupport.idleUntil(1200) { false }
        submitPassword("135790")
        assertTrue(JobSupport.idleUntil { shown("5375 0000 0000 0001") })
        // The card's name is shown on the details screen next to its number.
        assertTrue(shown("Daily card"))
    }

    @Test
    fun renamesTheCard() {
        JobSupport.idleUntil(1200) { false }
        submitPassword("135790")
        assertTrue(JobSupport.idleUntil { shown("5375 0000 0000 0001") })

        activity.findViewById<View>(R.id.fragment_dashboard_card_v3_detail_edit_name_button).performClick()
        // The pause gives the edit-name input time to appear. Otherwise findViewById returns null
        // and setText throws.
        JobSupport.idleUntil(300) { false }
        activity.findViewById<EditText>(R.id.fragment_dashboard_card_v3_edit_name_input).setText("Travel card")
        activity.findViewById<View>(R.id.fragment_dashboard_card_v3_edit_name_save_button).performClick()

        // The input being gone shows that the editor closed after saving.
        assertTrue(JobSupport.idleUntil { shown("Travel card") && activity.findViewById<View>(R.id.fragment_dashboard_card_v3_edit_name_input) == null })
        // The renamed card is the stored card numbered 10000001. Its new name is stored under
        // core20.custom_name.
        val card = server.store.userByPhone("600000001").getAsJsonArray("cards").map { it.asJsonObject }.single { it.get("num_mp").asString == "10000001" }
        assertEquals("Travel card", card.getAsJsonObject("core20").get("custom_name").asString)
    }
}
