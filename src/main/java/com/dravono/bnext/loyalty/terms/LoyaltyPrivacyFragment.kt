/*
 * Shows the loyalty privacy text with a toolbar that goes back and a continue button that
 * navigates with LoyaltyPrivacyDirections.toLoyaltyTerms(). The binding is assigned in
 * onCreateView and every view is filled in onViewCreated, in that order, because the viewBinding
 * delegate throws if it is read before assignment.
 */
package com.dravono.bnext.loyalty.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentPrivacyContinueBindingBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.extensions.viewBinding
import loyalty3.LoyaltyPrivacyDirections
import loyalty3.LoyaltyPrivacyFragmentBase

/**
 * Explains how the rewards programme partner uses the user's data before the terms are shown.
 */
class LoyaltyPrivacyFragment : LoyaltyPrivacyFragmentBase<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()
    private var binding: FragmentPrivacyContinueBindingBase by viewBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPrivacyContinueBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setTitle(getString(R.string.fragment_loyalty_privacy_title))
            showBackIcon()
            // Does nothing once the fragment is detached, because activity is then null.
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        binding.privacyTextView.text = getString(R.string.fragment_loyalty_privacy_text)
        binding.continueButton.apply {
            setPrimaryButtonText(getString(R.string.button_caption_next))
            // The nav controller is looked up when the button is clicked, not when the listener is
            // set.
            setPrimaryButtonListener { findNavController().navigate(LoyaltyPrivacyDirections.toLoyaltyTerms()) }
        }
    }
}
