/*
 * Checks a first start: the launcher routes to the onboarding. Its create-account button must
 * start the phone validation in new-account mode and record the onboarding as seen.
 */
package com.dravono.bnext.architecture.views.activities.contexts.onboarding

import app.navigation.PreferencesHelper
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.EntrySupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity.ValidatePhoneFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A first start: the launcher routes to the onboarding pages, whose "create account" marks them seen and opens the phone validation for a new account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingActivityTest {

    /**
     * Stub server per test; the test itself reads only intents and preferences.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun createAccountOpensThePhoneValidation() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The onboarding is built from the intent the launcher started.
        val activity = DashboardSupport.start<OnboardingActivity>(EntrySupport.started(splash))
        // EntrySupport.tap taps the button with this caption and returns the intent it started.
        val started = EntrySupport.tap(activity, R.string.activity_onboarding_create_account_button_caption)
        assertEquals(ValidatePhoneNavHostActivity::class.java.name, started.component?.className)
        // The flow extra selects the new-account mode of the shared validation host.
        assertEquals(ValidatePhoneFlow.VALIDATE_PHONE_NEW_ACCOUNT, started.getSerializableExtra(ValidatePhoneNavHostActivity.EXTRA_FLOW_TYPE))
        // The default is false, so this passes only if the flag is stored as true.
        assertTrue(PreferencesHelper.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_ALREADY_HAS_SEEN_ONBOARDING_TAG", false))
    }
}
