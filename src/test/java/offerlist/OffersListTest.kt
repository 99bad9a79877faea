/*
 * A Robolectric test on a 411dp by 1400dp screen: before each test it starts the stub bank server
 * and signs in, and after it stops the server. The test opens the dashboard on its offers tab,
 * waits for exactly two shown "see all" buttons, then clicks each in turn and checks the list
 * activity opened from it.
 */
package offerlist

import android.widget.TextView
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.loyalty.LoyaltyNavHostActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BankServer

/** The rewards tab's "see all" of each row opens the full list of its offers: the cashback ones, the affiliation ones. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class OffersListTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun seeAllOpensTheCashbackAndTheAffiliationOffers() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.getBottomNavigation().selectedItemId = R.id.activity_dashboard_navigation_offers
        val seeAll = dashboard.getString(R.string.fragment_loyalty_offer_list_see_all)
        // Looked up afresh on every call, so each click goes to a button from the current view
        // tree rather than one found before the list was opened.
        fun buttons() = JobSupport.views(dashboard.window.decorView).filter { it is TextView && it.isShown && it.text.toString() == seeAll }
        // idleUntil gives a Boolean, so the assertion fails if two matching buttons never appear.
        assertTrue(JobSupport.idleUntil { buttons().size == 2 })

        // Row 0 is the cashback row, whose list must show "5% back" and not "3% back"; row 1 is
        // the affiliation row, with the two the other way round.
        for ((row, offer, other) in listOf(Triple(0, "5% back", "3% back"), Triple(1, "3% back", "5% back"))) {
            buttons()[row].performClick()
            // The list activity is built with the intent that JobSupport.started gives for the
            // dashboard and that class.
            val list = Robolectric.buildActivity(LoyaltyNavHostActivity::class.java, JobSupport.started(dashboard, LoyaltyNavHostActivity::class.java)).setup().get().window.decorView
            assertTrue(JobSupport.idleUntil { JobSupport.shows(list, offer) })
            // This is checked only once the expected offer shows, so it never passes just because
            // the list is still empty.
            assertFalse(JobSupport.shows(list, other))
        }
    }
}
