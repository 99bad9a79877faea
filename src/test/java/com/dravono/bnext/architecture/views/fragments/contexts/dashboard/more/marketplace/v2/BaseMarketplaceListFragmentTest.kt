/*
 * Drives a marketplace deep link through two real activities under Robolectric, against a stub
 * bank server that is started before each test and stopped after it. The redirection processor is
 * built from the link's intent. The intent it starts is read back and used to build the
 * marketplace host. The test then polls the categories list and then the product detail view until
 * each shows the server's data.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.marketplace.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.common.RedirectionProcessorActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.v2.BaseMarketplaceNavHostActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A marketplace category link: the redirection processor opens the category, which lists its products and opens one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaseMarketplaceListFragmentTest {

    /**
     * Set in start before each test and stopped in stop after it.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun categoryLinkListsItsProductsAndOpensOne() {
        JobSupport.signIn("600000001", "135790")
        // setup() takes the processor through its lifecycle to resumed; the intent it starts is
        // then read back through JobSupport.started.
        val processor = Robolectric.buildActivity(RedirectionProcessorActivity::class.java, JobSupport.redirect("bnext://marketplace/levels/insurance")).setup().get()
        val activity = Robolectric.buildActivity(BaseMarketplaceNavHostActivity::class.java, JobSupport.started(processor, BaseMarketplaceNavHostActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.categories_recycler_view)
        // Exactly one row is expected, so the click below on child 0 lands on the insurance
        // product.
        assertTrue(JobSupport.idleUntil { list.childCount == 1 && JobSupport.shows(list, "Travel insurance") })
        list.getChildAt(0).performClick()
        assertTrue(JobSupport.idleUntil {
            // The detail view is null until the detail screen is in place, so the safe call and
            // the comparison with true keep the poll going instead of failing.
            activity.findViewById<View>(R.id.fragment_base_marketplace_product_detail_content_parser)?.let { JobSupport.shows(it, "Medical costs up to 100,000 EUR") } == true
        })
    }
}
