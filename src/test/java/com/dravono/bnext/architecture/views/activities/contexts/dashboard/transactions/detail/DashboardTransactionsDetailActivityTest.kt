/*
 * Exercises the transaction detail screen under Robolectric with a stub bank server. Each test
 * reaches the detail from a dashboard row, either by walking the view tree with views or through
 * the DashboardSupport and JobSupport helpers. It then acts on the detail's solution or receipt
 * view and checks the server's stored user record for the result. Which actions the solution view
 * offers depends on the movement: a card payment offers block and unblock, a salary only top-up.
 * The tall screen qualifier lets more rows be laid out as list children, so they can be found and
 * clicked.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.transactions.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TransactionSolutionBinding
import app.navigation.PreferencesHelper
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import com.dravono.bnext.transactiondetail.refundreceipt.RefundReceiptConfirmActivity
import com.dravono.bnext.ui.molecules.TransactionReturnReceiptView
import com.dravono.bnext.ui.molecules.TransactionSolutionView
import dashboard.transactions.TransactionsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A movement of the dashboard opens its detail, where the card it was paid with is blocked and unblocked, the account topped up, or a refund's receipt asked for. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class DashboardTransactionsDetailActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
        PreferencesHelper.putValue("DASHBOARD_SCREEN_LOYALTY_TAB_CLICKED_TAG", true)
    }

    @After
    fun stop() = server.stop()

    /**
     * Walks the tree lazily, depth first, yielding each view before its children; a plain View
     * yields only itself. It is used on whole windows and on single rows.
     */
    private fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Reads the blocked flag of the first card in the stored record of user 600000001. The test
     * expects 1 after blocking and 0 after unblocking.
     */
    private fun cardBlocked(): Int =
        server.store.userByPhone("600000001").getAsJsonArray("cards")[0].asJsonObject.get("blocked").asInt

    @Test
    fun opensAMovementAndBlocksAndUnblocksItsCard() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // first throws if no RecyclerView with a TransactionsAdapter exists in the window.
        val list = views(dashboard.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is TransactionsAdapter }
        // Waits for both the row text inside the list and the shown card name, so the row is
        // tapped only once the movements and the card have loaded.
        assertTrue(JobSupport.idleUntil {
            views(list).any { it is TextView && it.text.toString() == "Cafe Central" } &&
                views(dashboard.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "Daily card" }
        })
        // Searches only the list's direct children, each being one row, and clicks the first row
        // whose subtree shows the text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { r -> views(r).any { it is TextView && it.text.toString() == "Cafe Central" } }
        row.performClick()

        // The intent the dashboard started is reused to build the detail, carrying whatever the
        // dashboard put in its extras.
        val intent = shadowOf(dashboard).nextStartedActivity
        val detail = Robolectric.buildActivity(DashboardTransactionsDetailActivity::class.java, intent).setup().get()
        // A half-second idle, with no condition, before the detail's views are read.
        JobSupport.idleUntil(500) { false }
        assertTrue(views(detail.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "Cafe Central" })

        // single fails if the detail shows no solution view or more than one.
        val solution = views(detail.window.decorView).filterIsInstance<TransactionSolutionView>().single()
        // The binding sits on the solution view's first child; for a card movement its second
        // action button is the block toggle.
        val block = DataBindingUtil.getBinding<TransactionSolutionBinding>(solution.getChildAt(0))!!.secondActionButton
        assertTrue(block.isShown)
        // A card movement offers neither top-up nor support.
        assertFalse(JobSupport.shows(solution, "Top up") || JobSupport.shows(solution, "Contact support"))
        block.performClick()
        assertTrue(JobSupport.idleUntil { cardBlocked() == 1 })
        // A fixed pause between the two taps, so the second one starts after the first has
        // settled. The same button then unblocks the card.
        JobSupport.idleUntil(1500) { false }
        block.performClick()
        assertTrue(JobSupport.idleUntil { cardBlocked() == 0 })
    }

    @Test
    fun aSalarysDetailOffersOnlyTheTopUp() {
        val dashboard = DashboardSupport.open()
        assertTrue(JobSupport.idleUntil { JobSupport.shows(dashboard.window.decorView, "Payroll") })
        JobSupport.click(dashboard.window.decorView, "Payroll")
        // JobSupport.started expects the dashboard to have started the detail activity, and
        // DashboardSupport.start builds it from that intent.
        val detail = DashboardSupport.start<DashboardTransactionsDetailActivity>(JobSupport.started(dashboard, DashboardTransactionsDetailActivity::class.java))
        val solution = views(detail.window.decorView).filterIsInstance<TransactionSolutionView>().single()
        assertTrue(JobSupport.idleUntil { JobSupport.shows(solution, "Top up") })
        // The reverse of the card case: a salary offers only top-up.
        assertFalse(JobSupport.shows(solution, "Block or unblock card") || JobSupport.shows(solution, "Contact support"))

        JobSupport.click(solution, "Top up")
        val topup = DashboardSupport.start<TopupTransferActivity>(JobSupport.started(detail, TopupTransferActivity::class.java))
        // The top-up screen must open with its amount input visible.
        assertTrue(topup.binding.activityTopupTransferAmountInput.isShown)
    }

    @Test
    fun aRefundsReceiptIsAskedFor() {
        // Signs in a second seeded user after the default one; this user's first stored
        // transaction is the refund.
        JobSupport.signIn("600000009", "173205")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        assertTrue(JobSupport.idleUntil { JobSupport.shows(dashboard.window.decorView, "Shoe Shop") })
        JobSupport.click(dashboard.window.decorView, "Shoe Shop")
        val detail = Robolectric.buildActivity(DashboardTransactionsDetailActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        // single requires exactly one receipt view; its button starts the confirm screen.
        views(detail.window.decorView).filterIsInstance<TransactionReturnReceiptView>().single().binding.button.performClick()

        val confirm = Robolectric.buildActivity(RefundReceiptConfirmActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertTrue(confirm.findViewById<TextView>(R.id.activity_refund_receipt_confirm_text).text.contains("Shoe Shop"))
        JobSupport.click(confirm.window.decorView, confirm.getString(R.string.activity_refund_receipt_confirm_button))
        assertTrue(JobSupport.idleUntil { confirm.isFinishing })
        // The first stored transaction of that user must now have refundRequested set to true.
        assertTrue(server.store.userByPhone("600000009").getAsJsonArray("transactions")[0].asJsonObject.get("refundRequested").asBoolean)
    }
}
