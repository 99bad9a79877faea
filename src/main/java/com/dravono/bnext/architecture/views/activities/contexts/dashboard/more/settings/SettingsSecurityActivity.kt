/*
 * Fills three list items of the settings_security layout and hands its binding to the base class.
 * The password row starts SettingsVerifyPasswordActivity without asking for a result, so its
 * RESULT_OK is not used here. The fingerprint switch reads and writes a boolean preference with
 * false as default, and the privacy row opens SettingsPrivacyActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsSecurityBaseBinding
import app.navigation.PreferencesHelper
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem.IconType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.LeftType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.RightType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType

/**
 * Security settings: check the password again, sign in with the fingerprint (a preference read by
 * the login screen) and the privacy screen.
 */
class SettingsSecurityActivity : HiltSettingsSecurityActivity<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    private lateinit var binding: SettingsSecurityBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated through data binding; the three views configured below are
        // BnextListItems set up with setItem.
        binding = DataBindingUtil.setContentView(this, R.layout.settings_security)
        setBinding(binding)
        // The toolbar's navigation icon acts as the back button.
        binding.bnextToolbar.setNavigationOnClickListener { onBackPressed() }

        binding.activitySettingsSecurityPassword.setItem(
            LeftType.LeftHidden,
            IconType.IconSmall(R.drawable.ic_padlock),
            TextType.TextLabel(getString(R.string.activity_settings_security_title_label)),
            RightType.RightClick { startActivity(Intent(this, SettingsVerifyPasswordActivity::class.java)) },
        )
        binding.activitySettingsSecurityBiometric.setItem(
            LeftType.LeftHidden,
            IconType.IconSmall(R.drawable.ic_secure),
            TextType.TextLabel(getString(R.string.activity_settings_security_description_label)),
            RightType.RightSwitch(PreferencesHelper.getBoolean(FINGERPRINT_TAG, false)) { _, checked ->
                PreferencesHelper.putValue(FINGERPRINT_TAG, checked)
            },
        )
        binding.activitySettingsSecurityPrivacy.setItem(
            LeftType.LeftHidden,
            IconType.IconSmall(R.drawable.ic_data),
            TextType.TextLabel(getString(R.string.fragment_dashboard_more_v2_personal_data_title)),
            RightType.RightClick { startActivity(Intent(this, SettingsPrivacyActivity::class.java)) },
        )
    }

    private companion object {
        /**
         * This key holds the fingerprint choice; with a different key every user would read false
         * again.
         */
        const val FINGERPRINT_TAG = "PREF_TAGS_SIGN_IN_PROCESS_USE_FINGERPRINT_TAG"
    }
}
