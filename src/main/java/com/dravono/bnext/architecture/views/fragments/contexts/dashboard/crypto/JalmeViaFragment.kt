/*
 * Shows the crypto tab's open button. A tap asks the presenter for the link through
 * launchCryptoUrl. Whenever urlFlow emits a non-blank address while the view is started, that
 * address is opened with an ACTION_VIEW intent. Null and blank values are ignored.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.crypto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.JalmeViaFragmentViewModel
import jalmevia.JalmeViaHiltFragment

/** The dashboard's crypto tab: opens the crypto partner's page, whose address the server gives. */
class JalmeViaFragment : JalmeViaHiltFragment<JalmeViaFragmentViewModel>() {

    override val presenter: JalmeViaFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_jalme_via, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.fragment_jalme_via_open_button).setOnClickListener { presenter.launchCryptoUrl() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.urlFlow.collect { url ->
                if (!url.isNullOrBlank()) {
                    // startActivity throws ActivityNotFoundException if no installed app can
                    // handle the intent.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
    }

    /**
     * create() takes no arguments and returns a new fragment.
     */
    companion object {
        fun create(): JalmeViaFragment = JalmeViaFragment()
    }
}
