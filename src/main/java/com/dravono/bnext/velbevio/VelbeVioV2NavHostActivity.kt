package com.dravono.bnext.velbevio

import android.os.Bundle
import androidx.activity.viewModels
import app.cardorder.CardOrderViewModel
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity

/**
 * Hosts the order of a new card. The extras give the card type (CARD_TYPE_EXTRA_TAG) and where
 * the order started (NAVIGATION_ORIGIN_EXTRA_TAG); the order's steps share them in
 * CardOrderViewModel.
 */
class VelbeVioV2NavHostActivity : GraphViewModelActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    private val cardOrder: CardOrderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardOrder.cardType = intent.getStringExtra(EXTRA_CARD_TYPE) ?: cardOrder.cardType
        cardOrder.source = intent.getStringExtra(EXTRA_NAVIGATION_ORIGIN) ?: cardOrder.source
        setContentView(R.layout.activity_velbe_vio_v2_nav_host)
    }

    companion object {
        const val EXTRA_CARD_TYPE = "CARD_TYPE_EXTRA_TAG"
        const val EXTRA_NAVIGATION_ORIGIN = "NAVIGATION_ORIGIN_EXTRA_TAG"
    }
}
