/*
 * Opens Ana's cashback list through LoyaltySupport against a stub server, then checks the header
 * amount and the rows. It taps the second row and polls the nav host's fragments until the detail,
 * shown as a dialog, displays the same merchant.
 */
package com.dravono.bnext.loyalty.transactions.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.CurrencyFormatter
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.loyalty.LoyaltyNavHostActivity
import com.dravono.bnext.loyalty.LoyaltySupport
import com.dravono.bnext.loyalty.transactions.detail.LoyaltyTransactionDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The offers tab's rewards balance card opens the cashback list; a cashback opens its detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyTransactionListFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    /**
     * Every TextView's text under the view, depth first, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun memberSeesCashbacksAndOpensOne() {
        val activity = LoyaltySupport.cashbackList()

        // The header shows the rewards balance of 4.20, formatted by the app's own formatter.
        assertEquals(CurrencyFormatter.format(4.20, "EUR"), activity.findViewById<TextView>(R.id.header_text).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.transaction_list)
        // Two rows are expected; the second, tapped below, is the Green Grocer cashback.
        assertTrue(JobSupport.idleUntil { list.childCount == 2 })
        assertTrue(texts(list.getChildAt(1)).contains("Green Grocer"))

        list.getChildAt(1).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_loyalty_nav_host_fragment) as NavHostFragment
        var detail: LoyaltyTransactionDetailFragment? = null
        assertTrue(JobSupport.idleUntil {
            // The detail is a dialog fragment, so its texts are read from the dialog's window
            // rather than the activity's. A null anywhere along the chain keeps the poll going.
            detail = host.childFragmentManager.fragments.filterIsInstance<LoyaltyTransactionDetailFragment>().firstOrNull()
            detail?.dialog?.window?.decorView?.let { texts(it).contains("Green Grocer") } == true
        })
    }
}
