/*
 * Shows an onboarding screen inside the hosting activity's toolbar and, when the next button is
 * tapped, moves on through the navigation graph to the card selector screen.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.injection.velbevio.VelbeVioOnboardingFragmentBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import app.databinding.VelbeVioOnboardingFragmentBindingBase

class VelbeVioOnboardingFragment : VelbeVioOnboardingFragmentBase<EmptyInjectableViewModel>() {

    /**
     * The view model is created lazily on first access and scoped to this fragment, so it lives as
     * long as the fragment does.
     */
    private val viewModelDelegate by viewModels<EmptyInjectableViewModel>()

    override val presenter: EmptyInjectableViewModel get() {
        return viewModelDelegate
    }

    private lateinit var binding: VelbeVioOnboardingFragmentBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the fragment machinery; the binding is stored
        // for the toolbar setup and click handling below.
        binding = VelbeVioOnboardingFragmentBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseViewModelActivity<*>)?.also {
            it.setBinding(binding)
            it.displayToolbar()
            it.setTitleOnToolbar("")
            it.setHomeIcon(R.drawable.ic_activity_bnext_webview_cross)
        }
        binding.nextButton.setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun onNextClicked(view: View) {
        // The nav controller is looked up from the root view, so this only works once the view is
        // attached inside a navigation host.
        Navigation.findNavController(binding.root)
            .navigate(R.id.action_velbeVioOnboardingFragment_to_velbeVioCardSelectorFragment)
    }
}
