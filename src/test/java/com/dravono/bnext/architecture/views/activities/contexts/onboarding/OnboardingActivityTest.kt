package com.dravono.bnext.architecture.views.activities.contexts.onboarding

import android.view.View
import android.widget.TextView
import androidx.core.view.descendants
import app.navigation.PreferencesHelper
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity.ValidatePhoneFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The onboarding pages: "create account" marks them seen and opens the phone validation for a new account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingActivityTest {

    @Test
    fun createAccountOpensThePhoneValidation() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val caption = activity.getString(R.string.activity_onboarding_create_account_button_caption)
        var button: View? = null
        assertTrue(JobSupport.idleUntil(5000) {
            button = (activity.window.decorView as android.view.ViewGroup).descendants.firstOrNull { it is TextView && it.isShown && it.text.toString() == caption }
            button != null
        })
        button!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ValidatePhoneNavHostActivity::class.java.name, started?.component?.className)
        assertEquals(ValidatePhoneFlow.VALIDATE_PHONE_NEW_ACCOUNT, started!!.getSerializableExtra(ValidatePhoneNavHostActivity.EXTRA_FLOW_TYPE))
        assertTrue(PreferencesHelper.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_ALREADY_HAS_SEEN_ONBOARDING_TAG", false))
    }
}
