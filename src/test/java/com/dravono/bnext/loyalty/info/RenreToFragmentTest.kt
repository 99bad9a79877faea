/*
 * Has a user who has not yet joined the rewards programme join it from the offers tab. The join
 * screen's result is handed back to the dashboard by hand, and the programme information is then
 * opened from the info menu. The shown helper waits for each view of the join screen before it is
 * used. The texts helper collects every TextView's text under the information screen so the tiers
 * and the questions section can be matched.
 */
package com.dravono.bnext.loyalty.info

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.ButtonGroupBinding
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.EntrySupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.loyalty.LoyaltyNavHostActivity
import com.dravono.bnext.loyalty.LoyaltySupport
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The rewards programme's information, from the offers tab's info menu once the user has joined: its tiers and the questions section. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RenreToFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    /**
     * Every TextView's text under the view, depth first, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheTiersAndTheQuestionsSection() {
        // Bruno joins from the offers tab (skip, continue, both consents, accept) and comes back to the tab.
        val dashboard = LoyaltySupport.offersTab("600000002", "246810")
        val toJoin = EntrySupport.started(dashboard)
        val join = DashboardSupport.start<LoyaltyNavHostActivity>(toJoin)
        // Waits for the view to appear on the join screen and returns it, or fails the test naming
        // the id.
        fun shown(id: Int): View = if (JobSupport.idleUntil { join.findViewById<View>(id) != null }) join.findViewById(id) else error("no view $id")
        shown(R.id.skip).performClick()
        ButtonGroupBinding.bind(shown(R.id.continue_button)).firstButton.performClick()
        // Only waits for the consents step; both checkboxes are then checked directly.
        shown(R.id.terms_checkbox)
        listOf(R.id.terms_checkbox, R.id.consent_checkbox).forEach { join.findViewById<BnextCheckbox>(it).setChecked(true) }
        ButtonGroupBinding.bind(join.findViewById(R.id.bottom_buttons)).firstButton.performClick()
        check(JobSupport.idleUntil { join.isFinishing })
        // Robolectric does not pass results back by itself, so the join screen's result code and
        // data go to the dashboard with the intent that started it.
        shadowOf(dashboard).receiveResult(toJoin, shadowOf(join).resultCode, shadowOf(join).resultIntent)

        val activity = DashboardSupport.start<LoyaltyNavHostActivity>(DashboardSupport.tap(dashboard, R.id.info_menu))
        val root = activity.window.decorView
        // The texts are the failure message, so a miss shows what the screen held.
        assertTrue(texts(root).toString(), JobSupport.idleUntil { texts(root).containsAll(listOf("Bronze", "Silver", "Gold")) })
        assertTrue(texts(root).containsAll(listOf("1% cashback", "Cashback")))
    }
}
