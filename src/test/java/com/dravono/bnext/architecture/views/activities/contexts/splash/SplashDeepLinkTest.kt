/*
 * Launches the splash with a link in a VIEW intent and checks which screens it starts and what the
 * deep-link manager keeps. open collects every activity the splash starts during a 5000 wait, and
 * tests look for a target class in that list. One test follows a card link through the redirection
 * processor to the dashboard, another reads the redirection type kept for an offer link without
 * its id, and a third signs in a user whose status keeps the link pending. Teardown clears the
 * manager before stopping the server, so a pending link is reset between tests.
 */
package com.dravono.bnext.architecture.views.activities.contexts.splash

import android.content.Intent
import android.net.Uri
import com.dravono.bnext.JobSupport
import com.dravono.bnext.architecture.views.activities.common.RedirectionProcessorActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountNavHostActivity
import com.dravono.bnext.settings.documentation.SettingsDocumentationFragment
import com.dravono.bnext.settings.documentation.navhost.SettingsDocumentationNavHostActivity
import deeplink.DeepLinkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** Deep links: the launcher's bnext:// link opens its screen for a user allowed to reach it, and a blocked one is kept out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashDeepLinkTest {

    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() {
        DeepLinkManager.clear()
        server.stop()
    }

    /** Starts the launcher with the link and returns the screens it starts while it settles. */
    private fun open(link: String): List<String> {
        // The link is the intent's data, as a launcher would deliver it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val started = mutableListOf<String>()
        JobSupport.idleUntil(5000) {
            // Drains the queue on each pass, appending class names until it is empty; the lambda
            // returns false so the wait runs its full length and late starts are caught too.
            while (true) started += shadowOf(splash).nextStartedActivity?.component?.className ?: break
            false
        }
        // Empty if the splash starts nothing within the wait.
        return started
    }

    @Test
    fun deepLinkOpensItsScreen() {
        JobSupport.signIn("600000001", "135790")
        assertTrue(open("bnext://help").contains(HelpActivity::class.java.name))
        // Once the help link has been carried out, the manager is no longer enabled.
        assertTrue(!DeepLinkManager.isEnabled())
        assertTrue(open("bnext://delete_account").contains(SettingsDeleteAccountNavHostActivity::class.java.name))

        // A card link goes through the redirection processor, which loads the user and opens the dashboard.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("bnext://card_process"))).setup().get()
        var toProcessor: Intent? = null
        // Keeps the first processor intent once seen, since later reads of the queue return other
        // intents or null.
        assertTrue(JobSupport.idleUntil { toProcessor = shadowOf(splash).nextStartedActivity?.takeIf { it.component?.className == RedirectionProcessorActivity::class.java.name } ?: toProcessor; toProcessor != null })
        // Built by hand from the captured intent, as Robolectric does not launch it.
        val processor = Robolectric.buildActivity(RedirectionProcessorActivity::class.java, toProcessor).setup().get()
        assertTrue(JobSupport.idleUntil { shadowOf(processor).nextStartedActivity?.component?.className == DashboardActivity::class.java.name })

        // The documentation screen shows what the server says about the identity document.
        assertTrue(open("bnext://documentation").contains(SettingsDocumentationNavHostActivity::class.java.name))
        // Built without an intent; the fragment tagged "VALIDATED" is expected once the server's
        // document state loads.
        val docs = Robolectric.buildActivity(SettingsDocumentationNavHostActivity::class.java).setup().get()
        assertTrue(JobSupport.idleUntil { docs.supportFragmentManager.findFragmentByTag("VALIDATED") is SettingsDocumentationFragment })
    }

    @Test
    fun anOfferLinkWithoutItsIdIsTakenAsAWrongLink() {
        JobSupport.signIn("600000001", "135790")
        // Only the manager's state is checked here; the list of started screens is ignored.
        open("bnext://offerdetail")
        assertEquals(DeepLinkManager.RedirectionType.WRONG_TYPE, DeepLinkManager.getRedirectionType())
    }

    @Test
    fun disallowedStatusIsKeptOut() {
        JobSupport.signIn("600000004", "999999")
        val started = open("bnext://help")
        // This user's status is disallowed, so help must not be among the started screens.
        assertTrue(started.none { it == HelpActivity::class.java.name })
        // The link stays pending, not carried out.
        assertTrue(DeepLinkManager.isEnabled())
        // The link's type is kept as HELP.
        assertEquals(DeepLinkManager.RedirectionType.HELP, DeepLinkManager.getRedirectionType())
    }
}
