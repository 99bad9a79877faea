/*
 * Covers buying B3X for the seeded user 600000001 at two levels. The first test goes through the
 * UI: B3X tab, Buy B3X, the RaldaVexNavHostActivity started for result, an amount of 20, Next and
 * Buy, ending on the success fragment. It then checks the store's balance and tokens. The second
 * test drives the amount and confirm view models directly with repositories from
 * JobSupport.graph(). It checks the balance limit, a rate changed on the server and a purchase
 * under the server's minimum, each leaving balance and tokens unchanged.
 */
package com.dravono.bnext.ralmetec.b3x.buy

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.navigation.PreferencesHelper
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.B3xRate
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.di.data.AccountsRepositoryImplProvision
import com.dravono.bnext.di.data.ICEXRepositoryProvision
import com.dravono.bnext.ralmetec.b3x.buy.amount.presenter.RaldaVexAmountFragmentViewModel
import com.dravono.bnext.ralmetec.b3x.buy.confirm.RaldaVexConfirmFragment
import com.dravono.bnext.ralmetec.b3x.buy.confirm.RaldaVexPurchaseSuccessFragment
import com.dravono.bnext.ralmetec.b3x.buy.confirm.presenter.RaldaVexConfirmFragmentViewModel
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** Buying B3X from the B3X tab of the dashboard: amount, confirmation, the purchase in the store. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class RaldaVexBuyTest {

    /**
     * Assigned in start and stopped in stop around each test.
     */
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
     * Lazy depth-first walk yielding root and then every descendant, so filters stop at the first
     * hit.
     */
    private fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Matches exact visible text only among shown views, so hidden copies of a label are skipped;
     * gives null until such a view exists, which the idleUntil calls poll on.
     */
    private fun button(root: View, text: String) = views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /**
     * Looked up again on each call, keyed here by the bare phone with no +34 prefix.
     */
    private fun user(): JsonObject = server.store.userByPhone("600000001")

    @Test
    fun buysB3xFromTheDashboard() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.getBottomNavigation().selectedItemId = R.id.activity_dashboard_navigation_B3X
        assertTrue(JobSupport.idleUntil { button(dashboard.window.decorView, "Buy B3X") != null })
        button(dashboard.window.decorView, "Buy B3X")!!.performClick()

        // The user holds a wallet, so the purchase opens.
        var started: android.content.Intent? = null
        // nextStartedActivityForResult removes the intent from the shadow's queue, so it is kept
        // in started the moment it appears; a second read would not return it.
        assertTrue(JobSupport.idleUntil { shadowOf(dashboard).nextStartedActivityForResult?.intent?.also { started = it } != null })
        assertEquals(RaldaVexNavHostActivity::class.java.name, started!!.component!!.className)

        // The recorded intent is not launched, so the purchase activity is built from it by hand.
        val buy = Robolectric.buildActivity(RaldaVexNavHostActivity::class.java, started).setup().get()
        val root = buy.window.decorView
        // The amount is typed only once the rate line is shown.
        assertTrue(JobSupport.idleUntil { views(root).any { it is TextView && it.text.startsWith("1 B3X = 0,05") } })
        views(root).filterIsInstance<EditText>().single().setText("20")
        assertTrue(JobSupport.idleUntil { button(root, "Next")?.isEnabled == true })
        // The amount screen shows the gross count, 20 / 0,05 = 400, with no fee taken off.
        assertTrue(views(root).any { it is TextView && it.text.toString() == "400,00 B3X at the current rate" })
        button(root, "Next")!!.performClick()

        assertTrue(JobSupport.idleUntil { button(root, "Buy") != null })
        button(root, "Buy")!!.performClick()
        assertTrue(JobSupport.idleUntil {
            // The confirm screen is the first child of the nav host's primary navigation fragment,
            // and success shows as a child fragment of the confirm screen.
            val confirm = buy.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
            confirm is RaldaVexConfirmFragment && confirm.childFragmentManager.fragments.any { it is RaldaVexPurchaseSuccessFragment }
        })
        // 20 € taken from the seeded 1250,5 (the balance the second test sees before buying) gives
        // 1230,5.
        assertEquals(1230.5, server.store.balance(user()), 0.001)
        // 400 seeded tokens plus (20 − 0,50 fee) / 0,05 = 390 bought gives 790.
        assertEquals(790.0, user().getAsJsonObject("b3x").get("tokens").asDouble, 0.001)
    }

    @Test
    fun balanceRateChangesAndRefusedPurchasesBuyNothing() {
        // The view models are built straight from the graph's repositories, so the purchase rules
        // are checked without any screen.
        val amount = RaldaVexAmountFragmentViewModel(ICEXRepositoryProvision.get(JobSupport.graph()), AccountsRepositoryImplProvision.get(JobSupport.graph()))
        amount.loadData()
        assertTrue(JobSupport.idleUntil { amount.rate.value != null && amount.balance.value != null })
        // 5000 is above the seeded balance of 1250,5, so notEnoughBalance is set and continue
        // disabled; 20 fits and reverses both.
        amount.onAmountChanged(5000.0)
        assertTrue(amount.notEnoughBalance.value)
        assertFalse(amount.continueEnabled.value)
        amount.onAmountChanged(20.0)
        assertFalse(amount.notEnoughBalance.value)
        assertTrue(amount.continueEnabled.value)

        // The rate moved after the amount was chosen: the new one is offered, nothing is bought.
        server.store.seed.getAsJsonObject("b3x").addProperty("rate", 0.08)
        val confirm = RaldaVexConfirmFragmentViewModel(ICEXRepositoryProvision.get(JobSupport.graph()))
        // The rate loaded earlier (0,05) is sent while the store now holds 0,08, so rateChanged
        // must end up carrying 0,08.
        confirm.purchase(20.0, amount.rate.value!!)
        assertTrue(JobSupport.idleUntil { confirm.rateChanged.value != null })
        assertEquals(0.08, confirm.rateChanged.value!!.rate.amount, 0.0001)
        assertEquals(1250.5, server.store.balance(user()), 0.001)

        // Below the server's minimum the purchase is refused with its message.
        confirm.purchase(5.0, B3xRate(0, PublicApiAmountData(0.08, "EUR")))
        assertTrue(JobSupport.idleUntil { confirm.purchaseError.value != null })
        assertFalse(confirm.purchaseSuccess.value)
        assertEquals(1250.5, server.store.balance(user()), 0.001)
        // Tokens stay at the seeded 400.
        assertEquals(400.0, user().getAsJsonObject("b3x").get("tokens").asDouble, 0.001)
        assertNotNull(confirm.purchaseError.value)
    }
}
