/*
 * Runs the presenter's health check and turns its three outputs into navigation. Each collector is
 * bound to the view's lifecycle and is set up before the check starts. A non-blank status or
 * screen info is stored in the activity-scoped ZalneLorViewModel, where the next screen can read
 * it, and then the matching destination opens. A true down status ends the flow.
 */
package com.dravono.bnext.zalnelor.healthcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.zalnelor.healthcheck.presenter.ZalneLorHealthCheckFragmentViewModel
import databinding.FragmentCryptoTransferIsUserRegisteredBinding
import ui.transfer.viewmodel.ZalneLorViewModel
import zalnelor.ZalneLorHealthCheckDirections
import zalnelor.ZalneLorHealthCheckFragmentBase

/**
 * First screen of the crypto transfer: a loader while the service is checked. Up (with or without
 * bank payees) goes on to the registration check, not allowed to its explanation screen, down
 * shows the error and closes the flow.
 */
class ZalneLorHealthCheckFragment : ZalneLorHealthCheckFragmentBase<ZalneLorHealthCheckFragmentViewModel>() {

    private lateinit var binding: FragmentCryptoTransferIsUserRegisteredBinding

    /**
     * Scoped to this fragment, while sharedViewModel lives with the activity and outlasts this
     * screen.
     */
    override val presenter by viewModels<ZalneLorHealthCheckFragmentViewModel>()

    private val sharedViewModel: ZalneLorViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCryptoTransferIsUserRegisteredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCollectors()
        // Started only after the collectors are in place.
        presenter.healthCheck()
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigate.collect {
                // A blank value counts as no result and is ignored, so it neither stores nor
                // navigates.
                if (it.isNotBlank()) {
                    sharedViewModel.healthStatus = it
                    findNavController().navigate(ZalneLorHealthCheckDirections.toZalneLorIsUserRegistered())
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.screenInfoOutput.collect {
                // The same rule applies here: only non-blank screen info opens the not-allowed
                // screen.
                if (it.isNotBlank()) {
                    sharedViewModel.screenInfo = it
                    findNavController().navigate(ZalneLorHealthCheckDirections.toZalneLorNotAllowed())
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.downStatusOutput.collect {
                if (it) {
                    // Only a true value acts, and false leaves the screen as it is.
                    displayErrorPopupAndFinish(null)
                }
            }
        }
    }
}
