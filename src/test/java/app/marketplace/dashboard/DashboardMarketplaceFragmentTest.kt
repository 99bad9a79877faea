/*
 * Checks the dashboard's marketplace tab under Robolectric against a stub server that each test
 * starts and stops. The test signs in, selects the tab, waits until the fragment's RecyclerView
 * has laid out rows, taps the first row and builds the product page from the intent that tap
 * queued. Because the loaded content arrives asynchronously, each check on the page polls with
 * JobSupport.idleUntil.
 */
package app.marketplace.dashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.v2.BaseMarketplaceNavHostActivity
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

/** The dashboard's marketplace tab lists its modules; a featured product opens its product page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardMarketplaceFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    /**
     * Only TextView leaves contribute, in depth-first order, and hidden ones are included; other
     * leaf views give nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun featuredProductOpensItsProductPage() {
        JobSupport.signIn("600000001", "135790")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.getBottomNavigation().selectedItemId = R.id.activity_dashboard_navigation_marketplace

        var modules: RecyclerView? = null
        // The elvis default of 0 covers a fragment that is missing or has no view yet.
        assertTrue(JobSupport.idleUntil {
            modules = activity.supportFragmentManager.fragments.filterIsInstance<DashboardMarketplaceFragment>().firstOrNull()
                ?.view?.findViewById(R.id.recycler_view)
            (modules?.childCount ?: 0) > 0
        })
        // A RecyclerView holds only its laid-out rows as children, so the text has to be on a
        // bound row.
        assertTrue(texts(modules!!).contains("Travel insurance"))
        // Drains every start queued so far, so the next read returns only what the row tap starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        modules!!.getChildAt(0).performClick()
        // Declaring Intent as non-null makes Kotlin throw at this assignment if the tap started
        // nothing.
        val product: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(BaseMarketplaceNavHostActivity::class.java.name, product.component!!.className)

        val page = Robolectric.buildActivity(BaseMarketplaceNavHostActivity::class.java, product).setup().get()
        // The content parser view is looked up again on each poll, because it only exists once the
        // page's fragment is shown.
        assertTrue(JobSupport.idleUntil {
            page.findViewById<View>(R.id.fragment_base_marketplace_product_detail_content_parser)?.let { texts(it).contains("Medical costs up to 100,000 EUR") } == true
        })
        assertEquals("Get it", page.findViewById<TextView>(R.id.component_content_parser_view_button).text.toString())
    }
}
