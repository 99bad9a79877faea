/*
 * Inflates the onboarding layout and wires its two controls. The toolbar's back icon finishes the
 * host activity, and the start button follows a navigation-graph action to the registration
 * screen. Nothing here reads from the presenter, and the screen keeps no state of its own.
 */
package com.dravono.bnext.zalnelor.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import renvatra.ZalneLorOnboardingHiltFragment

/**
 * Shown to a user not yet registered for crypto transfers: what the service does; the button goes on to the
 * registration (ZalneLorRegisterUserFragment), the back icon leaves the flow.
 */
class ZalneLorOnboardingFragment : ZalneLorOnboardingHiltFragment<EmptyInjectableViewModel>() {

    /**
     * Supplied because the base class declares the property, and scoped to this fragment.
     */
    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view the base returns is dropped; the layout below, inflated without attaching to
        // container, becomes the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_crypto_transfer_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<BnextCollapsableToolbar>(R.id.fragment_crypto_transfer_onboarding_toolbar)) {
            setTitle(getString(R.string.fragment_crypto_transfer_dashboard_title))
            showBackIcon()
            // Leaves the whole flow rather than popping the navigation back stack.
            setNavigationOnClickListener { requireActivity().finish() }
        }
        with(view.findViewById<BnextButton>(R.id.fragment_crypto_transfer_onboarding_start_button)) {
            setText(getString(R.string.fragment_crypto_transfer_onboarding_start_button))
            setOnClickListener {
                // The registration screen starts its request as soon as its view is created.
                findNavController().navigate(R.id.action_zalneLorOnboardingFragment_to_zalneLorRegisterUserFragment)
            }
        }
    }
}
