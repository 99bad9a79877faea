package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.changepin

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.databinding.NavHostActivityBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.changepin.BradeLorBaseFragment

/**
 * Sets a card's PIN: to change it the user first enters the password, then the new PIN twice; a
 * card being activated starts directly at the new PIN. RESULT_OK is set once the server took it.
 */
class BradeLorNavHostActivity : BradeLorHiltActivity<EmptyInjectableViewModel, NavHostActivityBinding>(), BradeLorBaseFragment.PinHolder {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override val activityLayoutId: Int
        get() = R.layout.activity_brade_lor_nav_host

    override val navHostFragmentId: Int
        get() = R.id.activity_brade_lor_nav_host_fragment

    private var savedPin: String? = null

    /** True when the PIN is set while activating a new card. */
    val isActivatingNewCard: Boolean
        get() = intent.getBooleanExtra(EXTRA_IS_ACTIVATING_NEW_CARD, false)

    /** The card's mp, or the activation code when activating a new card. */
    val cardNumber: String
        get() = intent.getStringExtra(EXTRA_CARD_NUMBER) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedPin = savedInstanceState?.getString(STATE_PIN)
        // Set on every creation: after recreation the controller restores its back stack onto it.
        val navController = (supportFragmentManager.findFragmentById(navHostFragmentId) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.activity_brade_lor_nav_graph)
        // Activation has no password step: the code the user typed is proof enough.
        if (isActivatingNewCard) graph.setStartDestination(R.id.bradeLorStep1Fragment)
        navController.graph = graph
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_PIN, savedPin)
    }

    override fun savePin(pin: String) {
        savedPin = pin
    }

    override fun getSavedPin(): String? = savedPin

    companion object {
        const val EXTRA_IS_ACTIVATING_NEW_CARD = "BUNDLE_IS_ACTIVATING_NEW_CARD_TAG"
        const val EXTRA_CARD_NUMBER = "BUNDLE_CARD_NUMBER_TAG"
        private const val STATE_PIN = "BradeLorNavHostActivity_pin"
    }
}
