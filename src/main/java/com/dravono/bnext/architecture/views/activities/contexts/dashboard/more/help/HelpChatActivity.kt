package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/** Support chat: shows the topic the chat was opened for and the message given for its composer. */
class HelpChatActivity : HelpChatHiltActivity<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val category = intent.getStringExtra(CATEGORY_EXTRA) ?: DEFAULT_CATEGORY
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.menu_title_help) + "\n" + category + intent.getStringExtra(MESSAGE_EXTRA)?.let { "\n" + it }.orEmpty()
        })
    }

    companion object {
        const val CATEGORY_EXTRA = "HELP_CHAT_CATEGORY"
        const val MESSAGE_EXTRA = "HELP_CHAT_MESSAGE"
        private const val DEFAULT_CATEGORY = "general"

        /** Opens the support chat on [category] (the help topic, "general" when none), [message] put in its composer. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, category: String? = null, message: String? = null) {
            context ?: return
            context.startActivity(
                Intent(context, HelpChatActivity::class.java)
                    .putExtra(CATEGORY_EXTRA, category ?: DEFAULT_CATEGORY).putExtra(MESSAGE_EXTRA, message)
            )
        }
    }
}
