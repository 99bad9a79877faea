/*
 * Builds its content in code: a vertical LinearLayout holding one BnextListItem with the
 * smartphone icon and the push label, whose tap opens SettingsNotificationsActivity. No layout
 * resource or binding is used, so this list is the whole content view.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.settings.notifications.SettingsNotificationsActivity
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.ui_toolkit.content.BnextListItem.IconType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.LeftType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.RightType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType

/**
 * App preferences: the notification channels (e-mail, in-app, push) the user receives.
 */
class SettingsAppActivity : HiltSettingsAppActivity<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Vertical orientation stacks the rows top to bottom; more rows would be added the same
        // way with addView.
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list.addView(BnextListItem(this).apply {
            setItem(
                LeftType.LeftHidden,
                IconType.IconSmall(R.drawable.ic_smartphone),
                TextType.TextLabel(getString(R.string.activity_settings_notifications_push_toggle_label)),
                RightType.RightClick {
                    // this@SettingsAppActivity is needed because inside apply this is the
                    // BnextListItem, which is not a Context for the Intent.
                    startActivity(Intent(this@SettingsAppActivity, SettingsNotificationsActivity::class.java))
                },
            )
        })
        setContentView(list)
    }
}
