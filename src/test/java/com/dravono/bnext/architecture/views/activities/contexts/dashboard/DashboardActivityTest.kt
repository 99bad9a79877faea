/*
 * Opens DashboardActivity directly as stub users and waits for the data the stub server sends. It
 * checks the balance, the named movements, the banners and top-up action, the IBAN behind the
 * details button, and the screen behind each bottom tab. The class runs on a tall 411x1400 dp
 * screen. views() is a depth-first walk that rescans the live tree on every poll.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.LoyaltyDashboardFragment
import app.marketplace.dashboard.DashboardMarketplaceFragment
import app.navigation.PreferencesHelper
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.crypto.JalmeViaFragment
import com.dravono.bnext.ralmetec.b3x.SolroVioFragment
import com.dravono.bnext.ralmetec.dashboardMainContainer.DashboardV2MainContainerFragment
import com.dravono.bnext.ui.BnextButtonView
import dashboard.transactions.TransactionsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The home screen after sign-in: the balance and movements from the server, and its five tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class DashboardActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
        // The loyalty tab was already visited, so the dashboard stays on its first tab.
        PreferencesHelper.putValue("DASHBOARD_SCREEN_LOYALTY_TAB_CLICKED_TAG", true)
    }

    @After
    fun stop() = server.stop()

    private fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun showsTheBalanceAndTheMovementsFromTheServer() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val root = activity.window.decorView

        // The balance uses a dot for thousands and a comma for decimals. startsWith lets any text
        // after 1.250,50 pass.
        assertTrue(JobSupport.idleUntil { views(root).any { it is TextView && it.isShown && it.text.startsWith("1.250,50") } })
        // first() throws if no RecyclerView holds a TransactionsAdapter yet, which is why this
        // runs after the balance wait.
        val movements = views(root).filterIsInstance<RecyclerView>().first { it.adapter is TransactionsAdapter }.adapter as TransactionsAdapter
        assertTrue(JobSupport.idleUntil { movements.itemCount > 4 })
        // Items with no data or an empty name become null and are dropped. More than four items
        // but exactly four distinct names means some items carry no name or repeat one.
        val names = (0 until movements.itemCount).mapNotNull { movements.getTransactionAt(it)?.data?.name?.ifEmpty { null } }
        assertEquals(setOf("Green Grocer", "Cafe Central", "Payroll", "Top-up VISA 4242"), names.toSet())
    }

    @Test
    fun showsTheServersBannersAndTellMeAction() {
        // Carla has no money yet, so the server's tell-me action asks her to top up.
        JobSupport.signIn("600000003", "112358")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The whole text must match exactly, and only on a shown TextView.
        fun shown(text: String) = views(root).any { it is TextView && it.isShown && it.text.toString() == text }

        assertTrue(JobSupport.idleUntil { shown("5 EUR back on your first payment") && shown("Order your physical card") })
        assertTrue(JobSupport.idleUntil { shown("Add money") && shown("Top up your account to start using your card") })
        // first() takes the first shown Top up button in tree order. The started Activity is
        // checked by class name only.
        views(root).first { it is BnextButtonView && it.isShown && it.text.toString() == "Top up" }.performClick()
        assertEquals(TopupTransferActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun theDetailsButtonShowsTheSignedInUsersAccount() {
        // Ana (signed in first), then Carla in the same run: each sees her own account number.
        for ((phone, password, iban) in listOf(Triple("600000001", "135790", "ES6300815999920000000001"), Triple("600000003", "112358", "ES0900815999920000000003"))) {
            JobSupport.signIn(phone, password)
            // Each pass builds a new DashboardActivity after signing in. The first pass's Activity
            // is not looked at again.
            val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            assertTrue(JobSupport.idleUntil { activity.findViewById<View>(R.id.detail_option)?.isShown == true })
            activity.findViewById<View>(R.id.detail_option).performClick()
            // The IBAN doubles as the assertion message, so a failure names the account that was
            // not found. The match is a substring match.
            assertTrue(iban, JobSupport.idleUntil { views(activity.window.decorView).any { it is TextView && it.isShown && iban in it.text } })
        }
    }

    @Test
    fun eachTabOpens() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val tabs = mapOf(
            R.id.activity_dashboard_navigation_offers to LoyaltyDashboardFragment::class.java,
            R.id.activity_dashboard_navigation_B3X to SolroVioFragment::class.java,
            R.id.activity_dashboard_navigation_crypto to JalmeViaFragment::class.java,
            R.id.activity_dashboard_navigation_marketplace to DashboardMarketplaceFragment::class.java,
            R.id.activity_dashboard_navigation_transactions to DashboardV2MainContainerFragment::class.java
        )
        // mapOf keeps insertion order, so tabs are selected from offers to transactions, each
        // starting from the screen the previous tab left.
        for ((tab, screen) in tabs) {
            // Setting selectedItemId on a bottom navigation view acts like tapping that tab.
            activity.getBottomNavigation().selectedItemId = tab
            assertTrue(screen.simpleName, JobSupport.idleUntil(3000) {
                // singleOrNull gives null when zero or more than one fragment is visible. In that
                // case the poll keeps waiting until it times out.
                activity.supportFragmentManager.fragments.singleOrNull { it.isVisible }?.javaClass == screen
            })
        }
    }
}
