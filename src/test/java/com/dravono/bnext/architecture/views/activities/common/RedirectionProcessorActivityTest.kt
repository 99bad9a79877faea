/*
 * Sends the round-up link through RedirectionProcessorActivity. Robolectric records started
 * Activities but does not launch them, so the test builds RoundUpActivity itself from the intent
 * the processor started. It then picks x2, confirms, and reads the multiplier back from the stub
 * server's stored user.
 */
package com.dravono.bnext.architecture.views.activities.common

import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.roundup.RoundUpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer

/** The round-up link: the redirection processor checks the wallet and opens the round-up settings, where the multiplier is changed. */
@RunWith(RobolectricTestRunner::class)
class RedirectionProcessorActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun roundUpLinkChangesTheMultiplier() {
        val processor = Robolectric.buildActivity(RedirectionProcessorActivity::class.java, JobSupport.redirect("bnext://round_up")).setup().get()
        // The intent the processor started is passed unchanged to the RoundUpActivity built here.
        val roundUp = Robolectric.buildActivity(RoundUpActivity::class.java, JobSupport.started(processor, RoundUpActivity::class.java)).setup().get()
        val root = roundUp.window.decorView
        assertTrue(JobSupport.idleUntil { JobSupport.shows(root, "Round up to the next euro") })
        JobSupport.click(root, "x2")
        assertTrue(JobSupport.shows(root, "Twice the round-up"))
        JobSupport.click(root, roundUp.getString(R.string.button_caption_confirm))
        // The screen finishing marks the end of the save, and only after that is the store read.
        assertTrue(JobSupport.idleUntil { roundUp.isFinishing })
        // The server stores the upper-case X2, while the option's label reads x2.
        assertEquals("X2", server.store.userByPhone("600000001").getAsJsonObject("roundUp").get("multiplier").asString)
    }
}
