/*
 * Builds the screen in code on the shared step layout, filling the toolbar, image and title. The
 * button is wired to the presenter's card choice. The presenter's selected flag is the only way
 * forward: when it turns true, the flag is reset and the fragment moves to the success step.
 */
package com.dravono.bnext.newregister.peldato

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.peldato.hilt.HiltPeldaToFragment
import com.dravono.bnext.R
import com.dravono.bnext.newregister.peldato.presenter.NewRegisterPeldaToFragmentViewModel
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar

/**
 * Card choice that closes the registration: the user takes the card offered and the server
 * records the choice; then the card can be added to the phone's wallet.
 */
class NewRegisterPeldaToFragment : HiltPeldaToFragment<NewRegisterPeldaToFragmentViewModel>() {

    override val presenter: NewRegisterPeldaToFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_register_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<BnextCollapsableToolbar>(R.id.fragment_new_register_step_toolbar)
            .setTitle(getString(R.string.fragment_new_card_request_card_selector_title))
        view.findViewById<ImageView>(R.id.fragment_new_register_step_image).setImageResource(R.drawable.ic_card)
        // The title is a format string whose one argument is the free-price text.
        view.findViewById<TextView>(R.id.fragment_new_register_step_title).text = getString(
            R.string.fragment_new_card_request_card_selector_virtual_blue_button_caption,
            getString(R.string.fragment_new_card_request_card_free_price))
        view.findViewById<BnextButton>(R.id.fragment_new_register_step_button).apply {
            setText(getString(R.string.button_caption_next))
            // Each tap starts a new request; the screen stays put until the selected flag turns
            // true.
            setOnClickListener { presenter.peldaTo() }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.selected.collect { selected ->
                if (selected) {
                    // The flag is reset before navigating, so coming back to this screen does not
                    // find the old true and jump forward again.
                    presenter.resetFlowValueStates()
                    // Navigating only from this destination keeps a late or repeated emission from
                    // firing the action after the controller has moved on. From another
                    // destination the action would not be found, and navigate would throw.
                    if (findNavController().currentDestination?.id == R.id.newRegisterPeldaToFragment) {
                        findNavController().navigate(R.id.action_newRegisterPeldaToFragment_to_newRegisterPeldaToSuccessFragment)
                    }
                }
            }
        }
    }
}
