/*
 * Opens Ana's cashback list and taps its action button to reach the withdraw form; amounts go in
 * through type, which sets the field and then waits. One test withdraws a valid amount and checks
 * that both the rewards balance and the account balance changed on the stub server. The other
 * tries an amount above the balance and then zero. For each, it checks that the button stays
 * disabled and the field shows an error, and finally that the rewards balance is untouched.
 */
package com.dravono.bnext.loyalty.withdraw

import android.content.Intent
import android.view.View
import app.binding.ButtonGroupBinding
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.loyalty.LoyaltyNavHostActivity
import com.dravono.bnext.loyalty.LoyaltySupport
import com.dravono.bnext.ui_toolkit.input.BnextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** From the cashback list, the user moves rewards to the account balance. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyWithdrawFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    /** Ana's offers tab, its rewards balance card, then the cashback list's action button. */
    private fun openWithdraw(): LoyaltyNavHostActivity {
        val activity = LoyaltySupport.cashbackList()
        activity.findViewById<View>(R.id.action_button).performClick()
        // The form counts as open once its amount field exists.
        assertTrue(JobSupport.idleUntil { activity.findViewById<View>(R.id.amount_input) != null })
        return activity
    }

    private fun type(activity: LoyaltyNavHostActivity, amount: String) {
        activity.findViewById<BnextInput>(R.id.amount_input).editText!!.setText(amount)
        // The condition never holds, so this always waits the full 300, giving validation time to
        // update the button and the error.
        JobSupport.idleUntil(300) { false }
    }

    @Test
    fun withdrawsRewardsToTheAccountBalance() {
        val activity = openWithdraw()
        // 3 is within the 4.20 rewards balance, so the button must already be enabled after the
        // wait.
        type(activity, "3")
        val button = ButtonGroupBinding.bind(activity.findViewById(R.id.withdraw_button)).firstButton
        assertTrue(button.isEnabled)
        button.performClick()

        var next: Intent? = null
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        assertEquals(DashboardActivity::class.java.name, next!!.component!!.className)
        val ana = server.store.userByPhone("600000001")
        // 4.20 - 3 leaves 1.20 in rewards, and 1250.50 + 3 gives 1253.50 in the account.
        assertEquals(1.20, ana.getAsJsonObject("loyalty").get("balance").asDouble, 0.001)
        assertEquals(1253.50, server.store.balance(ana), 0.001)
    }

    @Test
    fun amountMustBeWithinTheRewardsBalance() {
        val activity = openWithdraw()
        val input = activity.findViewById<BnextInput>(R.id.amount_input)
        val button = ButtonGroupBinding.bind(activity.findViewById(R.id.withdraw_button)).firstButton

        // 10 exceeds the 4.20 rewards balance, so the not-enough-balance message is expected.
        type(activity, "10")
        assertFalse(button.isEnabled)
        assertEquals(activity.getString(R.string.fragment_loyalty_withdraw_input_not_enough_balance_error), input.error?.toString())

        // Zero is refused as well; only that some error is set is checked, not which one.
        type(activity, "0")
        assertFalse(button.isEnabled)
        assertNotNull(input.error)
        // Nothing was withdrawn, so the rewards balance is still 4.20.
        assertEquals(4.20, server.store.userByPhone("600000001").getAsJsonObject("loyalty").get("balance").asDouble, 0.001)
    }
}
