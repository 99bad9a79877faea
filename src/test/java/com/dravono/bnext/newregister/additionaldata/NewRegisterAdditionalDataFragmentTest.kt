/*
 * Creates a user through the app's repositories and opens the register host with only the phone.
 * It then drives the client type and the questionnaire's forms through
 * RegisterSupport.throughQuestionnaire. Finally it reads the user back from the server's store, so
 * the assertions check what the requests saved rather than the screens.
 */
package com.dravono.bnext.newregister.additionaldata

import com.dravono.bnext.JobSupport
import com.dravono.bnext.newregister.RegisterSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A new user past the terms (the process screen they lead to) gives the client type, then answers the questionnaire step by step. */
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
        RegisterSupport.throughQuestionnaire(activity)

        val user = server.store.userById(userId)
        // The client type picked is the first compound button, and the test expects it to be saved
        // as a national resident.
        assertEquals(true, user.getAsJsonObject("clientType").get("nationalResident").asBoolean)
        val profile = user.getAsJsonObject("profile")
        assertTrue(profile.has("occupation") && profile.has("businessSector") && profile.has("sourceOfFunds"))
    }
}
