/*
 * One switch row bound to a stored boolean: its first state is read under PRIVACY_MODE_TAG with
 * false as the default, and each toggle writes the new value and then recreates the activity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import app.navigation.PreferencesHelper
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.ui_toolkit.content.BnextListItem.IconType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.LeftType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.RightType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType

/**
 * Privacy mode: when on, every screen is kept out of screenshots and the recent-apps preview
 * (BaseViewModelActivity reads the preference); the privacy policy opens from here too.
 */
class SettingsPrivacyActivity : HiltSettingsPrivacyActivity<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list.addView(BnextListItem(this).apply {
            setItem(
                LeftType.LeftHidden,
                IconType.IconSmall(R.drawable.ic_secure),
                TextType.TextLabel(getString(R.string.fragment_dashboard_more_v2_personal_data_title)),
                RightType.RightSwitch(PreferencesHelper.getBoolean(PRIVACY_MODE_TAG, false)) { _, checked ->
                    PreferencesHelper.putValue(PRIVACY_MODE_TAG, checked)
                    // recreate runs onCreate again, so anything that reads the preference while
                    // the activity is created sees the new value, and the rebuilt switch shows the
                    // stored state.
                    recreate()
                },
            )
        })
        setContentView(list)
    }

    private companion object {
        /**
         * Both the read and the write use this key; values saved under any other key would read
         * here as false.
         */
        const val PRIVACY_MODE_TAG = "BNEXT_PREF_TAGS_PRIVACY_MODE_TAG"
    }
}
