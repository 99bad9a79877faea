package com.dravono.bnext.architecture.views.activities.contexts.validatephone

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import app.navigation.PreferencesHelper
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity.ValidatePhoneFlow
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivity
import com.dravono.bnext.architecture.views.fragments.contexts.forgotten.ForgottenPasswordResetStep1Fragment
import com.dravono.bnext.architecture.views.fragments.contexts.forgotten.ForgottenPasswordResetStep2Fragment
import com.dravono.bnext.architecture.views.fragments.contexts.validatephone.ValidatePhoneFragment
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
import stubs.server.BankServer

/** Phone validation: the phone, then the SMS code the server sent, then the next step of the flow. */
@RunWith(RobolectricTestRunner::class)
class ValidatePhoneNavHostActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    private fun open(flow: ValidatePhoneFlow): ValidatePhoneNavHostActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ValidatePhoneNavHostActivity::class.java)
            .putExtra(ValidatePhoneNavHostActivity.EXTRA_FLOW_TYPE, flow)
        return Robolectric.buildActivity(ValidatePhoneNavHostActivity::class.java, intent).setup().get()
    }

    private fun ValidatePhoneNavHostActivity.current(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.activity_validate_phone_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
            ?: supportFragmentManager.findFragmentById(R.id.activity_validate_phone_nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** Types the phone on the first screen and continues: the code input of the SMS screen. */
    private fun ValidatePhoneNavHostActivity.enterPhone(phone: String): EditText {
        val phoneScreen = current() as ValidatePhoneFragment
        phoneScreen.binding.phoneInput.descendants.filterIsInstance<TextInputEditText>().first().append(phone)
        assertTrue(phoneScreen.binding.continueButton.isEnabled)
        phoneScreen.binding.continueButton.performClick()
        assertTrue(JobSupport.idleUntil { current() is ValidateSMSFragment && server.store.lastCode(phone) != null })
        return (current() as ValidateSMSFragment).binding.inputCode.findViewById(R.id.component_input_code_input)
    }

    /** The phone, then the code the server sent. */
    private fun ValidatePhoneNavHostActivity.validate(phone: String) = enterPhone(phone).setText(server.store.lastCode(phone))

    @Test
    fun newUserValidatesThePhoneAndGoesOnToRegister() {
        val activity = open(ValidatePhoneFlow.VALIDATE_PHONE_NEW_ACCOUNT)
        activity.validate("612345678")
        var started: Intent? = null
        assertTrue(JobSupport.idleUntil { started = shadowOf(activity).nextStartedActivity; started != null })
        assertEquals(NewRegisterNavHostActivity::class.java.name, started!!.component?.className)
        assertEquals("612345678", started!!.getStringExtra("PHONE_NUMBER_ARG"))
        assertTrue(PreferencesHelper.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_HAS_VALIDATED_PHONE_TAG", false))
    }

    @Test
    fun aWrongCodeShowsTheErrorAndTheRightOneLeadsARegisteredUserToLogin() {
        val activity = open(ValidatePhoneFlow.VALIDATE_PHONE_EXISTENT_ACCOUNT)
        val input = activity.enterPhone("600000001")
        val code = server.store.lastCode("600000001")!!
        input.setText(if (code == "000000") "111111" else "000000")
        val error = (activity.current() as ValidateSMSFragment).binding.inputCode.findViewById<TextView>(R.id.component_input_code_error)
        assertTrue(JobSupport.idleUntil { error.isShown })
        assertEquals(activity.getString(R.string.fragment_validate_sms_error_text), error.text.toString())

        input.setText(code)
        var started: Intent? = null
        assertTrue(JobSupport.idleUntil { started = shadowOf(activity).nextStartedActivity; started != null })
        assertEquals(LoginActivity::class.java.name, started!!.component?.className)
        assertEquals("600000001", PreferencesHelper.getString("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG"))
    }

    @Test
    fun forgottenPasswordIsResetAndTheNewOneSignsIn() {
        val activity = open(ValidatePhoneFlow.VALIDATE_PHONE_RECOVER_PASSWORD)
        activity.validate("600000003")
        assertTrue(JobSupport.idleUntil { activity.current() is ForgottenPasswordResetStep1Fragment })
        val step1 = activity.current() as ForgottenPasswordResetStep1Fragment
        "654321".forEach { step1.binding.passwordInput.appendDigit(it - '0') }
        step1.binding.continueButton.performClick()
        assertTrue(JobSupport.idleUntil { activity.current() is ForgottenPasswordResetStep2Fragment })
        val step2 = activity.current() as ForgottenPasswordResetStep2Fragment
        "654321".forEach { step2.binding.fragmentForgottenPasswordResetPassword.appendDigit(it - '0') }
        step2.binding.fragmentButton.performClick()
        var started: Intent? = null
        assertTrue(JobSupport.idleUntil { started = shadowOf(activity).nextStartedActivity; started != null })
        assertEquals(DashboardActivity::class.java.name, started!!.component?.className)
        JobSupport.signIn("600000003", "654321")
    }
}
