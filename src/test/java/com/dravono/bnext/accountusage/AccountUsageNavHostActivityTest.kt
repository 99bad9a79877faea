/*
 * Signs in stub user 600000001 before each test and opens the account usage screen through the
 * dashboard's more menu. It then checks the budget and the three checkboxes against that user's
 * stored usage.
 */
package com.dravono.bnext.accountusage

import android.widget.CheckBox
import android.widget.TextView
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The account usage the user declared, loaded from the server (dashboard, profile action, the "more" menu's row). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountUsageNavHostActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheDeclaredUsage() {
        val activity = DashboardSupport.start<AccountUsageNavHostActivity>(DashboardSupport.fromMoreMenu(R.string.fragment_dashboard_more_v2_account_usage_title))
        val budget = activity.getString(R.string.fragment_account_usage_budget_text, 500)
        // The expected text is the budget string formatted with 500. Waiting for it means the
        // loaded usage is already on screen before the checkboxes are read.
        assertTrue(JobSupport.idleUntil { activity.findViewById<TextView>(R.id.fragment_account_usage_budget)?.text == budget })
        assertTrue(activity.findViewById<CheckBox>(R.id.fragment_account_usage_payments).isChecked)
        assertFalse(activity.findViewById<CheckBox>(R.id.fragment_account_usage_withdrawal).isChecked)
        assertTrue(activity.findViewById<CheckBox>(R.id.fragment_account_usage_national).isChecked)
        assertEquals(budget, activity.findViewById<TextView>(R.id.fragment_account_usage_budget).text.toString())
    }
}
