package com.dravono.bnext.externaltransfer

import androidx.activity.viewModels
import app.databinding.NavHostActivityBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * Hosts a bank transfer to an IBAN: saved accounts and past transfers, recipient, amount and
 * concept, confirmation. The screens share ExternalTransferSharedViewModel through this activity.
 */
class ExternalTransferNavHostActivity : Hilt_ExternalTransferNavHostActivity<EmptyInjectableViewModel, NavHostActivityBinding>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override val activityLayoutId: Int
        get() = R.layout.activity_external_transfer_nav_host

    override val navHostFragmentId: Int
        get() = R.id.activity_external_transfer_nav_host_fragment
}
