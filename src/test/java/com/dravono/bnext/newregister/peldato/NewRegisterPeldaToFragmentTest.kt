package com.dravono.bnext.newregister.peldato

import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.newregister.peldato.success.NewRegisterPeldaToSuccessFragment
import com.dravono.bnext.newregister.process.NewRegisterProcessFragment
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A new user whose data the bank accepted signs in; the registration continues with the card choice; the card chosen is issued. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewRegisterPeldaToFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    @Test
    fun cardChoiceReachesTheServer() {
        val phone = "611000008"
        val userId = RegisterSupport.registerNewUser(server, phone, "135246")
        server.store.userById(userId).addProperty("status", "PENDING_CARD_SELECTION")
        JobSupport.signIn(phone, "135246")
        val activity = RegisterSupport.start(phone)

        val process = RegisterSupport.waitFor<NewRegisterProcessFragment>(activity)
        val next = RegisterSupport.all<BnextButton>(process.requireView()).single()
        assertTrue(JobSupport.idleUntil { next.isEnabled })
        next.performClick()

        val choice = RegisterSupport.waitFor<NewRegisterPeldaToFragment>(activity)
        choice.requireView().findViewById<android.view.View>(R.id.fragment_new_register_step_button).performClick()
        RegisterSupport.waitFor<NewRegisterPeldaToSuccessFragment>(activity)
        val user = server.store.userById(userId)
        assertEquals("SELECT_CARD", user.getAsJsonArray("actions").single().asString)
        assertEquals("VIRTUAL", user.getAsJsonArray("cards").single().asJsonObject.get("type").asString)
    }
}
