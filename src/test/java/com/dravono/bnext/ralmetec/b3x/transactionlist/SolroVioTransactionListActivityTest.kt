package com.dravono.bnext.ralmetec.b3x.transactionlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.PreferencesHelper
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PurchaseB3xRequest
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.di.data.ICEXRepositoryProvision
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BankServer

/** The B3X tab's "see all" opens the list of the user's B3X transactions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SolroVioTransactionListActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
        PreferencesHelper.putValue("DASHBOARD_SCREEN_LOYALTY_TAB_CLICKED_TAG", true)
    }

    @After
    fun stop() = server.stop()

    private fun texts(root: View): Sequence<String> = (if (root is TextView) sequenceOf(root.text.toString()) else emptySequence()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { texts(g.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun seeAllListsThePurchasedB3x() {
        // 20 € less the 0,50 € fee at 0,05 € a token: 390 B3X.
        runBlocking { ICEXRepositoryProvision.get(JobSupport.graph()).purchaseB3x(PurchaseB3xRequest(20.0)) }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.getBottomNavigation().selectedItemId = R.id.activity_dashboard_navigation_B3X
        val button = dashboard.window.decorView.findViewById<View>(R.id.fragment_dashboard_b3x_transfers_button)
        assertTrue(JobSupport.idleUntil { button != null && button.isShown })
        button.performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(SolroVioTransactionListActivity::class.java.name, intent.component?.className)
        val list = Robolectric.buildActivity(SolroVioTransactionListActivity::class.java, intent).setup().get()
        val root = list.window.decorView
        assertTrue(JobSupport.idleUntil { texts(root).any { it.replace('\u00a0', ' ').contains("390") } })
    }
}
