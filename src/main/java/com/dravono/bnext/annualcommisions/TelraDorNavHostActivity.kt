/*
 * Gives its base class the layout and the navigation host fragment id for the annual commissions
 * flow. Its presenter is an EmptyInjectableViewModel obtained from viewModels().
 */
package com.dravono.bnext.annualcommisions

import androidx.activity.viewModels
import app.databinding.NavHostActivityBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/** Hosts the annual commissions report flow. */
class TelraDorNavHostActivity : TelraDorNavHostBaseActivity<EmptyInjectableViewModel, NavHostActivityBinding>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override val activityLayoutId: Int
        get() = R.layout.activity_telra_dor_nav_host

    override val navHostFragmentId: Int
        get() = R.id.activity_telra_dor_nav_host_fragment
}
