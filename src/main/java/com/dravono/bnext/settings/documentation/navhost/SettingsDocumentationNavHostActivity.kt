/*
 * An activity that asks its view model for the updating-KYC info and shows one of two screens
 * based on the status returned. While at least STARTED it collects four flows. loading toggles the
 * dialog, and updatingKycInfo picks the screen. Info errors show a popup that finishes the
 * activity, and authentication errors go to the base handler. The request is made only on a fresh
 * creation; after recreation, the retained view model's state flow delivers the last info to the
 * new collector.
 */
package com.dravono.bnext.settings.documentation.navhost

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.BaseFragmentContainerBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import com.dravono.bnext.settings.documentation.SettingsDocumentationFragment
import com.dravono.bnext.settings.documentation.navhost.presenter.SettingsDocumentationActivityViewModel
import com.dravono.bnext.settings.documentation.pendingconfirmation.SettingsDocumentationPendingConfirmationFragment
import kotlinx.coroutines.launch

/**
 * Identity document update: loads the updating-KYC info and shows either the "pending
 * confirmation" screen (a document waits for verification) or the sheet that starts a new upload.
 */
class SettingsDocumentationNavHostActivity : GraphViewModelActivity<SettingsDocumentationActivityViewModel>() {

    override val presenter: SettingsDocumentationActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: BaseFragmentContainerBinding = DataBindingUtil.setContentView(this, R.layout.base_fragment_container)
        setBinding(binding)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { presenter.loading.collect { if (it == true) showLoadingDialog() else if (it == false) hideLoadingDialog() } }
                launch { presenter.updatingKycInfo.collect { info -> info?.let { show(it.status) } } }
                // Only ErrorMessage.Info reaches the user here; this screen ignores other error
                // kinds.
                launch { presenter.errorMessage.collect { if (it is ErrorMessage.Info) displayErrorPopupAndFinish(it.message) } }
                launch { presenter.authenticationError.collect { if (it) onAuthenticationError() } }
            }
        }
        // Skipped after recreation, so a rotation does not repeat the request.
        if (savedInstanceState == null) presenter.getUpdatingKYCInfo()
    }

    private fun show(status: String) {
        // The status doubles as the fragment tag. A re-emitted status or a recreated activity
        // therefore does not add the same screen twice, while a different status still adds its
        // own screen.
        if (supportFragmentManager.findFragmentByTag(status) != null) return
        // PENDING_CONFIRMATION replaces the container's content. Any other value opens
        // SettingsDocumentationFragment as a dialog instead.
        if (status == "PENDING_CONFIRMATION") {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SettingsDocumentationPendingConfirmationFragment(), status)
                .commit()
        } else {
            SettingsDocumentationFragment().show(supportFragmentManager, status)
        }
    }
}
