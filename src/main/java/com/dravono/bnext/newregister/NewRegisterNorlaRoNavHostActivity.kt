/*
 * Shows the third-party agreement fragment full screen in the activity's content view, with the
 * base toolbar turned off.
 */
package com.dravono.bnext.newregister

import android.os.Bundle
import androidx.activity.viewModels
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity
import com.dravono.bnext.newregister.norlaro.NewRegisterNorlaRoFragment

/** Hosts the signature of the third-party agreement (status THIRD_PARTY_AGREEMENT_ACCEPTED). */
class NewRegisterNorlaRoNavHostActivity : GraphViewModelActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableToolbar()
        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, NewRegisterNorlaRoFragment())
                .commit()
        }
    }
}
