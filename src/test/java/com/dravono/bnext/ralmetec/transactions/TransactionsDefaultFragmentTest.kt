/*
 * Drives the dashboard and the full movements screen under Robolectric against a stub bank server
 * that each test starts and stops, with one user signed in. Tests seed or read the server's JSON
 * store directly, then poll the UI with JobSupport.idleUntil until the expected rows, dialog or
 * finished activity appear. The full list is reached by clicking the dashboard's see-all text and
 * building TransactionsActivity from the intent the dashboard started. Payment requests are
 * answered through the TransactionsDialogFragment's alert buttons, and the outcome is checked in
 * the stored request state and balance. The last test calls the view model directly.
 */
package com.dravono.bnext.ralmetec.transactions

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.navigation.PreferencesHelper
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.di.data.AccountsRepositoryImplProvision
import com.dravono.bnext.di.data.Providers
import com.dravono.bnext.di.data.TransferRepositoryProvision
import com.dravono.bnext.ralmetec.transactions.activities.TransactionsActivity
import com.dravono.bnext.ralmetec.transactions.presenter.TransactionsDefaultFragmentViewModel
import com.google.gson.JsonParser
import dashboard.transactions.TransactionsAdapter
import dialogs.TransactionsDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BankServer

/** The dashboard's movements: "see all" opens the full list; a money request received is paid or declined from its row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class TransactionsDefaultFragmentTest {

    /**
     * A new server is started for each test, and tests change its store before building any
     * activity so the screens load the seeded data.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
        // Written before any test builds its dashboard, so every test starts with this tag stored
        // as true.
        PreferencesHelper.putValue("DASHBOARD_SCREEN_LOYALTY_TAB_CLICKED_TAG", true)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun seeAllListsEveryMovement() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val seeAll = dashboard.getString(R.string.dashboard_transactions_title)
        // Waits for both a seeded movement and the see-all text, so the click below finds the
        // label on screen.
        assertTrue(JobSupport.idleUntil { JobSupport.shows(dashboard.window.decorView, "Payroll") && JobSupport.shows(dashboard.window.decorView, seeAll) })
        JobSupport.click(dashboard.window.decorView, seeAll)
        // Robolectric does not start the next activity by itself, so it is built from the intent
        // JobSupport.started reports the dashboard launched.
        val all = Robolectric.buildActivity(TransactionsActivity::class.java, JobSupport.started(dashboard, TransactionsActivity::class.java)).setup().get()
        // All three names must be shown at once on the full list's window, not only the row the
        // dashboard showed.
        assertTrue(JobSupport.idleUntil { listOf("Green Grocer", "Cafe Central", "Payroll").all { JobSupport.shows(all.window.decorView, it) } })
    }

    /**
     * The 800dp height, shorter than the class default of 1400dp, leaves part of the list off
     * screen so it can scroll.
     */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun aSmallScrollAtTheTopOfTheFullListFetchesNoNextPage() {
        // The user's movements array is changed in place before the dashboard is built, so the app
        // receives the 50 extra rows.
        val movements = server.store.userByPhone("600000001").getAsJsonArray("transactions")
        // Two more pages of older movements than the first page holds.
        for (i in 1..50) movements.add(JsonParser.parseString(
            """{"id":"tx-old-$i","datetime":"2026-10-15 10:00:00","amount":-1.0,"name":"Shop $i","description":"Card payment","category":3,"balance":76.0}"""))
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val seeAll = dashboard.getString(R.string.dashboard_transactions_title)
        assertTrue(JobSupport.idleUntil { JobSupport.shows(dashboard.window.decorView, seeAll) })
        JobSupport.click(dashboard.window.decorView, seeAll)
        // visible() attaches the window, so the RecyclerView lays out children and can scroll;
        // childCount below counts laid-out rows only.
        val all = Robolectric.buildActivity(TransactionsActivity::class.java, JobSupport.started(dashboard, TransactionsActivity::class.java)).setup().visible().get()
        val list = all.findViewById<RecyclerView>(R.id.fragment_dashboard_transactions_placeholder_list)
        assertTrue(JobSupport.idleUntil { JobSupport.shows(all.window.decorView, "Green Grocer") && list.childCount > 5 })
        // The item count before scrolling is the baseline that a next-page fetch would raise.
        val shown = list.adapter!!.itemCount
        list.scrollBy(0, 10)
        // idleUntil returns false when its 3000 timeout passes without the count growing, and
        // assertFalse turns that timeout into the pass.
        assertFalse(JobSupport.idleUntil(3000) { list.adapter!!.itemCount > shown })
    }

    @Test
    fun aReceivedRequestIsPaidAndAnotherDeclined() {
        // Two SENT requests from user-2 to user-1 with the same amount and concept, differing only
        // in id and day, so both rows carry the same label.
        for (day in listOf("11", "12")) server.store.seed.getAsJsonArray("paymentRequests").add(JsonParser.parseString(
            """{"core20RequestPaymentId":"req-$day","fromUserId":"user-2","toUserId":"user-1","state":"SENT","dateRequested":"2026-12-$day 10:00:00","amount":{"amount":12.5,"currency":"EUR"},"concept":"Dinner"}"""))
        // Reads a request's state back from the seed, where the answer is expected to land; first
        // throws if no request has the id.
        fun state(id: String) = server.store.seed.getAsJsonArray("paymentRequests").map { it.asJsonObject }.first { it.get("core20RequestPaymentId").asString == id }.get("state").asString
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val root = dashboard.window.decorView
        // The pending row's label, built from the same string resource with the requester's first
        // name and surname.
        val row = dashboard.getString(R.string.fragment_dashboard_transactions_placeholder_pending_transactions_element_from_label, "Bruno", "Diaz")

        // Names of every item in each TransactionsAdapter under the window; items without data or
        // name are skipped.
        fun names() = JobSupport.views(root).mapNotNull { (it as? RecyclerView)?.adapter as? TransactionsAdapter }
            .flatMap { list -> (0 until list.itemCount).mapNotNull { list.getTransactionAt(it)?.data?.name } }
        // Null until the dialog fragment exists and holds its AlertDialog; singleOrNull also gives
        // null if two such fragments are open.
        fun dialog() = dashboard.supportFragmentManager.fragments.filterIsInstance<TransactionsDialogFragment>().singleOrNull()?.dialog as? AlertDialog
        // Opens a request's dialog, presses the given button, waits for the dialog to close and
        // checks the stored state of the given id.
        fun answer(button: Int, id: String, result: String) {
            // Taps the request's row until its dialog opens (a row the list is still redrawing opens nothing).
            assertTrue(JobSupport.idleUntil { dialog() != null || false.also { if (JobSupport.shows(root, row)) JobSupport.click(root, row) } })
            val dialog = dialog()!!
            dialog.getButton(button).performClick()
            assertTrue(JobSupport.idleUntil { !dialog.isShowing })
            assertEquals(result, state(id))
        }
        // The first tapped row is expected to be the later-dated request, req-12.
        answer(DialogInterface.BUTTON_POSITIVE, "req-12", "ACCEPTED")
        assertTrue(JobSupport.idleUntil { "Bruno Diaz" in names() })
        // 1238.0 equals 1250.50 less the request's 12.5, read from the store rather than the
        // screen.
        assertEquals(1238.0, server.store.balance(server.store.userByPhone("600000001")), 0.001)
        answer(DialogInterface.BUTTON_NEGATIVE, "req-11", "REJECTED")
        // Done when the paid movement is listed and no item's name equals the pending label.
        assertTrue(JobSupport.idleUntil { "Bruno Diaz" in names() && row !in names() })
    }

    @Test
    fun payingARequestFromTheFullListClosesIt() {
        // A single pending request, so the dialog opened on the full list can only be this one.
        server.store.seed.getAsJsonArray("paymentRequests").add(JsonParser.parseString(
            """{"core20RequestPaymentId":"req-13","fromUserId":"user-2","toUserId":"user-1","state":"SENT","dateRequested":"2026-12-13 10:00:00","amount":{"amount":12.5,"currency":"EUR"},"concept":"Dinner"}"""))
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val seeAll = dashboard.getString(R.string.dashboard_transactions_title)
        assertTrue(JobSupport.idleUntil { JobSupport.shows(dashboard.window.decorView, seeAll) })
        JobSupport.click(dashboard.window.decorView, seeAll)
        val all = Robolectric.buildActivity(TransactionsActivity::class.java, JobSupport.started(dashboard, TransactionsActivity::class.java)).setup().get()
        val root = all.window.decorView
        val row = all.getString(R.string.fragment_dashboard_transactions_placeholder_pending_transactions_element_from_label, "Bruno", "Diaz")
        fun dialog() = all.supportFragmentManager.fragments.filterIsInstance<TransactionsDialogFragment>().singleOrNull()?.dialog as? AlertDialog
        // Same retry as on the dashboard: the row is tapped on each poll until the dialog exists.
        assertTrue(JobSupport.idleUntil { dialog() != null || false.also { if (JobSupport.shows(root, row)) JobSupport.click(root, row) } })
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Paying from the full list is expected to finish TransactionsActivity.
        assertTrue(JobSupport.idleUntil { all.isFinishing })
    }

    @Test
    fun aPaymentTheServerRefusesIsNotTakenAsDone() {
        // The view model is built by hand from the JobSupport graph's providers, with no fragment
        // or activity around it.
        val c = JobSupport.graph()
        val presenter = TransactionsDefaultFragmentViewModel(AccountsRepositoryImplProvision.get(c), TransferRepositoryProvision.get(c), Providers.ioDispatcher(c), Providers.mainDispatcher(c))
        // An id the store holds no request for, so the server refuses the payment.
        presenter.acceptPayment("no-such-payment")
        // The refusal must reach errorMessage as a Text error, and success must still be false
        // afterwards.
        assertTrue(JobSupport.idleUntil { presenter.errorMessage.value is UiStateViewModel.ErrorMessage.Text })
        assertFalse(presenter.success.value)
    }
}
