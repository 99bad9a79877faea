/*
 * Checks the password step's minimum length. RegisterSupport.throughEmail brings a new user past
 * the email step. A five-digit entry must then leave the continue button disabled, a six-digit one
 * must enable it, and clicking it must reach the terms screen.
 */
package com.dravono.bnext.newregister.password

import android.widget.EditText
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.newregister.termsconditions.NewRegisterTermsConditionsFragment
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** After the email, the new user chooses a six-digit password; a shorter one can't go on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewRegisterPasswordFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    @Test
    fun sixDigitPasswordGoesOnToTheTerms() {
        val activity = RegisterSupport.throughEmail(server, "611000003", "password.user@example.com")
        val screen = RegisterSupport.current(activity)!!.requireView()
        // Text goes into the first EditText inside the single BnextInputPassword, not into the
        // widget itself.
        val input = RegisterSupport.all<EditText>(RegisterSupport.all<BnextInputPassword>(screen).single()).first()
        val next = screen.findViewById<android.view.View>(R.id.fragment_new_register_password_button)

        input.setText("13524")
        // A predicate that is never true makes idleUntil just idle for the given 500. This gives
        // the screen time to react before the button is checked as still disabled.
        JobSupport.idleUntil(500) { false }
        assertFalse(next.isEnabled)
        input.setText("135246")
        // The enabled state is polled, because it may change only after idling.
        assertTrue(JobSupport.idleUntil { next.isEnabled })
        next.performClick()

        RegisterSupport.waitFor<NewRegisterTermsConditionsFragment>(activity)
    }
}
