package com.dravono.bnext.architecture.views.activities.contexts.login

import app.navigation.PreferencesHelper
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** User selection at start: the stored account continues to login, the other option signs out to the splash. */
@RunWith(RobolectricTestRunner::class)
class UserSelectionActivityTest {

    @Before
    fun storedAccount() {
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "+34")
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", "600000001")
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_NEEDS_USER_SELECTION_TAG", true)
    }

    @Test
    fun theStoredAccountGoesOnToLoginAndTheOtherOptionSignsOut() {
        var activity = Robolectric.buildActivity(UserSelectionActivity::class.java).setup().get()
        val root = activity.findViewById<android.view.ViewGroup>(R.id.activity_user_selection_profile_container)
        val profile = (0 until root.childCount).map { root.getChildAt(it) }
            .first { it is android.widget.TextView && it.text.contains("+34 600000001") }
        profile.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertFalse(PreferencesHelper.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_NEEDS_USER_SELECTION_TAG", true))

        activity = Robolectric.buildActivity(UserSelectionActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.activity_user_selection_logout_text).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals("", PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", ""))
    }
}
