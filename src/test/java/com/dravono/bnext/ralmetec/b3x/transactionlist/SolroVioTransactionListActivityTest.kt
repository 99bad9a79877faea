/*
 * Checks the B3X transaction list opened from the dashboard's see all button after a 20 € purchase
 * made through the repository. It also checks how DashboardTransactionListAdapter notifies its
 * observers. watch records the adapter's row count and keeps told in step with every insert and
 * removal notice. Each paging test then changes the adapter and requires told to equal itemCount,
 * which fails if rows change without the list being told.
 */
package com.dravono.bnext.ralmetec.b3x.transactionlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.PreferencesHelper
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.B3XTransactions
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.local.PurchaseB3xRequest
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.di.data.ICEXRepositoryProvision
import dashboard2.DashboardTransactionListAdapter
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

    /**
     * Assigned in start and stopped in stop around each test.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
        // Written after sign-in and before any dashboard is built.
        PreferencesHelper.putValue("DASHBOARD_SCREEN_LOYALTY_TAB_CLICKED_TAG", true)
    }

    @After
    fun stop() = server.stop()

    /**
     * Lazy depth-first walk yielding the text of root and of every TextView below it.
     */
    private fun texts(root: View): Sequence<String> = (if (root is TextView) sequenceOf(root.text.toString()) else emptySequence()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { texts(g.getChildAt(it)) } } ?: emptySequence())

    /** Buys 20 € of B3X, then opens the B3X tab's "see all". */
    private fun openList(): SolroVioTransactionListActivity {
        // The purchase is made through the repository and blocks until it returns, before the
        // dashboard is built, so the list has it to show.
        runBlocking { ICEXRepositoryProvision.get(JobSupport.graph()).purchaseB3x(PurchaseB3xRequest(20.0)) }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.getBottomNavigation().selectedItemId = R.id.activity_dashboard_navigation_B3X
        val button = dashboard.window.decorView.findViewById<View>(R.id.fragment_dashboard_b3x_transfers_button)
        // The see all button is found once, then polled until it is shown before it is clicked.
        assertTrue(JobSupport.idleUntil { button != null && button.isShown })
        button.performClick()
        // The started intent is recorded, not launched, so the list activity is built from it
        // below.
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(SolroVioTransactionListActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SolroVioTransactionListActivity::class.java, intent).setup().get()
    }

    @Test
    fun seeAllListsThePurchasedB3x() {
        // 20 € less the 0,50 € fee at 0,05 € a token: 390 B3X.
        val list = openList()
        val root = list.window.decorView
        // The list is polled until some row text contains 390, with non-breaking spaces made plain
        // first.
        assertTrue(JobSupport.idleUntil { texts(root).any { it.replace('\u00a0', ' ').contains("390") } })
    }

    /** Rows the list has been told of, counted from when watch starts. */
    private var told = 0

    /** The opened list's adapter, once it shows the purchase, with its inserts and removals counted in told. */
    private fun watch(list: SolroVioTransactionListActivity): DashboardTransactionListAdapter {
        // Fails unless the window holds exactly one RecyclerView and its adapter is a
        // DashboardTransactionListAdapter.
        val adapter = JobSupport.views(list.window.decorView).filterIsInstance<RecyclerView>().single().adapter as DashboardTransactionListAdapter
        assertTrue(JobSupport.idleUntil { adapter.itemCount > 0 })
        // Starts from the current count, because rows present before the observer is registered
        // were never notified to it.
        told = adapter.itemCount
        // Only inserts and removals are counted; ranges reported as changed or a full
        // notifyDataSetChanged leave told untouched, so they would break the equality checks.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        return adapter
    }

    /**
     * Builds a page with one BUY, DONE transaction per createdAt given, with empty amounts; the
     * pagination and count values are the same for every call.
     */
    private fun page(vararg createdAt: String) = B3XTransactions(B3XTransactions.Pagination(2, 20), 2, 21, createdAt.size,
        createdAt.map { B3XTransactions.Transaction(PublicApiAmountData(), PublicApiAmountData(), PublicApiAmountData(), "BUY", B3XTransactions.Transaction.Reward(), "DONE", it) })

    @Test
    fun aNextPageOnAnEarlierDayTellsTheListOfItsDateHeaderToo() {
        val list = openList()
        val adapter = watch(list)
        // Going by the test's name, this page lands on an earlier day than the rows shown, so the
        // adapter adds a date header besides the row, and told must count both.
        adapter.addTransactions(list, page("2026-01-02"))
        assertEquals(adapter.itemCount, told)
    }

    @Test
    fun theLoadingRowIsToldToTheListWhenShownAndWhenThePageArrives() {
        val list = openList()
        val adapter = watch(list)
        // Showing the loading row must be notified so that told matches itemCount right away.
        adapter.setLoading(true)
        assertEquals(adapter.itemCount, told)
        // An empty page arrives: any change to the loading row must be notified too, so that told
        // again equals itemCount.
        adapter.addTransactions(list, page())
        assertEquals(adapter.itemCount, told)
    }
}
