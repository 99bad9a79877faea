/*
 * Builds in code a vertical list of two tappable labels. One opens the help tree on its "general"
 * category; the other opens the support chat on the same category.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support.HelpSupportActivity

/**
 * Help tools: the self-service entries (frequent questions and the support chat).
 */
class HelpToolsActivity : HelpToolsHiltActivity<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout file: this list is the whole screen and is set as content at the end.
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(this).apply {
            text = getString(R.string.activity_help_support_title)
            setOnClickListener {
                // The activity is named with this@HelpToolsActivity because, inside apply, this is
                // the TextView, which cannot start an activity.
                startActivity(Intent(this@HelpToolsActivity, HelpSupportActivity::class.java).putExtra("category", "general"))
            }
        })
        list.addView(TextView(this).apply {
            text = getString(R.string.menu_title_help)
            // Starts the chat with no message, so the chat shows only its title and the category.
            setOnClickListener { HelpChatActivity.start(this@HelpToolsActivity, "general") }
        })
        setContentView(list)
    }
}
