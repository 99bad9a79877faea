/*
 * Hosts the delete-account navigation flow: the overridden ids tell the base activity which layout
 * to show and which container holds the nav host, and the presenter and DeleteAccountViewModel are
 * both activity-scoped view models.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.deleteaccount

import androidx.activity.viewModels
import app.databinding.FragmentContainerFifthBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.viewmodels.DeleteAccountViewModel

class SettingsDeleteAccountNavHostActivity : DeleteAccountHiltBaseActivity<EmptyInjectableViewModel, FragmentContainerFifthBinding>() {

    override val activityLayoutId = R.layout.activity_settings_delete_account_nav_host

    override val navHostFragmentId = R.id.activity_settings_delete_account_nav_host_fragment_container

    /**
     * The presenter is created lazily by the activity's ViewModelProvider, so it lives as long as
     * the activity and survives configuration changes.
     */
    override val presenter: EmptyInjectableViewModel by viewModels()

    // Activity-scoped view model shared with the fragments of the nav host
    private val deleteAccountViewModel: DeleteAccountViewModel by viewModels()
}
