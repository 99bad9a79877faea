/*
 * Two rows built by the shared row helper, one for the terms URL and one for the privacy URL from
 * ResourcesData, each starting BnextWebviewActivity with the URL under the literal
 * BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG key.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.ui_toolkit.content.BnextListItem.IconType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.LeftType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.RightType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType

/**
 * Legal texts: the account terms and conditions and the privacy policy, each opened in the in-app
 * web view.
 */
class SettingsTermsActivity : HiltSettingsTermsActivity<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Rows appear in call order: terms first, privacy second.
        list.addView(row(getString(R.string.fragment_dashboard_more_v2_terms_and_conditions_title), ResourcesData.bnextTermsAndConditionsUrl))
        list.addView(row(getString(R.string.fragment_dashboard_more_v2_terms_and_conditions_description), ResourcesData.bnextPrivacyUrl))
        setContentView(list)
    }

    /**
     * Every row uses the concept icon and a hidden left slot; only the label and URL differ.
     */
    private fun row(label: String, url: String) = BnextListItem(this).apply {
        setItem(LeftType.LeftHidden, IconType.IconSmall(R.drawable.ic_concept), TextType.TextLabel(label), RightType.RightClick {
            // this@SettingsTermsActivity is needed because this inside apply is the list item;
            // only the URL is sent, with no title extra.
            startActivity(Intent(this@SettingsTermsActivity, BnextWebviewActivity::class.java)
                .putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", url))
        })
    }
}
