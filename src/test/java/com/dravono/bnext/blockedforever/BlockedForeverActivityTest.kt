/*
 * Checks the delete flow for a permanently blocked user against a stub server. The login lands on
 * the blocked screen, and the delete button is tapped by its caption. The test then polls the
 * server's stored user record and the next started activity.
 */
package com.dravono.bnext.blockedforever

import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer

/** A user blocked for good, routed here by the login, deletes the account and is signed out. */
@RunWith(RobolectricTestRunner::class)
class BlockedForeverActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun deleteButtonDeletesTheAccount() {
        // login is given the screen it should end on; get() yields the resulting blocked activity.
        val blocked = JobSupport.login("600000008", "141421", BlockedForeverActivity::class.java).get()
        JobSupport.click(blocked.window.decorView, blocked.getString(R.string.fragment_blocked_forever_delete_button_caption))
        // Deletion does not finish at once, so the stored record is polled until its status
        // changes.
        assertTrue(JobSupport.idleUntil { server.store.userById("user-8").get("status").asString == "DELETED" })
        assertTrue(JobSupport.idleUntil { shadowOf(blocked).nextStartedActivity?.component?.className == SplashActivity::class.java.name })
        // The same deletion stores a cancel reason of OTHER on the user record.
        assertEquals("OTHER", server.store.userById("user-8").get("cancelReason").asString)
    }
}
