/*
 * Hosts the web challenge inside Error406NavHostActivity. When the view is created, it reads a
 * WebViewRequest from the arguments and hands its payload to the activity. It then loads the
 * request's URL in a web view with JavaScript enabled, whose ScaWebViewClient reports the outcome.
 * A confirmed challenge ends the activity's flow, and a blocked one finishes the activity.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.sca

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.PecuniaScaWebViewBindingBase
import app.hilt.fragments.Error406WebViewHiltFragment
import app.hilt.fragments.WebViewRequest
import app.navigation.ScaNavigator
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.sca.Error406NavHostActivity

/**
 * The web challenge in its closable form: like PecuniaSCAWebViewFragment, but a refused or blocked
 * authentication closes the screen, which ends the pending request without retrying it.
 */
class Error406WebViewClosableFragment : Error406WebViewHiltFragment<EmptyInjectableViewModel>() {

    private lateinit var binding: PecuniaScaWebViewBindingBase

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PecuniaScaWebViewBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be Error406NavHostActivity; any other host throws.
        val activity = requireActivity() as Error406NavHostActivity
        // Missing or empty arguments give no request, so no payload is handled and no page loads.
        val request = arguments?.takeIf { !it.isEmpty }?.let { WebViewRequest.fromBundle(it) }
        request?.let { activity.handleRequest(it.payload) }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = ScaNavigator.ScaWebViewClient(
            context,
            object : ScaNavigator.ScaWebViewClient.Listener {
                override fun onConfirmed() {
                    activity.finishFlow()
                }

                override fun onBlocked(userBlocked: Boolean) {
                    activity.finish()
                }
            },
        )
        // Runs after the payload has reached the activity and the client is set. An empty URL is
        // skipped and leaves the web view blank.
        request?.url?.takeIf { it.isNotEmpty() }?.let { binding.webView.loadUrl(it) }
    }
}
