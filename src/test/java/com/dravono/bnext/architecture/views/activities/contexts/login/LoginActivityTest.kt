/*
 * Covers the login screen under Robolectric against a stub bank server. signIn stores the phone
 * number in preferences, builds the activity with the default login extras, types the password and
 * taps the button. Each test then reads the intent the activity started or the error it showed.
 * Other tests go through JobSupport.login with a seeded user whose account status routes to a
 * given screen, then act on that screen. The prefix is stored before every test and the number by
 * signIn; the screen itself only receives a password.
 */
package com.dravono.bnext.architecture.views.activities.contexts.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.navigation.BearerTokenStore
import app.navigation.PreferencesHelper
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity.ValidatePhoneFlow
import com.dravono.bnext.newregister.error.NewRegisterErrorActivity
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.views.activities.common.PendingTopupNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.architecture.views.activities.contexts.newregister.NewRegisterDeleteCore17AccountActivity
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import com.dravono.bnext.newregister.NewRegisterNorlaRoNavHostActivity
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.newregister.peldato.NewRegisterPeldaToFragment
import com.dravono.bnext.newregister.pendingidvalidation.PendingIdValidationActivity
import com.dravono.bnext.newregister.thirdpartyagreement.NewRegisterThirdPartyAgreementProcessedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubs.server.BankServer

