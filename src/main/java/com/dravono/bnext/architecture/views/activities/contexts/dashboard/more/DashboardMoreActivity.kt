/*
 * Puts DashboardMoreV2Fragment into fragment_container. The base_fragment_container layout and
 * that container id are also what this class gives its base as activityLayoutId and
 * navHostFragmentId.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more

import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.BaseFragmentContainerBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.DashboardMoreV2Fragment

/**
 * The "More" menu screen: hosts DashboardMoreV2Fragment (profile, personal data, settings, account
 * usage, terms, invite, help and about).
 */
class DashboardMoreActivity : DashboardMoreHiltActivity<EmptyInjectableViewModel, BaseFragmentContainerBinding>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override val activityLayoutId: Int = R.layout.base_fragment_container
    /**
     * Reused in onCreate as the container that the fragment goes into.
     */
    override val navHostFragmentId: Int = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation. After recreation, the fragment manager restores the fragment,
        // and a second replace would discard it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(navHostFragmentId, DashboardMoreV2Fragment())
                .commit()
        }
    }
}
