/*
 * Builds the rewards navigation at creation. Any user, balance and offers extras are copied into
 * the activity-scoped LoyaltyViewModel. The nav graph is then inflated and its start destination
 * replaced by the one the extra names. Last, the graph is installed with the whole intent bundle
 * as the first screen's arguments. The empty view model is what the presenter property returns.
 */
package com.dravono.bnext.architecture.views.activities.contexts.loyalty

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.databinding.NavHostBaseBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.LoyaltyBalanceData
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData
import com.dravono.bnext.architecture.models.local.LoyaltyUserData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import loyalty.viewmodel.LoyaltyViewModel

/**
 * Hosts the rewards programme screens: onboarding, privacy and terms, programme info, offer lists,
 * transactions and withdraw. The extra "start_destination" picks the first screen; the user, balance
 * and offers extras fill the shared LoyaltyViewModel the transaction screens read.
 */
class LoyaltyNavHostActivity : HiltLoyaltyActivity<EmptyInjectableViewModel, NavHostBaseBinding>() {

    /**
     * Each value carries the graph id of its first screen; callers put the value itself under
     * START_DESTINATION_EXTRA_KEY, which works because enums are Serializable.
     */
    enum class StartDestination(val destinationId: Int) {
        ONBOARDING(R.id.loyaltyOnboardingFragment),
        LOYALTY_INFO(R.id.renreToFragment),
        TRANSACTION_LIST(R.id.loyaltyTransactionListFragment),
        CASHBACK_OFFERS(R.id.loyaltySeldeTraFragment),
        AFFILIATION_OFFERS(R.id.loyaltyAffiliationOfferListFragment)
    }

    private val viewModel: EmptyInjectableViewModel by viewModels()
    private val loyaltyViewModel: LoyaltyViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override val activityLayoutId: Int
        get() = R.layout.activity_loyalty_nav_host

    override val navHostFragmentId: Int
        get() = R.id.activity_loyalty_nav_host_fragment

    /**
     * The single-argument getParcelableExtra and getSerializableExtra calls below are deprecated
     * from API 33.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each data extra is optional; a missing one leaves that LoyaltyViewModel field untouched
        // rather than clearing it.
        intent.getParcelableExtra<LoyaltyUserData>(USER_DATA_EXTRA_KEY)?.let { loyaltyViewModel.user = it }
        intent.getParcelableExtra<LoyaltyBalanceData>(BALANCE_DATA_EXTRA_KEY)?.let { loyaltyViewModel.balance = it }
        intent.getParcelableExtra<LoyaltyOffersData>(OFFERS_DATA_EXTRA_KEY)?.let { loyaltyViewModel.offers = it }

        // Set on every creation: after a recreation the controller restores its back stack into it.
        val start = intent.getSerializableExtra(START_DESTINATION_EXTRA_KEY) as? StartDestination
            ?: StartDestination.ONBOARDING
        val navController = (supportFragmentManager.findFragmentById(navHostFragmentId) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.activity_loyalty_nav_graph)
        // Changed before setGraph, since installing the graph is what opens its start destination.
        graph.setStartDestination(start.destinationId)
        // intent.extras becomes the start destination's arguments, so the first screen sees the
        // same keys this activity received.
        navController.setGraph(graph, intent.extras)
    }

    companion object {
        const val START_DESTINATION_EXTRA_KEY = "start_destination"
        const val USER_DATA_EXTRA_KEY = "user_data_extra_key"
        const val BALANCE_DATA_EXTRA_KEY = "balance_data_extra_key"
        const val OFFERS_DATA_EXTRA_KEY = "offers_data_extra_key"
    }
}
