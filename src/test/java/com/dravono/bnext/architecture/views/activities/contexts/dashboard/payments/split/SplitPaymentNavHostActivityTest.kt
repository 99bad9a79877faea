/*
 * Drives the split-payment flow under Robolectric against a stub bank server. A booked movement is
 * opened from the dashboard and its detail's action starts the split host. An amount is confirmed,
 * two phone-book contacts are picked and the split is sent. The helpers must run in order
 * (openSplit, then pickBrunoAndCarla, then send) because each one waits for the fragment the
 * previous step leads to. The server's store is the shared state: the movement is booked into it
 * and the money requests are read back from it.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.payments.split

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.ui_toolkit.input.BnextInput
import com.dravono.bnext.R
import com.dravono.bnext.contactselection.PhoneBook
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.transactions.detail.DashboardTransactionsDetailActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentEnterAmountFragment
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentSplitPaymentFragment
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentsContactSelectionFragment
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer
import java.math.BigDecimal

/** A movement split among two contacts (dashboard, the movement, its detail's split action, two phone-book rows): each gets a money request for their share. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplitPaymentNavHostActivityTest {

    /**
     * Stub server, started fresh in start and stopped in stop. Tests book movements into its store
     * and read the requests it received.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
        // The phone book is installed and the contacts permission granted before any activity is
        // built, so the contact selection has rows to show later.
        PhoneBook.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @After
    fun stop() = server.stop()

    /**
     * Finds the host's NavHostFragment by its container id, then takes the primary navigation
     * fragment of its child manager. The result is null while no destination is set, and the cast
     * throws if the container holds another fragment type.
     */
    private fun current(activity: SplitPaymentNavHostActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.activity_split_payment_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Dashboard, the booked movement, its detail's split action: the split screen it starts. */
    private fun openSplit(): ActivityController<SplitPaymentNavHostActivity> {
        // A movement of the kind whose detail offers the split (category 8).
        server.store.book(server.store.userByPhone("600000001"), -12.3, "Taxi to airport", "", 8)
        // Opens the dashboard, taps the row with the movement's concept, and starts the detail
        // activity from the intent that tap produced.
        val detail = DashboardSupport.start<DashboardTransactionsDetailActivity>(DashboardSupport.tapText(DashboardSupport.open(), "Taxi to airport"))
        val started = DashboardSupport.tap(detail, R.id.activity_dashboard_transactions_detail_action)
        // The detail's action must start the split host. That same intent builds the host, so any
        // extras the detail put in reach the split.
        assertEquals(SplitPaymentNavHostActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(SplitPaymentNavHostActivity::class.java, started).setup()
        // setup only runs the lifecycle, so the nav graph's first fragment is awaited before
        // returning. The assertion fails the test if that fragment never appears.
        assertTrue(JobSupport.idleUntil { current(controller.get()) is SplitPaymentEnterAmountFragment })
        return controller
    }

    /** Taps Bruno's and Carla's phone-book rows and goes on to the split. */
    private fun pickBrunoAndCarla(activity: SplitPaymentNavHostActivity) {
        // Waits for the contact list, then for a row's text to show, because the rows arrive after
        // the fragment does. Clicking earlier would find no row.
        assertTrue(JobSupport.idleUntil { current(activity) is SplitPaymentsContactSelectionFragment })
        val selection = current(activity)!!.requireView()
        assertTrue(JobSupport.idleUntil { JobSupport.shows(selection, "Bruno B.") })
        JobSupport.click(selection, "Bruno B.")
        JobSupport.click(selection, "Carla From The Gym")
        // With both contacts picked, the selection's button moves on to the split screen.
        selection.findViewById<View>(R.id.fragment_split_payments_contact_selection_button).performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is SplitPaymentSplitPaymentFragment })
    }

    /** Sends the split, back to the dashboard: the money requests the server got for the movement. */
    private fun send(activity: SplitPaymentNavHostActivity): List<JsonObject> {
        // A fixed one-second idle whose condition never holds, letting pending work settle before
        // the send button is tapped.
        JobSupport.idleUntil(1000) { false }
        current(activity)!!.requireView().findViewById<View>(R.id.continue_button).performClick()
        // The return to the dashboard signals that the send finished. nextStartedActivity pops one
        // intent per call, so each started activity is checked in turn.
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == DashboardActivity::class.java.name })
        // Keeps only requests from the signed-in user (stored as user-1) that carry the movement's
        // concept, so seeded requests do not count.
        return server.store.seed.getAsJsonArray("paymentRequests").map { it.asJsonObject }
            .filter { it.get("fromUserId").asString == "user-1" && it.get("concept")?.asString == "Taxi to airport" }
    }

    @Test
    fun paymentIsSplitAmongTwoContacts() {
        val activity = openSplit().get()

        // It opens with the movement's amount; typed again, key by key with the keyboard's decimal point.
        val amount = current(activity)!!.requireView().findViewById<BnextInput>(R.id.input_amount)
        // The amount field starts with the movement's amount as a positive number: 12.3 for the
        // booked -12.3.
        assertEquals(BigDecimal("12.3"), amount.currencyNumber)
        val confirm = current(activity)!!.requireView().findViewById<View>(R.id.button_confirm)
        // Clearing the field must disable confirm. The half-second idle lets the input's change
        // handling run before the check.
        amount.editText!!.setText("")
        JobSupport.idleUntil(500) { false }
        assertFalse(confirm.isEnabled)
        // Types "12.30" key by key; confirm must enable again once the field holds a number.
        JobSupport.type(amount.editText!!, "12.30")
        assertTrue(JobSupport.idleUntil { confirm.isEnabled })
        confirm.performClick()
        pickBrunoAndCarla(activity)

        val requests = send(activity)
        // Compared as a set, so both contacts (user-2 and user-3) must get a request, in any
        // order.
        assertEquals(setOf("user-2", "user-3"), requests.map { it.get("toUserId").asString }.toSet())
        // Each request is for 4.1, which is a third of 12.30 rather than half. So the split has
        // three shares, and only the two contacts' shares are requested. The 0.001 tolerance
        // absorbs double rounding.
        requests.forEach { assertEquals(4.1, it.getAsJsonObject("amount").get("amount").asDouble, 0.001) }
    }

    @Test
    fun returningToTheSplitSendsEachShareOnce() {
        val controller = openSplit()
        val activity = controller.get()
        val confirm = current(activity)!!.requireView().findViewById<View>(R.id.button_confirm)
        // Here the prefilled amount alone enables confirm; no typing is needed.
        assertTrue(JobSupport.idleUntil { confirm.isEnabled })
        confirm.performClick()
        pickBrunoAndCarla(activity)

        // The user leaves the app and comes back before sending.
        controller.pause().stop().restart().start().resume()
        val requests = send(activity)
        // Compared as a sorted list rather than a set, so a duplicate request for either contact
        // makes three entries and fails the test.
        assertEquals(listOf("user-2", "user-3"), requests.map { it.get("toUserId").asString }.sorted())
    }
}
