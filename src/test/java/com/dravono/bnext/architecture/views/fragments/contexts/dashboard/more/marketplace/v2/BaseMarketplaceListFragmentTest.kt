package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.marketplace.v2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.MarketplaceNavigator
import app.network.callback.ApiCallback
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.MarketplaceWebviewActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.v2.BaseMarketplaceNavHostActivity
import com.dravono.bnext.di.data.MarketplaceV2RepositoryProvision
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

/** The marketplace: a category lists its products; a product page shows its rows and its start link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaseMarketplaceListFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun categoryListsProductsAndOpensAProductPageWithItsLink() {
        JobSupport.signIn("600000001", "135790")
        var categories: MarketplaceV2CategoriesResponse? = null
        MarketplaceV2RepositoryProvision.get(JobSupport.graph()).getCategories(null, object : ApiCallback<MarketplaceV2CategoriesResponse>() {
            override fun onSuccess(data: MarketplaceV2CategoriesResponse?) { categories = data }
            override fun onAuthenticationError() = Unit
            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) = Unit
        })
        assertTrue(JobSupport.idleUntil { categories != null })
        val all = categories!!.data!!.categories
        assertEquals(listOf("Insurance", "Savings"), all.map { it.title })

        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        MarketplaceNavigator.openPromoCategory(caller, all[0], false)
        val intent: Intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(BaseMarketplaceNavHostActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.categories_recycler_view)
        assertTrue(JobSupport.idleUntil { list.childCount == 1 })
        assertTrue(texts(list.getChildAt(0)).contains("Travel insurance"))

        list.getChildAt(0).performClick()
        assertTrue(JobSupport.idleUntil {
            activity.findViewById<View>(R.id.fragment_base_marketplace_product_detail_content_parser)?.let { texts(it).contains("Medical costs up to 100,000 EUR") } == true
        })
        val start = activity.findViewById<TextView>(R.id.component_content_parser_view_button)
        assertEquals("Get it", start.text.toString())
        start.performClick()
        var next: Intent? = null
        assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        assertEquals(MarketplaceWebviewActivity::class.java.name, next!!.component!!.className)
        assertEquals("https://insurer.example/travel", next!!.getStringExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG"))
    }
}
