package com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.velbevio

import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.NavHostActivityBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.viewmodels.VelbeVioViewModel

/**
 * Hosts the card request: onboarding, card selector and order confirmation. The request type
 * (new, additional or replacement card) comes as an extra and is shared with the steps through
 * VelbeVioViewModel.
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

    private val request: VelbeVioViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        (intent.getSerializableExtra(EXTRA_REQUEST_TYPE) as? RequestType)?.let { request.requestType = it }
        request.cardNumber = intent.getStringExtra(EXTRA_CARD_NUMBER) ?: request.cardNumber
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val EXTRA_REQUEST_TYPE = "VelbeVioNavHostActivity_REQUEST_TYPE"
        const val EXTRA_CARD_NUMBER = "VelbeVioNavHostActivity_CARD_NUMBER"
    }
}
