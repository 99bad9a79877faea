package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.HelpSupportDescriptionData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity

/**
 * Answer of the help tree: the chosen entry's title and text, its web link and in-app link
 * buttons, and a way to contact support. Opened by HelpSupportActivity.openDescription for a
 * result; closing it with an answer that solved the problem finishes the tree too.
 */
class HelpSupportDescriptionActivity : HiltHelpSupportDescriptionActivity<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getParcelableExtra<HelpSupportDescriptionData>("USER_INPUT_SCREEN_BUNDLE_TITLE_TAG")
            ?: HelpSupportDescriptionData()
        val chatTopic = intent.getCharSequenceExtra("USER_INPUT_SCREEN_BUNDLE_INTERCOM_TAG")?.toString()
        // The movement the help was opened from (HelpSupportActivity), appended to what is sent to support.
        val textToAppend = intent.getStringExtra("USER_INPUT_SCREEN_BUNDLE_TEXT_TO_APPEND_TAG")

        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(this).apply { text = data.text })
        content.addView(TextView(this).apply {
            text = Html.fromHtml(data.description ?: "", Html.FROM_HTML_MODE_COMPACT)
        })
        if (!data.buttonWebUrl.isNullOrEmpty()) {
            content.addView(Button(this).apply {
                text = data.buttonWebLabel
                setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.buttonWebUrl))) }
            })
        }
        if (!data.buttonDeeplinkingUrl.isNullOrEmpty()) {
            content.addView(Button(this).apply {
                text = data.buttonDeeplinkingLabel
                setOnClickListener { launchDeeplink(data.buttonDeeplinkingUrl) }
            })
        }
        if (data.addYesNoQuestion == true) {
            content.addView(Button(this).apply {
                text = getString(R.string.button_caption_close)
                setOnClickListener { finishSolved() }
            })
        }
        content.addView(Button(this).apply {
            text = getString(R.string.button_caption_contact_support)
            setOnClickListener { HelpChatActivity.start(this@HelpSupportDescriptionActivity, chatTopic, textToAppend) }
        })
        setContentView(ScrollView(this).apply { addView(content) })
    }

    /** The answer solved the question: the help tree closes as well. */
    private fun finishSolved() {
        setResult(Activity.RESULT_OK, Intent().putExtra("USER_INPUT_SCREEN_BUNDLE_ERROR_TYPE_TAG", true))
        finish()
    }
}
