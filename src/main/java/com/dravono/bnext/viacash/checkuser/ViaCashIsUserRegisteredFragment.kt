/*
 * Sends the user to either the map or the onboarding screen of the ViaCash flow, depending on
 * whether they are registered. onViewCreated first starts two collectors on the presenter's
 * navigateToMap and navigateToOnboarding flows. It then asks the presenter to check the user
 * identified by UserData.INSTANCE.idApi. When either flow emits true, the fragment calls
 * resetFlowValueStates and then navigates with the matching
 * ViaCashIsUserRegisteredFragmentDirections action.
 */
package com.dravono.bnext.viacash.checkuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.viacash.checkuser.presenter.ViaCashIsUserRegisteredFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ViaCashIsUserRegisteredBinding

/**
 * Checks if the user is registered.
 */
@AndroidEntryPoint
class ViaCashIsUserRegisteredFragment : Hilt_ViaCashIsUserRegisteredFragment<ViaCashIsUserRegisteredFragmentViewModel>() {

    override val presenter: ViaCashIsUserRegisteredFragmentViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViaCashIsUserRegisteredBinding

    private fun navigateToOnboarding() {
        val action =
            ViaCashIsUserRegisteredFragmentDirections.actionViaCashIsUserRegisteredFragmentToViaCashOnboardingFragment()
        findNavController().navigate(action)
    }

    private fun navigateToMap() {
        val action =
            ViaCashIsUserRegisteredFragmentDirections.actionViaCashIsUserRegisteredFragmentToViaCashMapFragment(null)
        findNavController().navigate(action)
    }

    private fun setCollectors() {
        // Runs in the view lifecycle's scope, so collection is cancelled when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.navigateToMap.collect {
                // A false emission is ignored; only true triggers the reset and the navigation.
                if(it) {
                    presenter.resetFlowValueStates()
                    navigateToMap()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.navigateToOnboarding.collect {
                if(it) {
                    presenter.resetFlowValueStates()
                    navigateToOnboarding()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's return value is not used; this fragment's view is the binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ViaCashIsUserRegisteredBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setCollectors()
        // Called after setCollectors, so both collectors are already launched when the check
        // starts.
        presenter.isUserRegisterted(UserData.INSTANCE.idApi)
    }
}
