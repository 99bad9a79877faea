/*
 * Builds the settings About screen: onCreate inflates the data-bound layout, hands the binding to
 * the base class, then setupListItems fills in the toolbar, up to five clickable rows and a build
 * label. Each row is a BnextListItem with a hidden left slot, a small icon, a text label and a
 * RightClick handler. Each handler either starts another settings activity by explicit Intent or
 * opens a web address through an ACTION_VIEW intent. The rate row is configured only when
 * PlayStoreUtils reports the store as available. binding is lateinit, so setupListItems must run
 * after setContentView assigns it.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.ui_toolkit.content.BnextListItem.IconType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.LeftType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.RightType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType
import app.databinding.SettingsAboutBaseBinding
import utils.PlayStoreUtils

class SettingsAboutActivity : HiltSettingsAboutActivity<EmptyInjectableViewModel>() {

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsAboutBaseBinding
    /**
     * The viewModels delegate creates the presenter lazily on first access and scopes it to this
     * activity.
     */
    override val presenter: EmptyInjectableViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil sets the content view and returns the generated binding in one step.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_about)

        // The binding goes to the base class before any row is configured.
        setBinding(binding)
        setupListItems()
    }

    /**
     * An implicit ACTION_VIEW intent lets the system choose the app that handles the parsed URI.
     */
    private fun openUrl(urlLink: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlLink)))
    }

    private fun openPlayStore() {
        openUrl("https://play.google.com/store/apps/details?id=com.dravono.bnext")
    }

    private fun addRateItem() {
        // Returning early leaves rateItem exactly as the layout declared it, with no label, icon
        // or click handler.
        if(!PlayStoreUtils.isPlayStoreAvailable(this)) return

        val label = getString(R.string.activity_settings_about_rate_play_store_label)

        val onClick: () -> Unit = {
            openPlayStore()
        }

        // RightClick wraps the lambda so tapping the row's right side opens the store page.
        val right = BnextListItem.RightType.RightClick { onClick() }

        binding.rateItem.setItem(
            leftType = LeftType.LeftHidden,
            IconType.IconSmall(
                drawableRes = R.drawable.ic_activity_settings_about_rate,
            ),
            TextType.TextLabel(
                label,
            ),
            right,
        )

    }

    /**
     * The toolbar is set first, then the conditional rate row, then the fixed rows, with the build
     * label last.
     */
    private fun setupListItems() {
        binding.toolbar.apply {
            showBackIcon()
            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        addRateItem()

        with(binding.followItem) {
            setItem(
                leftType = LeftType.LeftHidden,
                IconType.IconSmall(
                    drawableRes = R.drawable.ic_activity_settings_about_follow,
                ),
                TextType.TextLabel(
                    getString(R.string.activity_settings_about_follow_label),
                ),
                RightType.RightClick {
                    // The qualified this is needed because inside with(binding.followItem) a plain
                    // this is the list item view, not a Context.
                    startActivity(Intent(this@SettingsAboutActivity, SettingsSocialActivity::class.java))
                },
            )
        }

        with(binding.blogItem) {
            setItem(
                leftType = LeftType.LeftHidden,
                IconType.IconSmall(
                    drawableRes = R.drawable.ic_activity_settings_about_blog,
                ),
                TextType.TextLabel(
                    getString(R.string.activity_settings_about_blog_label),
                ),
                RightType.RightClick {
                    // The blog address is read from ResourcesData on each click, not captured when
                    // the row is built.
                    val blogUrl = ResourcesData.bnextBlogUrl
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(blogUrl)))
                },
            )
        }

        with(binding.termsItem) {
            setItem(
                leftType = LeftType.LeftHidden,
                IconType.IconSmall(
                    drawableRes = R.drawable.ic_concept,
                ),
                TextType.TextLabel(
                    getString(R.string.activity_settings_about_terms_label),
                ),
                RightType.RightClick {
                    startActivity(Intent(this@SettingsAboutActivity, SettingsTermsActivity::class.java))
                },
            )
        }

        with(binding.attributionsItem) {
            setItem(
                leftType = LeftType.LeftHidden,
                IconType.IconSmall(
                    drawableRes = R.drawable.ic_activity_settings_about_attributions,
                ),
                TextType.TextLabel(
                    getString(R.string.activity_settings_about_attributions_label),
                ),
                RightType.RightClick {
                    startActivity(Intent(this@SettingsAboutActivity, SettingsAttributionsActivity::class.java))
                },
            )
        }

        // The two literal arguments fill the string resource's format placeholders in the order
        // given.
        binding.commitLabel.text = getString(
            R.string.activity_settings_about_commit_label,
            "2.8.43",
            "0eeb886",
        )
    }
}
