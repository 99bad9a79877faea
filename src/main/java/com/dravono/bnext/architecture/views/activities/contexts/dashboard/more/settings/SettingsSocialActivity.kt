/*
 * One row per URL, in the order Twitter, Instagram, Facebook, each labelled with its host and
 * opening the URL through an ACTION_VIEW intent, which hands it to whichever app handles that
 * link.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.ui_toolkit.content.BnextListItem.IconType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.LeftType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.RightType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType

/**
 * "Follow us": the bank's social network pages, opened outside the app.
 */
class SettingsSocialActivity : HiltSettingsSocialActivity<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // The URLs come from the ResourcesData holder when the screen is created.
        for (url in listOf(ResourcesData.bnextTwitterUrl, ResourcesData.bnextInstagramUrl, ResourcesData.bnextFacebookUrl)) {
            list.addView(BnextListItem(this).apply {
                setItem(LeftType.LeftHidden, IconType.IconSmall(R.drawable.ic_activity_settings_about_follow), TextType.TextLabel(Uri.parse(url).host ?: url), RightType.RightClick {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                })
            })
        }
        setContentView(list)
    }
}
