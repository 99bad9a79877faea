/*
 * Walks the account-deletion flow opened from the delete-account sheet and checks both the step
 * the nav host shows and what the stub server stores. An account with a balance goes to a balance
 * step first, then to the password, the reasons and a form. An empty account goes straight to the
 * password, then to the reasons, and is deleted there. Each test signs in as its own user, follows
 * the steps by reading the nav controller's current destination, and ends at the splash screen
 * once the server marks the user deleted.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.deleteaccount

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import com.dravono.bnext.ui_toolkit.control.BnextRadioButton
import com.dravono.bnext.ui_toolkit.input.BnextInput
import com.dravono.bnext.ui_toolkit.input.BnextPasswordNumpad
import com.dravono.bnext.ui_toolkit.input.KeypadAction.KeypadKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** Closing the account (more menu, personal data, its warning sheet): the balance check routes by what is left; an empty account is deleted after the password. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class SettingsDeleteAccountNavHostActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    /**
     * Id of the destination the nav host shows now, or null before one is set.
     */
    private fun destination(activity: SettingsDeleteAccountNavHostActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.activity_settings_delete_account_nav_host_fragment_container) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun accountWithBalanceGoesToTheBalanceStep() {
        JobSupport.signIn("600000001", "135790")
        val activity = DashboardSupport.fromDeleteAccountSheet()
        // This user's account still holds a balance, so the first step is the balance one.
        assertTrue(JobSupport.idleUntil { destination(activity) == R.id.settingsDeleteAccountCryptoBalanceFragment })
    }

    @Test
    fun emptyAccountIsDeletedAfterThePassword() {
        JobSupport.signIn("600000003", "112358")
        val activity = DashboardSupport.fromDeleteAccountSheet()
        assertTrue(JobSupport.idleUntil { destination(activity) == R.id.settingsDeleteAccountVerifyPasswordFragment })

        // A wrong password stays on the password step.
        type(activity, "000000")
        // The condition is never true, so this idles for the whole timeout and lets the rejected
        // password's reply arrive before the step is checked.
        JobSupport.idleUntil(3000) { false }
        assertEquals(R.id.settingsDeleteAccountVerifyPasswordFragment, destination(activity))

        type(activity, "112358")
        assertTrue(JobSupport.idleUntil { destination(activity) == R.id.settingsDeleteAccountCancelReasonsFragment })
        assertTrue(JobSupport.idleUntil { activity.window.decorView.find<BnextRadioButton> { reason(it)?.text == "I use another bank" } != null })
        // Within the reason's radio row, the first CompoundButton is the one clicked to select it.
        activity.window.decorView.find<BnextRadioButton> { reason(it)?.text == "I use another bank" }!!.let { all(it) }.filterIsInstance<CompoundButton>().first().performClick()
        activity.window.decorView.find<TextView> { it.text == activity.getString(R.string.fragment_settings_delete_account_cancel_reasons_delete_button_caption) }!!.performClick()

        val user = server.store.userById("user-3")
        assertTrue(JobSupport.idleUntil { user.get("status").asString == "DELETED" })
        assertEquals("OTHER_BANK", user.get("cancelReason").asString)
        // After the deletion the app goes back to the splash screen.
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == SplashActivity::class.java.name })
    }

    @Test
    fun accountWithBalanceIsDeletedFromTheFormAndSignsOut() {
        JobSupport.signIn("600000001", "135790")
        val activity = DashboardSupport.fromDeleteAccountSheet()
        assertTrue(JobSupport.idleUntil { destination(activity) == R.id.settingsDeleteAccountCryptoBalanceFragment })
        // Continuing past the balance step leads to the password.
        JobSupport.click(activity.window.decorView, activity.getString(R.string.button_caption_continue))
        assertTrue(JobSupport.idleUntil { destination(activity) == R.id.settingsDeleteAccountVerifyPasswordFragment })
        type(activity, "135790")
        assertTrue(JobSupport.idleUntil { activity.window.decorView.find<BnextRadioButton> { reason(it)?.text == "I use another bank" } != null })
        activity.window.decorView.find<BnextRadioButton> { reason(it)?.text == "I use another bank" }!!.let { all(it) }.filterIsInstance<CompoundButton>().first().performClick()
        JobSupport.click(activity.window.decorView, activity.getString(R.string.fragment_settings_delete_account_cancel_reasons_continue_button_caption))
        // With a balance, the reasons step leads on to a form instead of deleting at once.
        assertTrue(JobSupport.idleUntil { destination(activity) == R.id.settingsDeleteAccountFragment })

        // The first shown input on the form gets the account number typed in.
        JobSupport.type(activity.window.decorView.find<BnextInput> { it.isShown }!!.editText!!, "ES9121000418450200051332")
        activity.findViewById<View>(R.id.delete_button).performClick()
        val user = server.store.userById("user-1")
        assertTrue(JobSupport.idleUntil { user.get("status").asString == "DELETED" })
        // The deletion signs the user out, back to the start.
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == SplashActivity::class.java.name })
    }

    /**
     * CompoundButton is itself a TextView, so it is skipped to get the label beside the radio
     * instead of the radio's own text.
     */
    private fun reason(b: BnextRadioButton): TextView? = all(b).filterIsInstance<TextView>().firstOrNull { it !is CompoundButton }

    private fun type(activity: SettingsDeleteAccountNavHostActivity, digits: String) {
        // The first numpad found in the window.
        val numpad = activity.window.decorView.find<BnextPasswordNumpad> { true }!!
        // Each digit maps to a key named KEY plus that digit, so 112358 clicks KEY1, KEY1, KEY2,
        // KEY3, KEY5 and KEY8; a non-digit has no such key and valueOf throws.
        for (c in digits) numpad.getKeyView(KeypadKey.valueOf("KEY$c"))!!.performClick()
    }

    /**
     * First view of type T, in pre-order, that passes match, or null.
     */
    private inline fun <reified T : View> View.find(noinline match: (T) -> Boolean): T? =
        all(this).filterIsInstance<T>().firstOrNull(match)

    /**
     * Pre-order list of the view and every descendant.
     */
    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
