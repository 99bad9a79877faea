/*
 * Supplies the layout and nav host fragment ids that its base class asks for, and an empty view
 * model as its presenter.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.cardshippingstatus

import androidx.activity.viewModels
import app.databinding.NavHostActivityBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/** Shipping status of the user's card on its way, with its shipping address. */
class CardShippingStatusNavHostActivity : CardShippingStatusHiltActivity<EmptyInjectableViewModel, NavHostActivityBinding>() {

    /**
     * Created lazily by the viewModels delegate the first time presenter is read.
     */
    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override val activityLayoutId: Int
        get() = R.layout.activity_card_shipping_status_nav_host

    override val navHostFragmentId: Int
        get() = R.id.activity_card_shipping_status_nav_host_fragment
}
