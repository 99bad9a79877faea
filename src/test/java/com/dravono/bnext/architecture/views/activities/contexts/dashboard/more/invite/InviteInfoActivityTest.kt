/*
 * Opens the invitation programme's help from the invite screen's help action. It checks that the
 * description and questions come from the stub server and that tapping a question reveals its
 * answer. Views are found by exact text among every TextView, whether shown or not.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The invitation programme's help (dashboard, invite, its help action): its description and questions, an answer shown when its question is tapped. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteInfoActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheProgrammeAndAnswersAQuestion() {
        JobSupport.signIn("600000001", "135790")
        val invite = DashboardSupport.start<InviteActivity>(DashboardSupport.tap(DashboardSupport.open(), R.id.dashboard_action_user_invite))
        val activity = DashboardSupport.start<InviteInfoActivity>(DashboardSupport.tap(invite, R.id.help_menu))
        val root = activity.window.decorView
        // The questions arrive after loading, so the test waits for one before checking the rest.
        assertTrue(JobSupport.idleUntil { textViews(root).any { it.text.toString() == "When do I get the reward?" } })
        assertTrue(textViews(root).any { it.text.toString() == "Invite friends: you both get 5 EUR when they top up." })

        // textViews does not filter by visibility, which lets the hidden answer be found before it
        // is revealed.
        val answer = textViews(root).first { it.text.toString() == "When your friend makes the first top-up." }
        assertEquals(View.GONE, answer.visibility)
        textViews(root).first { it.text.toString() == "When do I get the reward?" }.performClick()
        // The same answer view must become visible once its question is tapped.
        assertEquals(View.VISIBLE, answer.visibility)
    }
}
