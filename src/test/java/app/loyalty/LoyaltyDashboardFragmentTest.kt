/*
 * Drives the dashboard's rewards tab under Robolectric against a stub bank server that is started
 * before each test and stopped after it. Each test signs a seeded user in, switches the bottom
 * navigation to the offers tab, then polls with JobSupport.idleUntil until the
 * LoyaltyDashboardFragment shows an offer text, because the data arrives from network calls off
 * the main thread. Screens the app starts are only queued in Robolectric's shadow, so each next
 * screen is built by hand from the captured intent before it can be checked.
 */
package app.loyalty

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.LoyaltyDashboardBinding
import app.navigation.CurrencyFormatter
import com.dravono.bnext.architecture.views.activities.contexts.loyalty.LoyaltyNavHostActivity
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.productpage.ProductPageNavHostActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The rewards tab of the dashboard: a member sees the balance, the offer categories and offers, and opens an offer's page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyDashboardFragmentTest {

    /**
     * A fresh server for each test, set in start and stopped in stop.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        // startServer also points the app's base URL at this server, so it has to run before any
        // activity is built.
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    /**
     * Depth-first, the view itself before its children: a layout holding two TextViews gives the
     * layout, then the first text, then the second.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Hidden views are included, since nothing here checks isShown.
     */
    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun memberSeesBalanceAndOffersAndOpensAnOfferPage() {
        JobSupport.signIn("600000001", "135790")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Setting the selected item runs the navigation's selection as a tap would, but the
        // fragment and its data appear later, hence the wait below.
        activity.getBottomNavigation().selectedItemId = R.id.activity_dashboard_navigation_offers

        var fragment: LoyaltyDashboardFragment? = null
        // The assignment inside the lambda is re-run on each poll, so after the wait fragment
        // holds the instance that showed the offer.
        assertTrue(JobSupport.idleUntil {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<LoyaltyDashboardFragment>().firstOrNull()
            // The comparison with true turns a missing fragment or view, which gives null, into
            // false.
            fragment?.view?.let { texts(it).contains("5% back") } == true
        })
        val view = fragment!!.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)
        // Index 0 is skipped, so with three tabs only tabs 1 and 2 are compared with Food and
        // Travel.
        assertEquals(listOf("Food", "Travel"), (1 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The expected balance comes from the same formatter the app uses, so the test does not
        // depend on how 4.20 EUR is written out.
        assertTrue(texts(view).contains(CurrencyFormatter.formatWithoutDecimals(4.20, "EUR")))
        assertTrue(texts(view).contains(activity.getString(R.string.fragment_loyalty_dashboard_loyalty_balance_label)))

        var offer: View? = views(view).first { it is TextView && it.text.toString() == "5% back" }
        // The label itself need not listen for clicks, so this climbs parents to the first one
        // that does; it ends at null if none does, and the next line then fails.
        while (offer != null && !offer.hasOnClickListeners()) offer = offer.parent as? View
        offer!!.performClick()
        // nextStartedActivity takes the oldest queued start, which here is the one the offer tap
        // made.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(ProductPageNavHostActivity::class.java.name, page.component!!.className)
        assertEquals("offer-1", page.getStringExtra(ProductPageNavHostActivity.PRODUCT_ID_KEY))

        // Building from the captured intent passes the product id extra on to the page.
        val pageActivity = Robolectric.buildActivity(ProductPageNavHostActivity::class.java, page).setup().get()
        assertTrue(JobSupport.idleUntil { texts(pageActivity.window.decorView).contains("5% back on every purchase") })
        // Only the button's own visibility is checked, and last picks the final match in
        // depth-first order.
        views(pageActivity.window.decorView).last { it is com.google.android.material.button.MaterialButton && it.visibility == View.VISIBLE }.performClick()
        val link = shadowOf(pageActivity).nextStartedActivity
        // A view action carrying data is the page handing the offer's link to another app.
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://grocer.example", link.dataString)
    }

    @Test
    fun aMemberOpensTheProgrammeInfoFromTheTitle() {
        JobSupport.signIn("600000001", "135790")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.getBottomNavigation().selectedItemId = R.id.activity_dashboard_navigation_offers
        var fragment: LoyaltyDashboardFragment? = null
        assertTrue(JobSupport.idleUntil {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<LoyaltyDashboardFragment>().firstOrNull()
            fragment?.view?.let { texts(it).contains("5% back") } == true
        })
        // getBinding returns the binding attached to the fragment's root view, or null if there is
        // none, and the !! then fails the test.
        DataBindingUtil.getBinding<LoyaltyDashboardBinding>(fragment!!.requireView())!!.title.performClick()
        // The safe calls make a missing start fail the assertion with null instead of throwing.
        assertEquals(LoyaltyNavHostActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
