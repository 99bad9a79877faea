/*
 * Opens invitations from the dashboard's invite action and checks three things: the referral texts
 * loaded from the stub server, the invited friends list and the shared text. The texts helper
 * flattens every TextView's text in a view tree, so the assertions need only exact strings, not
 * view ids.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite

import android.content.Intent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** Invitations, from the dashboard toolbar's invite action: the user's referral summary, the invited friends and the share text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        // Only the server starts here; the test signs in itself.
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    /**
     * Depth-first texts of every TextView, buttons included since they are TextViews; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheSummaryTheInvitedFriendsAndSharesTheReferral() {
        JobSupport.signIn("600000001", "135790")
        val activity = DashboardSupport.start<InviteActivity>(DashboardSupport.tap(DashboardSupport.open(), R.id.dashboard_action_user_invite))

        // The title fills in after loading, so the other checks wait for it first.
        assertTrue(JobSupport.idleUntil { activity.findViewById<TextView>(R.id.referral_title).text.toString() == "Invite your friends" })
        assertEquals("Invite friends: you both get 5 EUR when they top up.", activity.findViewById<TextView>(R.id.referral_information).text.toString())
        val invitations = activity.findViewById<View>(R.id.invitations_item)
        // The invitations row must show the detail resource formatted with the arguments 1 and 0.
        assertTrue(texts(invitations).contains(activity.getString(R.string.activity_invite_invitations_detail, 1, 0)))

        invitations.performClick()
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(InviteListActivity::class.java.name, list.component!!.className)
        val listActivity = Robolectric.buildActivity(InviteListActivity::class.java, list).setup().get()
        assertTrue(texts(listActivity.window.decorView).contains("Carla Moreno"))

        activity.findViewById<View>(R.id.share_button).performClick()
        var chooser: Intent? = null
        // Each poll takes a start off the queue, so the first non-null one is kept in chooser
        // through also.
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Join me with the code ANA2024 https://invite.example/ANA2024", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
