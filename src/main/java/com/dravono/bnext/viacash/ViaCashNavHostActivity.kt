/*
 * Declares the host screen of the ViaCash flow by overriding a layout id, a nav host fragment id
 * and a presenter.
 */
package com.dravono.bnext.viacash

import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentHostBaseBinding

/**
 * The NavHost Activity of the ViaCash flow.
 */
@AndroidEntryPoint
class ViaCashNavHostActivity : Hilt_ViaCashNavHostActivity<EmptyInjectableViewModel, FragmentHostBaseBinding>() {

    override val activityLayoutId: Int
        get() = R.layout.activity_via_cash_nav_host

    override val navHostFragmentId: Int
        get() = R.id.activity_via_cash_nav_host_fragment

    /**
     * viewModels() creates the EmptyInjectableViewModel on first access and keeps it across
     * configuration changes.
     */
    override val presenter: EmptyInjectableViewModel by viewModels()
}