/**
 * Sign-in with the validated phone and the password: the dashboard (or the screen the account's status asks for) on
 * success, the server's message otherwise; the options menu's password recovery and logout; what the screens the
 * routing opens for a seeded user in each status let the user do.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        // The prefix is shared by all tests; signIn adds the number.
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "+34")
    }

    @After
    fun stop() = server.stop()

    /**
     * Returns right after the tap, so the caller does the waiting. The default phone is the seeded
     * user whose password is 135790.
     */
    private fun signIn(password: String, phone: String = "600000001"): LoginActivity {
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", phone)
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtras(LoginActivity.LoginActivityExtras.defaultLoginBundle())
        // setup brings the activity to resumed before its fields are set.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.fragment_login_password).setText(password)
        activity.findViewById<View>(R.id.fragment_login_button).performClick()
        return activity
    }

    @Test
    fun signsInAndReachesTheDashboard() {
        val activity = signIn("135790")
        var started: String? = null
        // nextStartedActivity consumes each intent it returns, so the class name is kept in
        // started the first time one appears, and the wait ends there.
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.let { started = it.component?.className }; started != null })
        assertEquals(DashboardActivity::class.java.name, started)
    }

    @Test
    fun aBlockedAccountIsRoutedToTheRegisterError() {
        // This seeded user and password reach a blocked account, which the routing sends to the
        // register error instead of the dashboard.
        val activity = signIn("999999", phone = "600000004")
        var started: String? = null
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.let { started = it.component?.className }; started != null })
        assertEquals(NewRegisterErrorActivity::class.java.name, started)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val activity = signIn("000000")
        val error = activity.findViewById<TextView>(R.id.fragment_login_error)
        // The error view only becomes visible once the server has answered.
        assertTrue(JobSupport.idleUntil { error.visibility == View.VISIBLE })
        assertEquals("Wrong phone or password", error.text.toString())
        // The password field must be emptied after a failed attempt.
        assertEquals("", activity.findViewById<EditText>(R.id.fragment_login_password).text.toString())
    }

    @Test
    fun theOptionsMenuOpensPasswordRecoveryAndLogsOutToTheSplash() {
        // A session is made first, so logout has a token and flags to clear.
        JobSupport.signIn("600000001", "135790")
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtras(LoginActivity.LoginActivityExtras.defaultLoginBundle())
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.fragment_login_options).performClick()
        // Runs the popup's item directly, as a tap on it would.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.activity_login_options_forgotten_password, 0)
        val recovery = shadowOf(activity).nextStartedActivity
        assertEquals(ValidatePhoneNavHostActivity::class.java.name, recovery.component?.className)
        // Password recovery reuses the phone validation host, with the recover-password flow in
        // its extra.
        assertEquals(ValidatePhoneFlow.VALIDATE_PHONE_RECOVER_PASSWORD, recovery.getSerializableExtra(ValidatePhoneNavHostActivity.EXTRA_FLOW_TYPE))

        activity.findViewById<View>(R.id.fragment_login_options).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.activity_login_options_logout, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs posted main-thread work, so the logout's navigation and clearing finish before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The default is false, so this passes whether the flag was removed or written as false.
        assertFalse(PreferencesHelper.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_IS_REGISTERED_TAG", false))
        assertNull(BearerTokenStore.getBearer())
    }

    @Test
    fun aPendingTopupFromTheOnboardingIsAskedToTopUp() {
        // JobSupport.login signs in the seeded user and returns a controller for the screen of the
        // given class, which this user's status routes to.
        val pending = JobSupport.login("600000005", "314159", PendingTopupNavHostActivity::class.java).get()
        assertTrue(JobSupport.shows(pending.window.decorView, pending.getString(R.string.fragment_pending_topup_title)))
        JobSupport.click(pending.window.decorView, pending.getString(R.string.button_caption_top_up))
        val topup = shadowOf(pending).nextStartedActivity
        assertEquals(TopupTransferActivity::class.java.name, topup.component?.className)
        // The top-up must open in plain top-up mode, read from its parcelable extra.
        assertEquals(TopupTransferScreenType.TOPUP, topup.getParcelableExtra<TopupTransferScreenType>("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG"))
    }

    @Test
    fun aUserOfTheFormerPlatformIsSentToSupport() {
        val screen = JobSupport.login("600000006", "271828", NewRegisterDeleteCore17AccountActivity::class.java).get()
        JobSupport.click(screen.window.decorView, screen.getString(R.string.button_caption_contact_support))
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(HelpChatActivity::class.java.name, chat.component?.className)
        // The chat must open with the "register" category.
        assertEquals("register", chat.getStringExtra(HelpChatActivity.CATEGORY_EXTRA))
    }

    @Test
    fun theThirdPartyAgreementIsSignedAndTheRegistrationGoesOnToTheCard() {
        // The controller is kept so the host can be paused and resumed later.
        val host = JobSupport.login("600000007", "161803", NewRegisterNorlaRoNavHostActivity::class.java)
        val signing = host.get()
        JobSupport.click(signing.window.decorView, signing.getString(R.string.button_caption_next))
        var page: Intent? = null
        // Tapping next signs the agreement and opens a web page; the wait ends once that page's
        // intent appears.
        assertTrue(JobSupport.idleUntil { page = shadowOf(signing).nextStartedActivity; page != null })
        assertEquals(BnextWebviewActivity::class.java.name, page!!.component?.className)
        // The server's record must show the agreement signed before the page is left.
        assertEquals("SIGNED", server.store.userByPhone("600000007").getAsJsonObject("thirdPartyAgreement").get("status").asString)

        // Pausing and resuming the host, as on coming back from the page, is followed by the
        // registration host's intent being read next.
        host.pause().resume()
        val register = Robolectric.buildActivity(NewRegisterNavHostActivity::class.java, shadowOf(signing).nextStartedActivity).setup().get()
        // The registration shows the processed-agreement step first, then moves on to the next
        // fragment; waiting in this order checks both.
        RegisterSupport.waitFor<NewRegisterThirdPartyAgreementProcessedFragment>(register)
        RegisterSupport.waitFor<NewRegisterPeldaToFragment>(register)
    }

    @Test
    fun aValidationStillPendingCanOnlyBeWaitedFor() {
        val pending = JobSupport.login("600000010", "223606", PendingIdValidationActivity::class.java).get()
        JobSupport.click(pending.window.decorView, pending.getString(R.string.button_caption_close))
        // Close finishes the screen; no other way forward is offered in this test.
        assertTrue(pending.isFinishing)
    }
}
