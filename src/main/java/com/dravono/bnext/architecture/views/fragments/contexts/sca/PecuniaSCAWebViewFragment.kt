/*
 * Shows an SCA step's web page inside Error406NavHostActivity and ends that activity's flow once
 * the page confirms. In onViewCreated the fragment caches the host activity, reads a
 * WebViewRequest from its arguments, keeps its url and passes its payload to the activity. Only
 * then does it set up the WebView, because the client callback and the page load read those
 * fields. ScaNavigator's client reports confirmation back through a listener.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.sca

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.sca.Error406NavHostActivity
import app.databinding.PecuniaScaWebViewBindingBase
import app.hilt.fragments.PecuniaSCAWebViewHiltFragment
import app.hilt.fragments.WebViewRequest
import app.navigation.ScaNavigator

class PecuniaSCAWebViewFragment : PecuniaSCAWebViewHiltFragment<EmptyInjectableViewModel>() {
    private lateinit var binding: PecuniaScaWebViewBindingBase

    private lateinit var activity: Error406NavHostActivity

    /**
     * Stays empty when arguments are null or empty, and then setupWebView loads nothing.
     */
    private var url: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = ScaNavigator.ScaWebViewClient(
            context,
            object : ScaNavigator.ScaWebViewClient.Listener {
                override fun onConfirmed() {
                    // Relies on the activity field, which onViewCreated assigns before
                    // setupWebView attaches this listener.
                    activity.finishFlow()
                }

                // Only the completion callback is handled.
                override fun onBlocked(blocked: Boolean) {
                }
            },
        )

        if (url.isNotEmpty()) {
            binding.webView.loadUrl(url)
        }
    }

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PecuniaScaWebViewBindingBase.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the fragment is hosted by any other activity type.
        activity = getActivity() as Error406NavHostActivity

        val bundle = arguments
        if (bundle != null && !bundle.isEmpty) {
            val webViewParameters = WebViewRequest.fromBundle(bundle)
            url = webViewParameters.url

            // The payload goes to the activity before the WebView exists, so the activity sees it
            // before any page loads.
            activity.handleRequest(webViewParameters.payload)
        }

        // Must stay after the argument handling, or the url would still be empty when the WebView
        // checks it.
        setupWebView()
    }
}
