/*
 * Checks where the splash screen routes as sign-in flags pile up in stored preferences, against
 * one stub server. routedTo builds and sets up a new SplashActivity, waits up to 30000 for its
 * first started activity, and returns that activity's class name. The flags are set in order and
 * never cleared, so each expectation holds with all earlier flags still set: onboarding seen,
 * phone validated, registered with a password length, then user selection needed.
 */
package com.dravono.bnext.architecture.views.activities.contexts.splash

import android.content.Intent
import app.navigation.PreferencesHelper
import com.dravono.bnext.JobSupport
import com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivity
import com.dravono.bnext.architecture.views.activities.contexts.login.UserSelectionActivity
import com.dravono.bnext.architecture.views.activities.contexts.onboarding.OnboardingActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The program's start: the splash loads the resources from the server, then routes on the stored sign-in flags. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashActivityTest {

    /**
     * Started before and stopped after each test.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    private fun routedTo(): String? {
        // A new splash on each call, so it sees the flags set since the previous call.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The also block keeps the intent, because nextStartedActivity removes it from the queue;
        // if nothing starts in time, next stays null and routedTo returns null.
        JobSupport.idleUntil(30000) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next?.component?.className
    }

    @Test
    fun routesOnTheStoredSignInFlags() {
        // With no flags stored the splash goes to onboarding.
        assertEquals(OnboardingActivity::class.java.name, routedTo())

        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_ALREADY_HAS_SEEN_ONBOARDING_TAG", true)
        assertEquals(ValidatePhoneNavHostActivity::class.java.name, routedTo())

        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_HAS_VALIDATED_PHONE_TAG", true)
        assertEquals(NewRegisterNavHostActivity::class.java.name, routedTo())

        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_IS_REGISTERED_TAG", true)
        // Registered and a password length of 6 are both stored before login is expected.
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG", 6)
        assertEquals(LoginActivity::class.java.name, routedTo())

        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_NEEDS_USER_SELECTION_TAG", true)
        // With the login flags still set, needing user selection sends the user to user selection
        // instead.
        assertEquals(UserSelectionActivity::class.java.name, routedTo())
    }
}
