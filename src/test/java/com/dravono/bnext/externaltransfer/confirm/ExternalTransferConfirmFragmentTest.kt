/*
 * Takes an IBAN transfer of 100 to the confirmation step. It then books a 1200 card payment
 * straight into the server's store, so the sender's balance no longer covers the transfer, and
 * confirms. The test polls the confirmation fragment's child fragments for the one tagged
 * ExternalTransferOverlay and collects its visible texts. It checks for the generic error title
 * and the server's message, and finally that only the card payment left the balance.
 */
package com.dravono.bnext.externaltransfer.confirm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.externaltransfer.hilt.ExternalTransferOverlay
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.externaltransfer.ExternalTransferNavHostActivity
import com.dravono.bnext.externaltransfer.account.ExternalTransferAccountFragment
import com.dravono.bnext.externaltransfer.amount.ExternalTransferAmountFragment
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.input.BnextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A transfer the server turns down at confirmation shows the error overlay with the server's message. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExternalTransferConfirmFragmentTest {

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

    private fun primaryButton(root: View): BnextButton =
        if (root is BnextButton) root else (0 until (root as ViewGroup).childCount).firstNotNullOf {
            runCatching { primaryButton(root.getChildAt(it)) }.getOrNull()
        }

    /**
     * Visible texts in layout order. Only the TextView's own visibility is checked, not its
     * parents', and views that are neither text nor group add nothing.
     */
    private fun texts(root: View): List<String> = when (root) {
        is TextView -> if (root.visibility == View.VISIBLE) listOf(root.text.toString()) else emptyList()
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun input(fragment: Fragment, id: String): BnextInput =
        fragment.requireView().findViewById(fragment.resources.getIdentifier(id, "id", fragment.requireContext().packageName))

    @Test
    fun refusedTransferShowsTheErrorOverlay() {
        val activity = DashboardSupport.start<ExternalTransferNavHostActivity>(
            DashboardSupport.fromPaymentsSheet(R.string.fragment_dashboard_payments_transfers_external_transfer_label))
        assertTrue(JobSupport.idleUntil { activity.findViewById<View>(R.id.new_transfer)?.isShown == true })
        activity.findViewById<View>(R.id.new_transfer).performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is ExternalTransferAccountFragment })

        val account = current(activity)!!
        input(account, "amount_input").editText!!.setText("Marta Ruiz")
        // This IBAN passes the check, so the button enables without a settling wait.
        input(account, "recipient_input").editText!!.setText("ES91 2100 0418 4502 0005 1332")
        val next = primaryButton(account.requireView().findViewById(R.id.submit_button))
        assertTrue(JobSupport.idleUntil { next.isEnabled })
        next.performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is ExternalTransferAmountFragment })

        val amount = current(activity)!!
        // Set in one go rather than typed; 100 is within the balance at this point, so the button
        // enables.
        input(amount, "amount_input").editText!!.setText("100")
        val toConfirm = primaryButton(amount.requireView().findViewById(R.id.next_button))
        assertTrue(JobSupport.idleUntil { toConfirm.isEnabled })
        toConfirm.performClick()
        assertTrue(JobSupport.idleUntil { current(activity) is ExternalTransferConfirmFragment })

        // A card payment spends most of the balance while the user reads the summary.
        val ana = server.store.userByPhone("600000001")
        // 1250.50 minus 1200 leaves 50.50, less than the 100 about to be confirmed.
        server.store.book(ana, -1200.0, "Card payment", "", 1)
        val confirm = current(activity)!!
        primaryButton(confirm.requireView()).performClick()
        // The overlay is a child of the confirmation fragment, and its view is null until created,
        // so the view is what is polled.
        assertTrue(JobSupport.idleUntil { confirm.childFragmentManager.findFragmentByTag("ExternalTransferOverlay")?.view != null })

        val overlay = confirm.childFragmentManager.findFragmentByTag("ExternalTransferOverlay") as ExternalTransferOverlay
        val shown = texts(overlay.requireView())
        // The collected texts are the failure message, so a miss shows what was on screen.
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.generic_error_popup_title_text)))
        assertTrue(shown.toString(), shown.contains("Not enough balance"))
        // 1250.50 - 1200 = 50.50, so the refused 100 was not taken.
        assertEquals(1250.5 - 1200, server.store.balance(ana), 0.001)
    }
}
