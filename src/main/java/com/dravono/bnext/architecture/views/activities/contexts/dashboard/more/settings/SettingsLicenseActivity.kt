/*
 * Builds a ScrollView holding one TextView with the LICENSE_TEXT_EXTRA string; a missing extra
 * gives null and an empty view.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * The licence text of one library, chosen in SettingsAttributionsActivity.
 */
class SettingsLicenseActivity : HiltSettingsLicenseActivity<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ScrollView(this).apply {
            // this@SettingsLicenseActivity supplies the Context, since this inside apply is the
            // ScrollView; intent is the activity's own.
            addView(TextView(this@SettingsLicenseActivity).apply { text = intent.getStringExtra(LICENSE_TEXT_EXTRA) })
        })
    }

    companion object {
        /**
         * The attributions screen puts the licence text under this same key.
         */
        const val LICENSE_TEXT_EXTRA = "SETTINGS_LICENSE_TEXT"
    }
}
