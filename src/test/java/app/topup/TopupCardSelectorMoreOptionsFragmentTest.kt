/*
 * Exercises the options sheet of a saved top-up card under Robolectric, against a stub server
 * holding a seeded user with one saved card. Each test starts the server and signs in before
 * anything else, then openCardOptions goes from the dashboard to the top-up screen, waits for the
 * saved card and long-presses the selector to open the sheet. Buttons are found by their localised
 * captions, and every result is checked twice: in the selector on screen and in the server's
 * stored topupCards array.
 */
package app.topup

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.CardType
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The options of a saved top-up card (remove it, change its alias), from the top-up screen's card selector. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopupCardSelectorMoreOptionsFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        // The server has to be started first, because signing in calls it.
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    /**
     * Reads the server's stored JSON for the signed-in phone, so the tests can see what the app
     * actually sent.
     */
    private fun savedCards() = server.store.userByPhone("600000001").getAsJsonArray("topupCards").map { it.asJsonObject }

    /**
     * Skips fragments that have been added but have no view yet, or whose view is gone, so the
     * sheet found is one that can be tapped.
     */
    private inline fun <reified T : Fragment> shown(activity: TopupTransferActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * Depth-first, returns the first exact match, and does not check whether it is shown.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    private fun findEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEdit(v.getChildAt(it)) }
        else -> null
    }

    /** Dashboard, top-up button, then waits for the saved card and long-presses the selector. */
    private fun openCardOptions(): TopupTransferActivity {
        // tap returns the intent the top-up button queued, and start fails unless that intent
        // names TopupTransferActivity.
        val activity = DashboardSupport.start<TopupTransferActivity>(DashboardSupport.tap(DashboardSupport.open(), R.id.topup_option))
        val selector = activity.binding.activityTopupTransferCardSelector
        // The selector only holds the saved card once the server's list has loaded.
        assertTrue(JobSupport.idleUntil { selector.selectedCard?.token == "tok-1" })
        // performLongClick returns true only when a listener handled it, which is what opens the
        // sheet.
        assertTrue(selector.performLongClick())
        assertTrue(JobSupport.idleUntil { shown<TopupCardSelectorMoreOptionsFragment>(activity) != null })
        return activity
    }

    @Test
    fun removingTheSavedCardLeavesANewCardSelected() {
        val activity = openCardOptions()
        val sheet = shown<TopupCardSelectorMoreOptionsFragment>(activity)!!
        findText(sheet.requireView(), activity.getString(R.string.fragment_topup_card_selector_more_options_remove_button_caption_text))!!.performClick()
        // With the only saved card gone, the selector falls back to a new-card entry.
        assertTrue(JobSupport.idleUntil { activity.binding.activityTopupTransferCardSelector.selectedCard?.type == CardType.NEW_CARD })
        // An empty stored list shows the removal reached the server, not just the screen.
        assertTrue(savedCards().isEmpty())
    }

    @Test
    fun aNewAliasIsSavedAndShownInTheSelector() {
        val activity = openCardOptions()
        val sheet = shown<TopupCardSelectorMoreOptionsFragment>(activity)!!
        findText(sheet.requireView(), activity.getString(R.string.fragment_topup_card_selector_more_options_change_alias_button_caption_text))!!.performClick()
        assertTrue(JobSupport.idleUntil { shown<TopupCardSelectorChangeAliasFragment>(activity) != null })
        val aliasSheet = shown<TopupCardSelectorChangeAliasFragment>(activity)!!
        // setText replaces the whole field at once, unlike JobSupport.type, which appends one key
        // at a time.
        findEdit(aliasSheet.requireView())!!.setText("Holidays")
        findText(aliasSheet.requireView(), activity.getString(R.string.fragment_topup_card_selector_change_alias_save_button_caption_text))!!.performClick()
        val selector = activity.binding.activityTopupTransferCardSelector
        assertTrue(JobSupport.idleUntil { findText(selector, "Holidays") != null })
        // single() throws unless exactly one card is stored, so renaming must update the card and
        // not add another.
        assertEquals("Holidays", savedCards().single().get("alias").asString)
    }
}
