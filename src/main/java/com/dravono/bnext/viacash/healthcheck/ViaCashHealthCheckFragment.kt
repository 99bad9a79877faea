/*
 * Shows the health-check layout and sends the user to one of three screens based on what the
 * presenter emits. After the view is created, it starts three collectors on the presenter's flows
 * and then asks the presenter for pending orders. Each collector skips null values and calls
 * resetFlowValueStates before it navigates. The registration flow goes to the is-user-registered
 * screen. The map flow opens the map with transfer data built from the response. The not-allowed
 * flow first stores its payload in the activity-scoped ViaCashViewModel and then opens the
 * not-allowed screen.
 */
package com.dravono.bnext.viacash.healthcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import databinding.ViaCashHealthCheckBinding
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import com.dravono.bnext.viacash.entities.ViaCashTypes
import com.dravono.bnext.viacash.healthcheck.presenter.ViaCashHealthCheckFragmentViewModel
import com.dravono.bnext.viacash.viewmodel.ViaCashViewModel
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ViaCashHealthCheckFragment : Hilt_ViaCashHealthCheckFragment<ViaCashHealthCheckFragmentViewModel>() {

    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViaCashHealthCheckBinding
    override val presenter by viewModels<ViaCashHealthCheckFragmentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ViaCashHealthCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors are set up before getPendingOrders is called, so they are already
        // listening when the request runs.
        setCollectors()
        presenter.getPendingOrders()
    }

    private fun navigate() {
        val action =
            ViaCashHealthCheckFragmentDirections.actionViaCashHealthCheckFragmentToViaCashIsUserRegisteredFragment()
        findNavController().navigate(action)
    }

    private fun navigateToMap(healthCheckInfo: ViaCashTransferResponse) {
        // The response type string is compared with the enum name. For example, "WITHDRAWAL" gives
        // WITHDRAWAL, while "TOPUP", any other string or null falls through to TOPUP.
        val direction: ViaCashTypes =
            if (healthCheckInfo.type == ViaCashTypes.WITHDRAWAL.name) ViaCashTypes.WITHDRAWAL else ViaCashTypes.TOPUP
        val action = ViaCashHealthCheckFragmentDirections.actionViaCashHealthCheckFragmentToViaCashMapFragment(
            ViaCashTransferData(
                direction,
                "",
                healthCheckInfo,
                false
            )
        )
        findNavController().navigate(action)
    }

    private fun navigateToNotAllowedScreen() {
        val action =
            ViaCashHealthCheckFragmentDirections.actionViaCashHealthCheckFragmentToViaCashNotAllowedFragment()
        findNavController().navigate(action)
    }

    private fun setCollectors() {
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed, and launchWhenStarted suspends collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigate.collect {
                // A null value means there is nothing to act on; the flow state is reset before
                // navigating.
                if (it != null) {
                    presenter.resetFlowValueStates()
                    navigate()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigateToMap.collect {
                if (it != null) {
                    presenter.resetFlowValueStates()
                    navigateToMap(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigateToNotAllowedScreen.collect {
                if (it != null) {
                    // The payload is kept in the ViewModel scoped to the activity, so it outlives
                    // this fragment and remains available after navigation.
                    ViewModelProvider(requireActivity())[ViaCashViewModel::class.java].notAllowedScreenInfoData = it
                    presenter.resetFlowValueStates()
                    navigateToNotAllowedScreen()
                }
            }
        }
    }
}
