/*
 * Checks the account-picking screen the launcher opens for a stored, registered account that needs
 * selecting. start writes the preferences describing that account. fromSplash adds the selection
 * flag, builds the launcher and builds the screen it routes to. The one test runs fromSplash
 * twice, because picking the account clears the flag the second route depends on.
 */
package com.dravono.bnext.architecture.views.activities.contexts.login

import app.navigation.PreferencesHelper
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.EntrySupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** User selection, where the launcher routes a stored account that must be picked again: it continues to login, the other option signs out to the splash. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserSelectionActivityTest {

    /**
     * Stub server per test; the test itself reads only preferences and started intents.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        // Prefix and number appear together as "+34 600000001" on the profile row.
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "+34")
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", "600000001")
        // Marks the phone validated, the onboarding seen and the user registered. The selection
        // flag is added per launch in fromSplash.
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_HAS_VALIDATED_PHONE_TAG", true)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_ALREADY_HAS_SEEN_ONBOARDING_TAG", true)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_IS_REGISTERED_TAG", true)
    }

    @After
    fun stop() = server.stop()

    /** The launcher, with the stored account to be picked again: the user selection it routes to. */
    private fun fromSplash(): UserSelectionActivity {
        // Set on every call, since choosing the account clears it.
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_NEEDS_USER_SELECTION_TAG", true)
        // EntrySupport.started reads the intent the launcher started, and DashboardSupport.start
        // builds that activity and returns it as the expected screen type.
        return DashboardSupport.start(EntrySupport.started(Robolectric.buildActivity(SplashActivity::class.java).setup().get()))
    }

    @Test
    fun theStoredAccountGoesOnToLoginAndTheOtherOptionSignsOut() {
        var activity = fromSplash()
        val root = activity.findViewById<android.view.ViewGroup>(R.id.activity_user_selection_profile_container)
        // The profile is the direct child text view containing prefix and number; first throws if
        // none matches.
        val profile = (0 until root.childCount).map { root.getChildAt(it) }
            .first { it is android.widget.TextView && it.text.contains("+34 600000001") }
        profile.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The default passed is true, so the check passes only if the flag is stored as false, not
        // merely absent.
        assertFalse(PreferencesHelper.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_NEEDS_USER_SELECTION_TAG", true))

        // A new launch: the flag is set again and a fresh selection screen is built.
        activity = fromSplash()
        activity.findViewById<android.view.View>(R.id.activity_user_selection_logout_text).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The stored number must be emptied by signing out; because the default is empty, a
        // removed key passes too.
        assertEquals("", PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", ""))
    }
}
