/*
 * Hosts main/detail navigation, reads optional error data from its launch intent and routes link
 * actions. Once the base onCreate has built the layout, readScreenData copies the parcelable extra
 * into screenErrorData, which stays null when the extra is absent. handleLinkAction matches the
 * action string to the in-app webview, an external viewer or launchDeeplink. A null url or an
 * unknown action does nothing.
 */
package com.dravono.bnext.architecture.views.activities.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.FragmentContainerBinding3
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.MainAndDetailScreenErrorData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity

class MainAndDetailNavHostActivity : MainAndDetailNavHostActivityBase<EmptyInjectableViewModel, FragmentContainerBinding3>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val activityLayoutId: Int
        get() = R.layout.activity_main_and_detail_nav_host
    override val navHostFragmentId: Int
        get() = R.id.activity_main_and_detail_nav_host_fragment
    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    /**
     * Public to read but set only from the launch intent, so it is null whenever that intent
     * carried no extra under the expected key.
     */
    var screenErrorData: MainAndDetailScreenErrorData? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readScreenData(intent)
    }

    // Opens the url in the in-app webview, in an external app or as a deeplink
    fun handleLinkAction(linkAction: String?, url: String?) {
        // A null url ends the call before the action is matched, so even a known action such as
        // "link" does nothing.
        val targetUrl = url ?: return
        when (linkAction) {
            "link" -> openWebview(targetUrl)
            "link_external" -> openExternalLink(targetUrl)
            "deeplink" -> launchDeeplink(targetUrl)
        }
    }

    private fun openExternalLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // resolveActivityInfo returns null when no installed activity handles the view intent. In
        // that case, or when the match is not exported, the url is dropped without notice.
        val resolveInfo = intent.resolveActivityInfo(packageManager, intent.flags)
        // Only start the target when it may be launched from outside its own app
        if (resolveInfo != null && resolveInfo.exported) {
            startActivity(intent)
        }
    }

    private fun openWebview(url: String) {
        val intent = Intent(this, BnextWebviewActivity::class.java)
        intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", url)
        startActivity(intent)
    }

    private fun readScreenData(intent: Intent) {
        if (intent.hasExtra("MainAndDetailNavHostActivity.MAIN_DETAIL_DATA")) {
            screenErrorData = intent.getParcelableExtra("MainAndDetailNavHostActivity.MAIN_DETAIL_DATA")
        }
    }

    companion object
}
