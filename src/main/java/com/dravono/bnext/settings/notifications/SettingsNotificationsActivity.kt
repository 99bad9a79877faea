/*
 * Shows switch rows for the email, in-app and push communication channels and sends the full set
 * of enabled channels to the presenter whenever any switch changes. Three boolean flags are the
 * shared state. Each switch starts from its flag. Each toggle handler updates its own flag and
 * then calls saveChannels, which rebuilds the whole list from all three flags. This means every
 * flip causes one update request that carries every channel, not just the one that changed.
 */
package com.dravono.bnext.settings.notifications

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ThreeListItemsBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.settings.notifications.presenter.SettingsNotificationsActivityViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem

class SettingsNotificationsActivity: BaseSettingsActivity<SettingsNotificationsActivityViewModel>() {

    override val presenter: SettingsNotificationsActivityViewModel by viewModels()

    // Binding ---------------------------------------------------------------------------------------------------------------------------------------------------

    private lateinit var binding: ThreeListItemsBinding

    /**
     * These initializers run when the activity object is constructed, before onCreate, so they
     * capture the channel list as it stood then. Later changes to UserData.INSTANCE are not
     * reflected here.
     */
    private var emailEnabled = UserData.INSTANCE.communicationChannels.contains("EMAIL")
    private var inAppEnabled = UserData.INSTANCE.communicationChannels.contains("IN_APP")
    private var pushEnabled  = UserData.INSTANCE.communicationChannels.contains("PUSH")

    // Actions ---------------------------------------------------------------------------------------------------------------------------------------------------

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    /**
     * Email switch listener; records the new state and saves at once, so the in-memory flag
     * changes even if the later update fails.
     */
    private fun onEmailToggled(v: CompoundButton?, isChecked: Boolean) {
        emailEnabled = isChecked
        this.saveChannels()
    }

    private fun onInAppToggled(v: CompoundButton?, isChecked: Boolean) {
        inAppEnabled = isChecked
        this.saveChannels()
    }

    private fun onPushToggled(v: CompoundButton?, isChecked: Boolean) {
        pushEnabled = isChecked
        this.saveChannels()
    }

    /**
     * Builds a full replacement list, not a delta, always in the order EMAIL, IN_APP, PUSH; for
     * example email on, in-app off and push on gives ["EMAIL", "PUSH"], and all switches off sends
     * an empty list.
     */
    private fun saveChannels() {
        val channels = mutableListOf<String>()

        if (emailEnabled) {
            channels.add("EMAIL")
        }
        if (inAppEnabled) {
            channels.add("IN_APP")
        }
        if (pushEnabled) {
            channels.add("PUSH")
        }

        presenter.updateUserComms(channels)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_notifications)

        // The toolbar's navigation icon acts like the system back button.
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)

        // Each row's switch is seeded from its flag and wired to the matching handler.
        binding.emailItem.setItem(BnextListItem.LeftType.LeftHidden,
            BnextListItem.IconType.IconSmall(R.drawable.ic_mail),
            BnextListItem.TextType.TextLabel(getString(R.string.activity_settings_notifications_email_toggle_label)),
            BnextListItem.RightType.RightSwitch(emailEnabled, this::onEmailToggled))

        binding.inAppItem.setItem(BnextListItem.LeftType.LeftHidden,
            BnextListItem.IconType.IconSmall(R.drawable.ic_secure),
            BnextListItem.TextType.TextLabel(getString(R.string.activity_settings_notifications_in_app_toggle_label)),
            BnextListItem.RightType.RightSwitch(inAppEnabled, this::onInAppToggled))

        binding.pushItem.setItem(BnextListItem.LeftType.LeftHidden,
            BnextListItem.IconType.IconSmall(R.drawable.ic_card_wallet),
            BnextListItem.TextType.TextLabel(getString(R.string.activity_settings_notifications_push_toggle_label)),
            BnextListItem.RightType.RightSwitch(pushEnabled, this::onPushToggled))
    }
}
