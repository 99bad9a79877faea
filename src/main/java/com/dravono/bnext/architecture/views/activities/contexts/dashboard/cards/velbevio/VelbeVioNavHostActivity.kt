package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.velbevio

import androidx.activity.viewModels
import app.databinding.NavHostActivityBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * Hosts the card request: onboarding, card selector and order confirmation. The steps share the
 * request type (new, additional or replacement card) through VelbeVioViewModel.
 */
class VelbeVioNavHostActivity : VelbeVioHiltActivity<EmptyInjectableViewModel, NavHostActivityBinding>() {

    enum class RequestType { NEW_CARD, ADDITIONAL_CARD, REPLACEMENT }

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override val activityLayoutId: Int
        get() = R.layout.activity_velbe_vio_nav_host

    override val navHostFragmentId: Int
        get() = R.id.activity_velbe_vio_nav_host_fragment
}
