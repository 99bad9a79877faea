/*
 * Covers the three ways into phone validation and where each leads once the SMS code matches. New
 * and existing accounts enter from the onboarding buttons through EntrySupport.phoneValidation,
 * and password recovery enters from the login's options popup. The extension helpers hand the
 * shared server to EntrySupport, and the server supplies the code sent to a phone. Each test
 * checks that the activity chose the right ValidatePhoneFlow, then checks the activity started
 * next and the preferences written along the way. The recovery test also resets the password
 * through two steps and signs in with the new one.
 */
package com.dravono.bnext.architecture.views.activities.contexts.validatephone

import android.content.Intent
import android.widget.EditText
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.navigation.PreferencesHelper
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.EntrySupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity.ValidatePhoneFlow
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivity
import com.dravono.bnext.architecture.views.fragments.contexts.forgotten.ForgottenPasswordResetStep1Fragment
import com.dravono.bnext.architecture.views.fragments.contexts.forgotten.ForgottenPasswordResetStep2Fragment
import com.dravono.bnext.architecture.views.fragments.contexts.validatesms.ValidateSMSFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stubs.server.BankServer

/**
 * Phone validation, from the onboarding's buttons (new or existing account) or the login's options menu (forgotten
 * password): the phone, then the SMS code the server sent, then the next step of the flow.
 */
@RunWith(RobolectricTestRunner::class)
class ValidatePhoneNavHostActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    /**
     * The fragment currently shown in the activity, used to check which step is on screen.
     */
    private fun ValidatePhoneNavHostActivity.current(): Fragment? = EntrySupport.current(this)

    /**
     * Returns the code field so the test can type the wrong and right codes itself.
     */
    private fun ValidatePhoneNavHostActivity.enterPhone(phone: String): EditText = EntrySupport.enterPhone(server, this, phone)

    /**
     * Enters the phone and its code in one call, for tests that skip the wrong-code path.
     */
    private fun ValidatePhoneNavHostActivity.validate(phone: String) = EntrySupport.validate(server, this, phone)

    @Test
    fun newUserValidatesThePhoneAndGoesOnToRegister() {
        val activity = EntrySupport.phoneValidation(R.string.activity_onboarding_create_account_button_caption)
        // The create-account button selects the new-account flow.
        assertEquals(ValidatePhoneFlow.VALIDATE_PHONE_NEW_ACCOUNT, activity.flow)
        activity.validate("612345678")
        val started = EntrySupport.started(activity)
        assertEquals(NewRegisterNavHostActivity::class.java.name, started.component?.className)
        // The validated phone is passed on to registration as an extra.
        assertEquals("612345678", started.getStringExtra("PHONE_NUMBER_ARG"))
        // Defaults to false, so this fails unless validation stored the flag.
        assertTrue(PreferencesHelper.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_HAS_VALIDATED_PHONE_TAG", false))
    }

    @Test
    fun aWrongCodeShowsTheErrorAndTheRightOneLeadsARegisteredUserToLogin() {
        val activity = EntrySupport.phoneValidation(R.string.activity_onboarding_existent_account_button_caption)
        assertEquals(ValidatePhoneFlow.VALIDATE_PHONE_EXISTENT_ACCOUNT, activity.flow)
        val input = activity.enterPhone("600000001")
        // The last code the store sent to that phone; !! fails the test if none was sent.
        val code = server.store.lastCode("600000001")!!
        // The wrong code can never equal the real one: "000000", or "111111" when the real code is
        // "000000".
        input.setText(if (code == "000000") "111111" else "000000")
        // The error view inside the code input, found by id through the SMS fragment's binding.
        val error = (activity.current() as ValidateSMSFragment).binding.inputCode.findViewById<TextView>(R.id.component_input_code_error)
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(JobSupport.idleUntil { error.isShown })
        assertEquals(activity.getString(R.string.fragment_validate_sms_error_text), error.text.toString())

        input.setText(code)
        // For a registered user the matching code leads to login, and the phone number is stored.
        assertEquals(LoginActivity::class.java.name, EntrySupport.started(activity).component?.className)
        assertEquals("600000001", PreferencesHelper.getString("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG"))
    }

    @Test
    fun forgottenPasswordIsResetAndTheNewOneSignsIn() {
        // The login's options menu of the stored account opens the recovery.
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "+34")
        // A stored prefix and number make the login screen treat the account as already known.
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", "600000003")
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtras(LoginActivity.LoginActivityExtras.defaultLoginBundle())).setup().get()
        login.findViewById<View>(R.id.fragment_login_options).performClick()
        // The options button opens a popup menu, and its forgotten-password item is fired by id.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.activity_login_options_forgotten_password, 0)
        // Starts the validation activity from the intent the login queued.
        val activity = DashboardSupport.start<ValidatePhoneNavHostActivity>(shadowOf(login).nextStartedActivity)
        assertEquals(ValidatePhoneFlow.VALIDATE_PHONE_RECOVER_PASSWORD, activity.flow)
        activity.validate("600000003")
        // On the recovery flow a matching code leads to the first reset step.
        assertTrue(JobSupport.idleUntil { activity.current() is ForgottenPasswordResetStep1Fragment })
        val step1 = activity.current() as ForgottenPasswordResetStep1Fragment
        "654321".forEach { step1.binding.passwordInput.appendDigit(it - '0') }
        // The eye button shows the digits, and a second tap hides them again.
        val shownDigits = { RegisterSupport.all<TextView>(step1.binding.passwordInput).count { it !is EditText && it.isShown && it.text.matches(Regex("\\d")) } }
        // The counter picks visible single-digit TextViews in the password input, leaving out
        // EditTexts: it must find all 6 after the first tap and 0 after the second.
        step1.binding.passwordVisibilityButton.performClick()
        assertEquals(6, shownDigits())
        step1.binding.passwordVisibilityButton.performClick()
        assertEquals(0, shownDigits())
        // Continue leads to step 2, where the same six digits are entered.
        step1.binding.continueButton.performClick()
        assertTrue(JobSupport.idleUntil { activity.current() is ForgottenPasswordResetStep2Fragment })
        val step2 = activity.current() as ForgottenPasswordResetStep2Fragment
        "654321".forEach { step2.binding.fragmentForgottenPasswordResetPassword.appendDigit(it - '0') }
        // Submitting step 2 finishes the reset, and the dashboard is started next.
        step2.binding.fragmentButton.performClick()
        assertEquals(DashboardActivity::class.java.name, EntrySupport.started(activity).component?.className)
        // Signs in against the server with the new password after the reset.
        JobSupport.signIn("600000003", "654321")
    }
}
