/*
 * Drives the registration's email step against a BankServer started before each test and stopped
 * after it. An account is started for a phone, the single email input is filled and the docked
 * button is pressed. The verification screen that follows must repeat the typed address and refuse
 * a wrong code with an error and a disabled button. It must then accept the code the store last
 * recorded for that phone, which leads to the password screen.
 */
package com.dravono.bnext.newregister.email

import android.view.View
import android.widget.TextView
import com.dravono.bnext.ui_toolkit.input.BnextInputCode
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked
import com.dravono.bnext.ui_toolkit.input.BnextInput
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.newregister.emailverification.NewRegisterEmailVerificationFragment
import com.dravono.bnext.newregister.password.NewRegisterPasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A new user, after the phone validation the onboarding's create-account button opens, gives an email and confirms it with the code the server sent to it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewRegisterEmailFragmentTest {

    /**
     * Assigned in start before each test; being lateinit, it must not be read before start runs.
     */
    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    @Test
    fun emailIsConfirmedWithItsCode() {
        val phone = "611000001"
        val activity = RegisterSupport.newAccount(server, phone)
        val email = RegisterSupport.waitFor<NewRegisterEmailFragment>(activity)
        // single() fails the test unless the email screen holds exactly one BnextInput, so adding
        // a second input to the layout breaks this line.
        RegisterSupport.all<BnextInput>(email.requireView()).single().editText!!.setText("new.user@example.com")
        RegisterSupport.clickPrimary(RegisterSupport.all<BnextButtonDocked>(email.requireView()).single())

        val verification = RegisterSupport.waitFor<NewRegisterEmailVerificationFragment>(activity)
        val view = verification.requireView()
        val code = view.findViewById<BnextInputCode>(R.id.code_input)
        val confirm = view.findViewById<View>(R.id.button)
        // The description must hold the address exactly as typed on the previous screen.
        assertEquals("new.user@example.com", view.findViewById<TextView>(R.id.description).text.toString())

        // A wrong code is refused: the input shows the error and the screen stays.
        code.setCode("000000")
        confirm.performClick()
        val error = verification.getString(R.string.fragment_sca_sms_validation_error_detail_text)
        // The error is polled with idleUntil instead of being checked right after the click.
        assertTrue(JobSupport.idleUntil { RegisterSupport.shows(code, error) })
        // The next click comes after a new setCode; the flow only reaches the password screen if
        // the button is usable again by then.
        assertFalse(confirm.isEnabled)

        // The store is queried with the phone prefixed by +34, while newAccount was given the bare
        // nine digits.
        code.setCode(server.store.lastCode("+34$phone"))
        confirm.performClick()
        // Reaching the password fragment is the only success check here.
        RegisterSupport.waitFor<NewRegisterPasswordFragment>(activity)
    }
}
