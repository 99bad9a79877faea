package com.dravono.bnext.architecture.views.activities.contexts.dashboard.payments.split

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.ui_toolkit.input.BnextInput
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiContactsData.PublicApiContactData
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.transactions.detail.DashboardTransactionsDetailActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentEnterAmountFragment
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentSplitPaymentFragment
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split.SplitPaymentsContactSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A movement split among two contacts (dashboard, the movement, its detail's split action): each gets a money request for their share. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplitPaymentNavHostActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @After
    fun stop() = server.stop()

    private fun current(activity: SplitPaymentNavHostActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.activity_split_payment_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun contact(phone: String, name: String) =
        PublicApiContactData(server.store.userByPhone(phone).get("id").asString, "+34$phone", name, null, false)

    @Test
    fun paymentIsSplitAmongTwoContacts() {
        // A movement of the kind whose detail offers the split (category 8).
        server.store.book(server.store.userByPhone("600000001"), -30.0, "Dinner", "", 8)
        val detail = DashboardSupport.start<DashboardTransactionsDetailActivity>(DashboardSupport.tapText(DashboardSupport.open(), "Dinner"))
        val activity = DashboardSupport.start<SplitPaymentNavHostActivity>(DashboardSupport.tap(detail, R.id.activity_dashboard_transactions_detail_action))
        assertTrue(JobSupport.idleUntil { current(activity) is SplitPaymentEnterAmountFragment })

        val amount = current(activity)!!.requireView().findViewById<BnextInput>(R.id.input_amount)
        amount.editText!!.setText("30")
        val confirm = current(activity)!!.requireView().findViewById<View>(R.id.button_confirm)
        assertTrue(JobSupport.idleUntil { confirm.isEnabled })
        confirm.performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is SplitPaymentsContactSelectionFragment })

        val selection = current(activity) as SplitPaymentsContactSelectionFragment
        selection.onContactChecked(contact("600000002", "Bruno"), true)
        selection.onContactChecked(contact("600000003", "Carla"), true)
        selection.requireView().findViewById<View>(R.id.fragment_split_payments_contact_selection_button).performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is SplitPaymentSplitPaymentFragment })

        val send = current(activity)!!.requireView().findViewById<View>(R.id.continue_button)
        JobSupport.idleUntil(1000) { false }
        send.performClick()
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == DashboardActivity::class.java.name })
        val requests = server.store.seed.getAsJsonArray("paymentRequests").map { it.asJsonObject }
            .filter { it.get("fromUserId").asString == "user-1" && it.get("concept")?.asString == "Dinner" }
        assertEquals(setOf("user-2", "user-3"), requests.map { it.get("toUserId").asString }.toSet())
        requests.forEach { assertEquals(10.0, it.getAsJsonObject("amount").get("amount").asDouble, 0.001) }
    }
}
