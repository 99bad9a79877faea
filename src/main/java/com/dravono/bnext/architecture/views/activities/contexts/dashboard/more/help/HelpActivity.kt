/*
 * Uses the settings screen layout as the help menu and hides its list. Four of its five items
 * start the matching help screen, and the community and blog items open a web page. The binding is
 * handed to the base class through setBinding.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsScreenBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.presenters.HelpActivityViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support.HelpSupportActivity

/**
 * Help hub of the "More" menu: frequent questions (the support decision tree), community, blog,
 * support chat and help tools.
 */
class HelpActivity : HelpHiltActivity<HelpActivityViewModel>() {

    override val presenter: HelpActivityViewModel by viewModels()

    private lateinit var binding: SettingsScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.settings_screen)
        setBinding(binding)

        // The toolbar's navigation icon acts as the back button.
        binding.toolbarBinding.bnextToolbar.setNavigationOnClickListener { onBackPressed() }
        // fourthItem = frequent questions, thirdItem = community, firstItem = blog,
        // secondItem = chat, lastItem = help tools (see the layout's ids).
        binding.fourthItem.setOnClickListener {
            // Opens the help tree on its "general" category, the same extra that HelpToolsActivity
            // sends.
            startActivity(Intent(this, HelpSupportActivity::class.java).putExtra("category", "general"))
        }
        binding.thirdItem.setOnClickListener { openUrl(ResourcesData.bnextCommunityUrl) }
        binding.firstItem.setOnClickListener { openUrl(ResourcesData.bnextBlogUrl) }
        binding.secondItem.setOnClickListener { HelpChatActivity.start(this, "general") }
        binding.lastItem.setOnClickListener {
            startActivity(Intent(this, HelpToolsActivity::class.java))
        }
        // This screen does not use the layout's list, so the list is hidden.
        binding.recyclerView.visibility = View.GONE
    }

    private fun openUrl(url: String?) {
        // ResourcesData's URLs may be null; a tap then does nothing instead of starting a view
        // intent with no data.
        url ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
