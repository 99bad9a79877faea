/*
 * Walks one IBAN transfer through its three navigation steps (account, amount and confirmation),
 * starting from the dashboard's payments sheet against a stub server. Each step is reached by
 * polling current until the nav host shows the expected fragment. Fields are found by resource
 * name through input, and each step's button is found by primaryButton searching its container.
 * After confirming, the test reads the sender's stored balance and transactions from the server.
 */
package com.dravono.bnext.externaltransfer

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation.CurrencyFormatter
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.externaltransfer.account.ExternalTransferAccountFragment
import com.dravono.bnext.externaltransfer.amount.ExternalTransferAmountFragment
import com.dravono.bnext.externaltransfer.confirm.ExternalTransferConfirmFragment
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.input.BnextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A bank transfer to an IBAN (dashboard, send, the sheet's row, new transfer): recipient and IBAN checked, amount and concept, confirmed, in the transactions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExternalTransferNavHostActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    private fun current(activity: ExternalTransferNavHostActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.activity_external_transfer_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first search for the first BnextButton. A leaf that is neither a button nor a group
     * throws on the cast, and runCatching turns that into null. firstNotNullOf throws if a whole
     * subtree has no button.
     */
    private fun primaryButton(root: View): BnextButton =
        if (root is BnextButton) root else (0 until (root as ViewGroup).childCount).firstNotNullOf {
            runCatching { primaryButton(root.getChildAt(it)) }.getOrNull()
        }

    /**
     * The id is resolved by name in the app's package at run time, then found under the fragment's
     * view.
     */
    private fun input(fragment: Fragment, id: String): BnextInput =
        fragment.requireView().findViewById(fragment.resources.getIdentifier(id, "id", fragment.requireContext().packageName))

    @Test
    fun ibanTransferIsCheckedConfirmedAndInTheTransactions() {
        val activity = DashboardSupport.start<ExternalTransferNavHostActivity>(
            DashboardSupport.fromPaymentsSheet(R.string.fragment_dashboard_payments_transfers_external_transfer_label))
        assertTrue(JobSupport.idleUntil { activity.findViewById<View>(R.id.new_transfer)?.isShown == true })
        activity.findViewById<View>(R.id.new_transfer).performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is ExternalTransferAccountFragment })

        val account = current(activity)!!
        val next = primaryButton(account.requireView().findViewById(R.id.submit_button))
        // On this step the field named amount_input takes the holder's name, and recipient_input
        // takes the IBAN.
        input(account, "amount_input").editText!!.setText("Marta Ruiz")
        input(account, "recipient_input").editText!!.setText("ES91 2100 0418 4502 0005 1333")
        // The condition never holds, so this just lets pending work run for the full 1000; without
        // it, a disabled button could only mean validation had not run yet.
        JobSupport.idleUntil(1000) { false }
        assertFalse(next.isEnabled)

        // Only the last digit changes, and with it the IBAN passes the check and the button
        // enables.
        input(account, "recipient_input").editText!!.setText("ES91 2100 0418 4502 0005 1332")
        assertTrue(JobSupport.idleUntil { next.isEnabled })
        next.performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is ExternalTransferAmountFragment })

        val amount = current(activity)!!
        input(amount, "concept_input").editText!!.setText("Rent")
        val toConfirm = primaryButton(amount.requireView().findViewById(R.id.next_button))
        JobSupport.idleUntil(1000) { false }
        assertFalse(toConfirm.isEnabled)
        // Typed key by key, with the keyboard's decimal point.
        JobSupport.type(input(amount, "amount_input").editText!!, "42.50")
        assertTrue(JobSupport.idleUntil { toConfirm.isEnabled })
        toConfirm.performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is ExternalTransferConfirmFragment })

        val confirm = current(activity)!!.requireView()
        // The expected text is built with the app's own formatter, so it is laid out the same way
        // as the screen's amount.
        assertTrue(JobSupport.idleUntil { JobSupport.shows(confirm, CurrencyFormatter.format(42.5, "EUR")) })
        primaryButton(confirm).performClick()
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == DashboardActivity::class.java.name })
        val ana = server.store.userByPhone("600000001")
        // The balance falls by 44.00, which is 1.50 more than the 42.50 booked below.
        assertEquals(1250.5 - 44.0, server.store.balance(ana), 0.001)
        val booked = ana.getAsJsonArray("transactions").map { it.asJsonObject }
        // The booked line carries the negative amount, and the concept appears somewhere in its
        // JSON.
        assertTrue(booked.any { it.get("amount").asDouble == -42.5 && it.toString().contains("Rent") })
    }
}
