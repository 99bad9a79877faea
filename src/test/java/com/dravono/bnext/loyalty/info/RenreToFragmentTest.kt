package com.dravono.bnext.loyalty.info

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.bnext.JobSupport
import com.dravono.bnext.architecture.views.activities.contexts.loyalty.LoyaltyNavHostActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The rewards programme's information (the tab's info menu): its tiers and the questions section. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RenreToFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheTiersAndTheQuestionsSection() {
        JobSupport.signIn("600000001", "135790")
        val intent = Intent(RuntimeEnvironment.getApplication(), LoyaltyNavHostActivity::class.java)
            .putExtra(LoyaltyNavHostActivity.START_DESTINATION_EXTRA_KEY, LoyaltyNavHostActivity.StartDestination.LOYALTY_INFO)
        val activity = Robolectric.buildActivity(LoyaltyNavHostActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        assertTrue(texts(root).toString(), JobSupport.idleUntil { texts(root).containsAll(listOf("Bronze", "Silver", "Gold")) })
        assertTrue(texts(root).containsAll(listOf("1% cashback", "Cashback")))
    }
}
