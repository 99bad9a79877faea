/*
 * Shows a loader while the presenter registers the current user's id, and moves to the dashboard
 * through a directions action once the presenter's registered flow turns true. The collector runs
 * on the view's lifecycle, only while the view is started.
 */
package com.dravono.bnext.zalnelor.registeruser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ZalneLorRegisterUserBinding
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.zalnelor.registeruser.presenter.ZalneLorRegisterUserFragmentViewModel
import hilt.zalnelor.registeruser.HiltZalneLorRegisterUserFragment
import hilt.zalnelor.registeruser.ZalneLorRegisterUserDirections

/**
 * A loader while the user is registered in the crypto transfer service (after the onboarding);
 * then the dashboard, with the registration screens taken off the back stack.
 */
class ZalneLorRegisterUserFragment : HiltZalneLorRegisterUserFragment<ZalneLorRegisterUserFragmentViewModel>() {

    private lateinit var binding: ZalneLorRegisterUserBinding

    override val presenter by viewModels<ZalneLorRegisterUserFragmentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ZalneLorRegisterUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is cancelled with the view and paused while the view is stopped, so
        // navigation never runs from a stopped view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.registered.collect {
                if (it) {
                    // Turns registered back to false, so a retained true is not replayed into a
                    // second navigation if this view comes back.
                    presenter.resetFlowValueStates()
                    findNavController().navigate(ZalneLorRegisterUserDirections.actionToDashboard())
                }
            }
        }
        // The order relative to the collector does not matter, because registered keeps true until
        // reset and a result that lands first is still seen.
        presenter.registerUser(UserData.INSTANCE.idApi)
    }
}
