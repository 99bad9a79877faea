package com.dravono.bnext.newregister.additionaldata

import android.widget.CompoundButton
import com.dravono.bnext.JobSupport
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.newregister.additionalinformation.NewRegisterAdditionalInformationFormFragment
import com.dravono.bnext.newregister.addressprediction.NewRegisterAddressPredictionFragment
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A new user past the terms gives the client type, then answers the questionnaire step by step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewRegisterAdditionalDataFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    @Test
    fun clientTypeAndQuestionnaireReachTheServer() {
        val phone = "611000002"
        val userId = RegisterSupport.registerNewUser(server, phone)
        val activity = RegisterSupport.start(phone)
        val process = RegisterSupport.waitFor<com.dravono.bnext.newregister.process.NewRegisterProcessFragment>(activity)
        val next = RegisterSupport.all<BnextButton>(process.requireView()).single()
        assertTrue(JobSupport.idleUntil { next.isEnabled })
        next.performClick()

        val data = RegisterSupport.waitFor<NewRegisterAdditionalDataFragment>(activity)
        check(JobSupport.idleUntil { RegisterSupport.all<CompoundButton>(data.requireView()).isNotEmpty() })
        RegisterSupport.all<CompoundButton>(data.requireView()).first().performClick()   // DNI
        JobSupport.idleUntil { RegisterSupport.all<BnextButton>(data.requireView()).last().isEnabled }
        RegisterSupport.all<BnextButton>(data.requireView()).last().performClick()

        // Occupation, sector, funds: one option each; usage: a box; budget: a tier.
        repeat(5) { step ->
            val form = RegisterSupport.waitFor<NewRegisterAdditionalInformationFormFragment>(activity)
            check(JobSupport.idleUntil { RegisterSupport.all<CompoundButton>(form.requireView()).isNotEmpty() })
            RegisterSupport.all<CompoundButton>(form.requireView()).first().performClick()
            RegisterSupport.clickPrimary(RegisterSupport.all<BnextButtonDocked>(form.requireView()).single())
            if (step < 4) JobSupport.idleUntil { RegisterSupport.current(activity) !== form }
        }
        RegisterSupport.waitFor<NewRegisterAddressPredictionFragment>(activity)

        val user = server.store.userById(userId)
        assertEquals(true, user.getAsJsonObject("clientType").get("nationalResident").asBoolean)
        val profile = user.getAsJsonObject("profile")
        assertTrue(profile.has("occupation") && profile.has("businessSector") && profile.has("sourceOfFunds"))
    }
}
