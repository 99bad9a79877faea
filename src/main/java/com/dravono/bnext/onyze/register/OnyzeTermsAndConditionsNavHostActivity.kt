package com.dravono.bnext.onyze.register

import androidx.activity.viewModels
import app.databinding.NavHostActivityBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/** Hosts the crypto wallet terms screen; finishes with RESULT_OK once the wallet holder exists. */
class OnyzeTermsAndConditionsNavHostActivity :
    OnyzeTermsAndConditionsBaseActivity<EmptyInjectableViewModel, NavHostActivityBinding>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override val activityLayoutId: Int
        get() = R.layout.activity_onyze_terms_and_conditions_nav_host

    override val navHostFragmentId: Int
        get() = R.id.activity_onyze_terms_and_conditions_nav_host_fragment
}
