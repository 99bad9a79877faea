/*
 * Checks that help's tools screen opens the general frequent questions and the support chat. Help
 * is built directly, without going through the dashboard, and the tools screen is built from the
 * intent help started.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help

import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support.HelpSupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer

/** Help's tools: the frequent questions and the support chat. */
@RunWith(RobolectricTestRunner::class)
class HelpToolsActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun toolsOpenTheQuestionsAndTheChat() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        JobSupport.click(help.window.decorView, help.getString(R.string.activity_help_tools_label))
        val tools = Robolectric.buildActivity(HelpToolsActivity::class.java, shadowOf(help).nextStartedActivity).setup().get()

        JobSupport.click(tools.window.decorView, tools.getString(R.string.activity_help_support_title))
        val questions = shadowOf(tools).nextStartedActivity
        assertEquals(HelpSupportActivity::class.java.name, questions.component?.className)
        // The questions screen is opened for the general category through a string extra.
        assertEquals("general", questions.getStringExtra("category"))
        JobSupport.click(tools.window.decorView, tools.getString(R.string.menu_title_help))
        // nextStartedActivity already took the previous intent off the queue, so this reads the
        // start caused by the chat row.
        assertEquals(HelpChatActivity::class.java.name, shadowOf(tools).nextStartedActivity.component?.className)
    }
}
