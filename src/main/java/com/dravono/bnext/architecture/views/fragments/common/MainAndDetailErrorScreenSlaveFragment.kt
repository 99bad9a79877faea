/*
 * Fills the detail pane from the host's screenErrorData, but only when the host is a
 * MainAndDetailNavHostActivity holding a detail screen; otherwise the layout keeps its defaults.
 * The button's action goes back to the host's handleLinkAction with the button type and URI the
 * server sent.
 */
package com.dravono.bnext.architecture.views.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.MainDetailErrorSlaveBinding
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.common.MainAndDetailNavHostActivity
import injection.HiltMainAndDetailErrorScreenSlaveFragment

/**
 * Detail pane of the server-driven error screen: title, explanation (with its bullet points) and the
 * action button of the detail the server sent; the close icon goes back to the main pane.
 */
class MainAndDetailErrorScreenSlaveFragment :
    HiltMainAndDetailErrorScreenSlaveFragment<EmptyInjectableViewModel>() {

    private lateinit var binding: MainDetailErrorSlaveBinding
    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainDetailErrorSlaveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the early returns, so the close icon works even when there is no data.
        binding.icon.setOnClickListener { activity?.onBackPressed() }
        val host = activity as? MainAndDetailNavHostActivity ?: return
        val detail = host.screenErrorData?.detailScreen ?: return
        // The title and the button caption replace the layout's text only when the server sent
        // one.
        detail.title?.let { binding.title.text = it }
        val bullets = detail.bullets?.mapNotNull { it.bulletPoint }.orEmpty()
        // Example: description "Try later" with bullet points "A" and "B" gives three lines: "Try
        // later", "• A" and "• B". A null description leaves only the bullet lines, and bullets
        // without a point are dropped.
        binding.message.text = (listOfNotNull(detail.description) + bullets.map { "• $it" }).joinToString("\n")
        detail.buttonInformation?.let { button ->
            button.buttonCaption?.let { binding.button.text = it }
            binding.button.setBnextOnClickListener {
                host.handleLinkAction(button.buttonType, button.buttonUri)
            }
        }
    }
}
