package com.dravono.bnext.zalnelor

import androidx.activity.viewModels
import app.databinding.FragmentHostBaseBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * Hosts a crypto (international) transfer: service check, registration, dashboard, country,
 * recipient, amount, confirmation and the orders. The screens share ZalneLorViewModel through this
 * activity.
 */
class ZalneLorNavHostActivity : Hilt_ZalneLorNavHostActivity<EmptyInjectableViewModel, FragmentHostBaseBinding>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override val activityLayoutId: Int
        get() = R.layout.activity_zalne_lor_nav_host

    override val navHostFragmentId: Int
        get() = R.id.activity_zalne_lor_nav_host_fragment
}
