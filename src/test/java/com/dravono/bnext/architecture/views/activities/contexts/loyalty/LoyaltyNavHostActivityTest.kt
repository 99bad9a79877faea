/*
 * Walks the rewards programme's join flow. LoyaltySupport signs in a non-member and taps the
 * dashboard's offers tab, and the activity that tab starts is driven page by page. Each page's
 * views are awaited by id before use, because they appear only after the previous click. The end
 * state is checked twice: the activity finishes with RESULT_OK, and the server's stored loyalty
 * record shows the user active with personal offers on.
 */
package com.dravono.bnext.architecture.views.activities.contexts.loyalty

import android.app.Activity
import android.widget.TextView
import app.binding.ButtonGroupBinding
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.loyalty.LoyaltySupport
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The rewards programme host, opened by the offers tab for a user not yet in the programme: onboarding, privacy and terms. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyNavHostActivityTest {

    /**
     * Stub server per test; it is read at the end for the stored loyalty record.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun userJoinsTheProgrammeAcceptingTheTerms() {
        // Bruno, not yet a member, taps the dashboard's offers tab: it opens the programme's onboarding.
        val activity = LoyaltySupport.started(LoyaltySupport.offersTab("600000002", "246810"))

        // The skip link exists only once the onboarding page is in the tree.
        assertTrue(JobSupport.idleUntil { activity.findViewById<TextView>(R.id.skip) != null })
        val skip = activity.findViewById<TextView>(R.id.skip)
        skip.performClick()
        assertTrue(JobSupport.idleUntil { activity.findViewById<android.view.View>(R.id.continue_button) != null })
        // The continue button is the root of a button group layout, and bind gives access to its
        // first button.
        ButtonGroupBinding.bind(activity.findViewById(R.id.continue_button)).firstButton.performClick()
        assertTrue(JobSupport.idleUntil { activity.findViewById<android.view.View>(R.id.terms_checkbox) != null })

        // The accept button is fetched before the boxes are checked, then watched as they change.
        val accept = ButtonGroupBinding.bind(activity.findViewById(R.id.bottom_buttons)).firstButton
        activity.findViewById<BnextCheckbox>(R.id.terms_checkbox).setChecked(true)
        // Terms alone leave accept disabled; both boxes must be checked.
        assertFalse(accept.isEnabled)
        activity.findViewById<BnextCheckbox>(R.id.consent_checkbox).setChecked(true)
        assertTrue(accept.isEnabled)
        accept.performClick()

        // Accepting must lead to the activity finishing.
        assertTrue(JobSupport.idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val loyalty = server.store.userByPhone("600000002").getAsJsonObject("loyalty")
        assertTrue(loyalty.get("active").asBoolean)
        assertTrue(loyalty.get("personalOffers").asBoolean)
    }
}
