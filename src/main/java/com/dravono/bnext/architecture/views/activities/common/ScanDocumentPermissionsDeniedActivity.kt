/*
 * Offers the user ways out of this screen: a button that opens this app's page in the system
 * settings, a support menu item that starts HelpChatActivity, and a close icon that goes back.
 * onCreate sets the content view first, because the toolbar and settings button are reached
 * through the binding it returns. No result is set here, so a caller that waits for one gets the
 * default.
 */
package com.dravono.bnext.architecture.views.activities.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ScanDocumentPermissionsDeniedBinding

@AndroidEntryPoint
class ScanDocumentPermissionsDeniedActivity :
    ScanDocumentPermissionsDeniedActivityBase<EmptyInjectableViewModel>() {

    /**
     * The viewModels delegate supplies the presenter directly, with no separate backing field.
     */
    override val presenter: EmptyInjectableViewModel by viewModels()
    lateinit var binding: ScanDocumentPermissionsDeniedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_document_permissions_denied)
        binding.toolbar.apply {
           // The close icon goes through onBackPressed, so it leaves the screen the same way the
           // system back action does.
           setNavigationOnClickListener(::onNavigationClick)
           showCloseIcon()
           inflateMenu(R.menu.support_menu)
           setMenuListener(::onMenuItemClick)
       }
        bindSettingsButton()
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun bindSettingsButton() {
        binding.settingsButton.setOnClickListener { onSettingsClick(it) }
    }

    private fun onSettingsClick(view: View) {
        // The "package:" scheme with this app's package name points the settings screen at this
        // app's own details page, where its permissions can be changed.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:$packageName")
        }
        // This activity is not finished, so returning from settings comes back to this screen.
        startActivity(intent)
    }

    /**
     * Returns true only for support_menu, marking the click as handled; any other id returns false
     * so default menu handling can run.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.support_menu -> {
            HelpChatActivity.start(this)
            true
        }
        else -> false
    }
}
