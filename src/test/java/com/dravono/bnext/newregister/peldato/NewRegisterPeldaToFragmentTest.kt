package com.dravono.bnext.newregister.peldato

import android.content.Intent
import android.widget.EditText
import com.dravono.bnext.EntrySupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivity
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import com.dravono.bnext.R
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.newregister.peldato.success.NewRegisterPeldaToSuccessFragment
import com.dravono.bnext.newregister.process.NewRegisterProcessFragment
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A new user whose data the bank accepted signs in; the login opens the registration, which continues with the card choice; the card chosen is issued, and goes to the wallet once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewRegisterPeldaToFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    /** Registers a new user waiting for the card choice, signs in and chooses the card: the register screen and the user id. */
    private fun chooseCard(phone: String): Pair<ActivityController<NewRegisterNavHostActivity>, String> {
        val userId = RegisterSupport.registerNewUser(server, phone, "135246")
        server.store.userById(userId).addProperty("status", "PENDING_CARD_SELECTION")
        // The user signs in again: the login sends a pending card choice back to the registration.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtras(LoginActivity.LoginActivityExtras.defaultLoginBundle())).setup().get()
        login.findViewById<EditText>(R.id.fragment_login_password).setText("135246")
        login.findViewById<android.view.View>(R.id.fragment_login_button).performClick()
        val controller = Robolectric.buildActivity(NewRegisterNavHostActivity::class.java, EntrySupport.started(login)).setup()
        val activity = controller.get()

        val process = RegisterSupport.waitFor<NewRegisterProcessFragment>(activity)
        val next = RegisterSupport.all<BnextButton>(process.requireView()).single()
        assertTrue(JobSupport.idleUntil { next.isEnabled })
        next.performClick()

        val choice = RegisterSupport.waitFor<NewRegisterPeldaToFragment>(activity)
        choice.requireView().findViewById<android.view.View>(R.id.fragment_new_register_step_button).performClick()
        RegisterSupport.waitFor<NewRegisterPeldaToSuccessFragment>(activity)
        return controller to userId
    }

    @Test
    fun cardChoiceReachesTheServer() {
        val userId = chooseCard("611000008").second
        val user = server.store.userById(userId)
        assertEquals("SELECT_CARD", user.getAsJsonArray("actions").single().asString)
        assertEquals("VIRTUAL", user.getAsJsonArray("cards").single().asJsonObject.get("type").asString)
    }

    @Test
    fun cardGoesToTheWalletOnceWhenTheScreenIsRebuilt() {
        val controller = chooseCard("611000009").first
        RegisterSupport.clickPrimary(RegisterSupport.waitFor<NewRegisterPeldaToSuccessFragment>(controller.get()).requireView().findViewById(R.id.navigation_bar))
        assertTrue(JobSupport.idleUntil { shadowOf(controller.get()).peekNextStartedActivity()?.action == PUSH_TOKENIZE })
        shadowOf(controller.get()).nextStartedActivity
        // Turning the phone rebuilds the screen; the card already pushed is not pushed again.
        RegisterSupport.waitFor<NewRegisterPeldaToSuccessFragment>(controller.recreate().get())
        JobSupport.idleUntil(1000) { false }
        assertNull(shadowOf(controller.get()).peekNextStartedActivity())
    }

    private companion object {
        const val PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE"
    }
}
