/*
 * Turns a fixed table of string-resource triples into one row per library, in table order, inside
 * a ScrollView. Each row shows the title and description. A row whose body id is not 0 becomes
 * clickable and starts SettingsLicenseActivity with the licence already resolved to a string, so
 * the licence screen needs no resource ids. The view model takes no part; all data comes from the
 * table.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.ui_toolkit.content.BnextListItem.IconType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.LeftType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.RightType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType

/**
 * Attributions: the open-source libraries the app uses; a row with a licence text opens it in
 * SettingsLicenseActivity.
 */
class SettingsAttributionsActivity : HiltSettingsAttributionsActivity<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    /** title, description and licence body (0 when the library has none) of each library. */
    private val attributions = listOf(
        Triple(R.string.activity_settings_attributions_anko_title_label, R.string.activity_settings_attributions_anko_description_label, R.string.activity_settings_attributions_anko_body),
        Triple(R.string.activity_settings_attributions_apachecomms_title_label, R.string.activity_settings_attributions_apachecomms_description_label, R.string.activity_settings_attributions_apachecomms_body),
        Triple(R.string.activity_settings_attributions_camerakit_title_label, R.string.activity_settings_attributions_camerakit_description_label, 0),
        Triple(R.string.activity_settings_attributions_dagger_title_label, R.string.activity_settings_attributions_dagger_description_label, R.string.activity_settings_attributions_dagger_body),
        Triple(R.string.activity_settings_attributions_eventbus_title_label, R.string.activity_settings_attributions_eventbus_description_label, R.string.activity_settings_attributions_eventbus_body),
        Triple(R.string.activity_settings_attributions_glide_title_label, R.string.activity_settings_attributions_glide_description_label, 0),
        Triple(R.string.activity_settings_attributions_intercom_title_label, R.string.activity_settings_attributions_intercom_description_label, R.string.activity_settings_attributions_intercom_body),
        Triple(R.string.activity_settings_attributions_leakcanary_title_label, R.string.activity_settings_attributions_leakcanary_description_label, R.string.activity_settings_attributions_leakcanary_body),
        Triple(R.string.activity_settings_attributions_lottie_title_label, R.string.activity_settings_attributions_lottie_description_label, R.string.activity_settings_attributions_lottie_body),
        Triple(R.string.activity_settings_attributions_mockito_title_label, R.string.activity_settings_attributions_mockito_description_label, R.string.activity_settings_attributions_mockito_body),
        Triple(R.string.activity_settings_attributions_qrgen_title_label, R.string.activity_settings_attributions_qrgen_description_label, R.string.activity_settings_attributions_qrgen_body),
        Triple(R.string.activity_settings_attributions_retrofit_title_label, R.string.activity_settings_attributions_retrofit_description_label, R.string.activity_settings_attributions_retrofit_body),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Destructuring follows Triple order: first is the title, second the description, third
        // the licence body, so swapping two ids in a table entry swaps what the row shows.
        for ((title, description, body) in attributions) {
            list.addView(BnextListItem(this).apply {
                setItem(
                    LeftType.LeftHidden,
                    IconType.IconNone,
                    TextType.TextLabelDetail(getString(title), getString(description)),
                    if (body == 0) RightType.RightNone else RightType.RightClick {
                        // The licence string is looked up when the row is tapped and sent as text;
                        // this@ is needed because this inside apply is the list item.
                        startActivity(Intent(this@SettingsAttributionsActivity, SettingsLicenseActivity::class.java)
                            .putExtra(SettingsLicenseActivity.LICENSE_TEXT_EXTRA, getString(body)))
                    },
                )
            })
        }
        // A ScrollView takes a single child, so the whole list goes in as one view; twelve
        // two-line rows can be taller than the screen.
        setContentView(ScrollView(this).apply { addView(list) })
    }
}
