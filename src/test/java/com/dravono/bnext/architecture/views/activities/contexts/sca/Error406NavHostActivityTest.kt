/*
 * Drives an account-closing flow until the server demands strong customer authentication, then
 * carries the SMS challenge through to the retried request. Before each test the stub server is
 * started and a user signed in, and after it the server is stopped. The test walks the
 * delete-account nav host from the password check, through the reasons, to the IBAN form. It then
 * takes the challenge activity from the application's started-activity queue, builds it by hand
 * and types a wrong code and then the right one. The private helpers read the nav host's current
 * destination and find views by walking the window's view tree in pre-order.
 */
package com.dravono.bnext.architecture.views.activities.contexts.sca

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountNavHostActivity
import com.dravono.bnext.ui_toolkit.control.BnextRadioButton
import com.dravono.bnext.ui_toolkit.input.BnextInput
import com.dravono.bnext.ui_toolkit.input.BnextInputSecret
import com.dravono.bnext.ui_toolkit.input.BnextPasswordNumpad
import com.dravono.bnext.ui_toolkit.input.KeypadAction.KeypadKey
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/**
 * Strong customer authentication: closing an account with money left (user with SCA; more menu, personal data, warning sheet) is answered 406, the SMS
 * challenge opens, the code is typed and the request runs again and succeeds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class Error406NavHostActivityTest {

    /**
     * Started in start() and stopped in stop(); the test also reads the sent SMS code and the
     * stored user from it.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000002", "246810")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun requestAnswered406PassesTheSmsChallengeAndSucceedsOnRetry() {
        val flow = DashboardSupport.fromDeleteAccountSheet()
        // Waits for the password step of the delete-account graph before looking for the numpad;
        // the first BnextPasswordNumpad in the tree is used.
        assertTrue(JobSupport.idleUntil { destination(flow) == R.id.settingsDeleteAccountVerifyPasswordFragment })
        val numpad = checkNotNull(find<BnextPasswordNumpad>(flow.window.decorView) { true }) { "numpad" }
        // Each digit maps to a key enum name, e.g. '2' gives "KEY2"; valueOf throws on an unknown
        // name, which fails the test.
        for (c in "246810") numpad.getKeyView(KeypadKey.valueOf("KEY$c"))!!.performClick()
        assertTrue(JobSupport.idleUntil { find<BnextRadioButton>(flow.window.decorView) { true } != null })
        // The click goes to the CompoundButton inside the first radio button; checkNotNull fails
        // with "reason" when there is none.
        checkNotNull(find<BnextRadioButton>(flow.window.decorView) { true }?.let { find<android.widget.CompoundButton>(it) { true } }) { "reason" }.performClick()
        // The continue button is found by comparing its text with the string resource.
        checkNotNull(find<TextView>(flow.window.decorView) { it.text == flow.getString(R.string.fragment_settings_delete_account_cancel_reasons_continue_button_caption) }) { "continue" }.performClick()
        assertTrue(JobSupport.idleUntil { destination(flow) == R.id.settingsDeleteAccountFragment })
        // The IBAN goes into the first EditText inside the first BnextInput.
        checkNotNull(find<BnextInput>(flow.window.decorView) { true }?.let { find<EditText>(it) { true } }) { "iban" }.setText("ES9121000418450200051332")
        flow.findViewById<View>(R.id.delete_button).performClick()

        // The server asks for strong customer authentication: the SMS challenge opens.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity looks without removing, so the intent is still queued for
        // nextStartedActivity on the next line.
        assertTrue(JobSupport.idleUntil { app.peekNextStartedActivity()?.component?.className == Error406NavHostActivity::class.java.name })
        // Robolectric does not launch started activities itself, so the queued intent is used to
        // build and set up the challenge activity.
        val sca = Robolectric.buildActivity(Error406NavHostActivity::class.java, app.nextStartedActivity).setup().get()
        val navHost = sca.supportFragmentManager.findFragmentById(R.id.activity_sca_nav_host_fragment) as NavHostFragment
        // The challenge graph must open on the SMS validation destination.
        assertEquals(R.id.SCASMSValidationFragment, navHost.navController.currentDestination?.id)
        var input: BnextInputSecret? = null
        assertTrue(JobSupport.idleUntil {
            // The code input lives in a dialog fragment's own window, not the activity's view
            // tree, so the dialog's decorView is searched; the wait retries until the dialog
            // exists.
            val dialog = navHost.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog
            input = dialog?.window?.decorView?.let { find<BnextInputSecret>(it) { true } }
            input != null
        })
        // A wrong code is refused and the challenge stays open.
        val code = server.lastSmsCode("+34600000002")
        // The wrong code can never equal the real one: "000000", or "111111" when the real code is
        // "000000".
        input!!.setCode(if (code == "000000") "111111" else "000000")
        // The condition never holds, so this waits out the 2000 limit and gives the refusal time
        // to be handled before the check below.
        JobSupport.idleUntil(2000) { false }
        // The challenge is still open after the wrong code.
        assertTrue(!sca.isFinishing)
        input!!.setCode(code)

        // Once validated the request runs again with the authentication and the account is closed.
        val user = server.store.userById("user-2")
        // Success is read from the stub store: the user's status must become "DELETED".
        assertTrue(JobSupport.idleUntil { user.get("status").asString == "DELETED" })
        // The challenge activity finishes once the code is validated.
        assertTrue(sca.isFinishing)
    }

    /**
     * Null when the nav controller has no current destination; the cast fails if the container
     * holds another fragment type.
     */
    private fun destination(activity: SettingsDeleteAccountNavHostActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.activity_settings_delete_account_nav_host_fragment_container) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * Reified T lets filterIsInstance keep only views of that type; the first one in pre-order
     * that passes match is returned, or null.
     */
    private inline fun <reified T : View> find(root: View, noinline match: (T) -> Boolean): T? =
        all(root).filterIsInstance<T>().firstOrNull(match)

    /**
     * Pre-order list: the view itself, then each child's subtree in index order; a view that is
     * not a ViewGroup gives a one-element list.
     */
    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
