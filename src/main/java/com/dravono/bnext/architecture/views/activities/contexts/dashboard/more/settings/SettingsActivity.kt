/*
 * Shows the settings hub: onCreate binds the layout, wires the toolbar's back action and
 * configures two rows, each with a title and a description. Tapping a row starts either the
 * security or the app-preferences screen. Both launch intents pass the same horizontal transition
 * argument through putTransition.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

import com.dravono.bnext.ui_toolkit.content.BnextListItem.IconType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.LeftType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.RightType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType
import app.config.AppConstants
import databinding.SettingsBinding
import extensions.putTransition

class SettingsActivity : HiltSettingsActivity<EmptyInjectableViewModel>() {

    private lateinit var binding: SettingsBinding
    override val presenter: EmptyInjectableViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here before any row below is configured.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)

        // Unlike the About screen, showBackIcon is not called here; only the click action is set.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // TextLabelDetailStyled takes the title first and the description second.
        binding.securityItem.setItem(
            leftType = LeftType.LeftHidden,
            IconType.IconSmall(
                drawableRes = R.drawable.ic_secure,
            ),
            TextType.TextLabelDetailStyled(
                getString(R.string.activity_settings_security_title_label),
                getString(R.string.activity_settings_security_description_label)
            ),
            RightType.RightClick {
                // Here this is still the activity because the lambda sits outside any with block,
                // so no qualified this is needed.
                startActivity(Intent(this, SettingsSecurityActivity::class.java).apply {
                    // The animation argument name and the horizontal transition value are passed
                    // to putTransition on the intent before launch.
                    putTransition(
                        AppConstants.TransitionArgName.TRANSITION_ANIMATION.value,
                        AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE
                    )
                })
            },
        )

        binding.appPreferencesItem.setItem(
            leftType = LeftType.LeftHidden,
            IconType.IconSmall(
                drawableRes = R.drawable.ic_smartphone,
            ),
            TextType.TextLabelDetailStyled(
                getString(R.string.activity_settings_app_preferences_title_label),
                getString(R.string.activity_settings_app_preferences_description_label)
            ),
            RightType.RightClick {
                // This mirrors the security row, so any change to the transition should be made in
                // both places.
                startActivity(Intent(this, SettingsAppActivity::class.java).apply {
                    putTransition(
                        AppConstants.TransitionArgName.TRANSITION_ANIMATION.value,
                        AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE
                    )
                })
            },
        )

    }
}
