package com.dravono.bnext.architecture.views.activities.contexts.loyalty

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.binding.ButtonGroupBinding
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The rewards programme host: a user not yet in the programme goes through onboarding, privacy and terms. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyNavHostActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun userJoinsTheProgrammeAcceptingTheTerms() {
        JobSupport.signIn("600000002", "246810")
        val intent = Intent(RuntimeEnvironment.getApplication(), LoyaltyNavHostActivity::class.java)
            .putExtra(LoyaltyNavHostActivity.START_DESTINATION_EXTRA_KEY, LoyaltyNavHostActivity.StartDestination.ONBOARDING)
        val activity = Robolectric.buildActivity(LoyaltyNavHostActivity::class.java, intent).setup().get()

        assertTrue(JobSupport.idleUntil { activity.findViewById<TextView>(R.id.skip) != null })
        val skip = activity.findViewById<TextView>(R.id.skip)
        skip.performClick()
        assertTrue(JobSupport.idleUntil { activity.findViewById<android.view.View>(R.id.continue_button) != null })
        ButtonGroupBinding.bind(activity.findViewById(R.id.continue_button)).firstButton.performClick()
        assertTrue(JobSupport.idleUntil { activity.findViewById<android.view.View>(R.id.terms_checkbox) != null })

        val accept = ButtonGroupBinding.bind(activity.findViewById(R.id.bottom_buttons)).firstButton
        activity.findViewById<BnextCheckbox>(R.id.terms_checkbox).setChecked(true)
        assertFalse(accept.isEnabled)
        activity.findViewById<BnextCheckbox>(R.id.consent_checkbox).setChecked(true)
        assertTrue(accept.isEnabled)
        accept.performClick()

        assertTrue(JobSupport.idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val loyalty = server.store.userByPhone("600000002").getAsJsonObject("loyalty")
        assertTrue(loyalty.get("active").asBoolean)
        assertTrue(loyalty.get("personalOffers").asBoolean)
    }
}
