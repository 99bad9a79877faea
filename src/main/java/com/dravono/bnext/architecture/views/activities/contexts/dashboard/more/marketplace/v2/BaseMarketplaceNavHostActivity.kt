/*
 * Sets the marketplace layout, clears the toolbar title and builds the navigation graph by hand,
 * so the start destination can be chosen from the intent before the graph is attached. Without the
 * start_destination extra, or with any value other than PRODUCT_DETAIL, the graph keeps its own
 * start destination.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.v2

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.config.AppConstants
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * Hosts the marketplace: a category's list of levels and products, a product's page and the
 * provider answers. Extras: "category" (the category or product) and "is_promo"; with
 * "start_destination" PRODUCT_DETAIL the product page opens first.
 */
class BaseMarketplaceNavHostActivity : HiltMarketplaceNavHostActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_marketplace)
        setBinding(binding)
        setTitleOnToolbar("")

        // The as? cast gives null when the extra is missing or is not a MarketplaceDestination,
        // and null keeps the default start.
        @Suppress("DEPRECATION")
        val start = intent.getSerializableExtra(START_DESTINATION_EXTRA) as? AppConstants.MarketplaceDestination
        val navController = (supportFragmentManager.findFragmentById(R.id.activity_base_marketplace_nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.activity_base_marketplace_nav_graph)
        // The start destination has to change before setGraph, because setGraph navigates to it at
        // once.
        if (start == AppConstants.MarketplaceDestination.PRODUCT_DETAIL) {
            graph.setStartDestination(R.id.baseMarketplaceProductDetailFragment)
        }
        // All the intent extras, such as category and is_promo, become the arguments of whichever
        // destination opens first.
        navController.setGraph(graph, intent.extras)
    }

    companion object {
        const val START_DESTINATION_EXTRA = "start_destination"
    }
}
