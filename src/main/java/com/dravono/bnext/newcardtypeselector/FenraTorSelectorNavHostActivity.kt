/*
 * Sets the card type selector layout after the base activity's onCreate. It gives the base class
 * an empty view model as its presenter, obtained for this activity through viewModels().
 */
package com.dravono.bnext.newcardtypeselector

import android.os.Bundle
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity

/** Hosts the choice of the type of a new card (virtual or physical). */
class FenraTorSelectorNavHostActivity : GraphViewModelActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fenra_tor_selector_nav_host)
    }
}
