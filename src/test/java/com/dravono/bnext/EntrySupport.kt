package com.dravono.bnext

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import com.dravono.bnext.architecture.views.activities.contexts.onboarding.OnboardingActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import com.dravono.bnext.architecture.views.fragments.contexts.validatephone.ValidatePhoneFragment
import com.dravono.bnext.architecture.views.fragments.contexts.validatesms.ValidateSMSFragment
import com.google.android.material.textfield.TextInputEditText
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer

/** The signed-out user's way in: the onboarding's buttons open the phone validation, which takes the phone and its SMS code. */
object EntrySupport {

    /** Taps the onboarding's shown button with this caption and returns the screen it starts. */
    fun tap(onboarding: OnboardingActivity, caption: Int): Intent {
        val text = onboarding.getString(caption)
        var button: View? = null
        check(JobSupport.idleUntil(5000) {
            button = (onboarding.window.decorView as ViewGroup).descendants.firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            button != null
        }) { "no button $text" }
        button!!.performClick()
        return shadowOf(onboarding).nextStartedActivity
    }

    /** The onboarding (where the launcher routes a first start), then its button with this caption: the phone validation. */
    fun phoneValidation(caption: Int): ValidatePhoneNavHostActivity =
        DashboardSupport.start(tap(Robolectric.buildActivity(OnboardingActivity::class.java).setup().get(), caption))

    /** The screen the phone validation graph shows now. */
    fun current(activity: ValidatePhoneNavHostActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.activity_validate_phone_nav_host_fragment)?.childFragmentManager?.let { it.primaryNavigationFragment ?: it.fragments.lastOrNull() }

    /** Types the phone on the first screen and continues: the code input of the SMS screen. */
    fun enterPhone(server: BankServer, activity: ValidatePhoneNavHostActivity, phone: String): EditText {
        val phoneScreen = current(activity) as ValidatePhoneFragment
        phoneScreen.binding.phoneInput.descendants.filterIsInstance<TextInputEditText>().first().append(phone)
        check(phoneScreen.binding.continueButton.isEnabled)
        phoneScreen.binding.continueButton.performClick()
        check(JobSupport.idleUntil { current(activity) is ValidateSMSFragment && server.store.lastCode(phone) != null }) { "no SMS screen" }
        return (current(activity) as ValidateSMSFragment).binding.inputCode.findViewById(R.id.component_input_code_input)
    }

    /** The phone, then the code the server sent. */
    fun validate(server: BankServer, activity: ValidatePhoneNavHostActivity, phone: String) =
        enterPhone(server, activity, phone).setText(server.store.lastCode(phone))

    /** Idles until the screen starts another (the launcher's routing waits for its animation) and returns it. */
    fun started(activity: android.app.Activity, timeoutMs: Long = 30000): Intent {
        check(JobSupport.idleUntil(timeoutMs) { shadowOf(activity).peekNextStartedActivity() != null }) { "nothing started" }
        return shadowOf(activity).nextStartedActivity
    }
}
