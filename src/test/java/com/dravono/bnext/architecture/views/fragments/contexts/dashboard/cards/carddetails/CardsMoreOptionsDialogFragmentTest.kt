/*
 * Opens a card's details from the dashboard and adds the card to the phone wallet through the
 * more-options sheet. Setup signs in and taps the "Daily card" text on the dashboard to start the
 * details nav host. The test unlocks the details with the password, opens the sheet and waits for
 * its add button to enable. It then checks the opaque card that the sheet's view model gets from
 * the server and the for-result start sent to the wallet. views and shown walk the window's view
 * tree lazily in pre-order.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.carddetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.CardsMoreOptionsDialogFragmentViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.carddetails.BnextCardDetailsNavHostActivity
import com.dravono.bnext.ui.molecules.PasswordSettingView
import com.dravono.bnext.ui.screens.PasswordSettingScreen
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
import java.util.Base64

/** The card details' more options (dashboard, the card's row): the phone wallet lacks the card, so it can be added there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardsMoreOptionsDialogFragmentTest {

    private lateinit var server: BankServer
    /**
     * Built in start() from the intent that the dashboard tap starts.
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

    /**
     * Lazy pre-order: the root first, then each child's subtree, so firstOrNull and any stop at
     * the first match.
     */
    private fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Matches only visible TextViews whose whole text equals the given string.
     */
    private fun shown(text: String) = views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == text }

    @Test
    fun addsTheCardToThePhoneWallet() {
        // Lets the details screen settle; the condition never holds, so the full 1200 wait is
        // used.
        JobSupport.idleUntil(1200) { false }
        // single() fails unless exactly one password field is on screen.
        views(activity.window.decorView).filterIsInstance<PasswordSettingView>().single().edittext.setText("135790")
        views(activity.window.decorView).filterIsInstance<PasswordSettingScreen>().single().button.performClick()
        // The full card number is shown once the password is accepted.
        assertTrue(JobSupport.idleUntil { shown("5375 0000 0000 0001") })

        activity.findViewById<View>(R.id.fragment_dashboard_card_v3_detail_more_options_button).performClick()
        // The sheet is a child of the last fragment under the primary navigation fragment.
        val details = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        var sheet: CardsMoreOptionsDialogFragment? = null
        val addText = activity.getString(R.string.dialog_cards_more_options_add_to_wallet_button)
        // A local function, so it reads sheet afresh on each call; it gives null until the sheet
        // and its dialog exist.
        fun addButton() = sheet?.dialog?.window?.decorView?.let { d -> views(d).firstOrNull { it is TextView && it.text.toString() == addText } }
        assertTrue("add to wallet enabled", JobSupport.idleUntil {
            // The sheet is looked up again on each pass, since it is added after the click.
            sheet = details.childFragmentManager.fragments.filterIsInstance<CardsMoreOptionsDialogFragment>().firstOrNull()
            addButton()?.isEnabled == true
        })
        // With the sheet as owner, the provider returns the sheet's own view model instance.
        val presenter = ViewModelProvider(sheet!!)[CardsMoreOptionsDialogFragmentViewModel::class.java]

        addButton()!!.performClick()
        // The server's opaque card for the wallet: the card's number, expiry and the holder's phone.
        val expected = Base64.getEncoder().encodeToString("5375 **** **** 0001|12/29|+34600000001".toByteArray())
        // Blank until the server answers.
        assertTrue(JobSupport.idleUntil { presenter.opaqueCard.value.opaquePaymentCard.isNotBlank() })
        assertEquals(expected, presenter.opaqueCard.value.opaquePaymentCard)
        // The wallet's push tokenize screen was opened for its result, and the sheet closed.
        assertTrue(JobSupport.idleUntil { !sheet!!.isAdded })
        // nextStartedActivityForResult gives the intent started for a result, along with its
        // request code.
        assertEquals(CardsMoreOptionsDialogFragment.REQUEST_CODE_PUSH_TOKENIZE, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }
}
