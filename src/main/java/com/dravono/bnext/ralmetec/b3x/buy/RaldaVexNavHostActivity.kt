/*
 * Wires the purchase host into BaseNavHostActivity by supplying the layout, the id of the nav host
 * fragment inside it, and an empty view model as presenter.
 */
package com.dravono.bnext.ralmetec.b3x.buy

import androidx.activity.viewModels
import app.databinding.NavHostActivityBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * Hosts the B3X purchase: amount, then confirmation. Finishes with RESULT_OK once B3X was bought.
 */
class RaldaVexNavHostActivity : Hilt_RaldaVexNavHostActivity<EmptyInjectableViewModel, NavHostActivityBinding>() {

    /**
     * Obtained lazily from the activity's view model store, so it survives configuration changes;
     * presenter returns it.
     */
    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override val activityLayoutId: Int
        get() = R.layout.activity_ralda_vex_nav_host

    override val navHostFragmentId: Int
        get() = R.id.activity_ralda_vex_nav_host_fragment
}
