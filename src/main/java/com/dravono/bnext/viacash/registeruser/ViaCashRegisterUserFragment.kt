/*
 * Shows a plain frame screen that registers the current user through its view model and then moves
 * on to the map screen. After the view is created, the fragment starts listening to the view
 * model's navigateToMap flow and then asks for registration. When that flow emits true, it calls
 * the view model's resetFlowValueStates before navigating.
 */
package com.dravono.bnext.viacash.registeruser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseFrameBinding
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.viacash.registeruser.presenter.ViaCashRegisterUserFragmentViewModel

@AndroidEntryPoint
class ViaCashRegisterUserFragment :
    Hilt_ViaCashRegisterUserFragment<ViaCashRegisterUserFragmentViewModel>() {

    override val presenter: ViaCashRegisterUserFragmentViewModel by viewModels()
    private lateinit var binding: BaseFrameBinding

    private fun navigate() {
        // Passes null, so the map screen gets no transfer data.
        val action =
            ViaCashRegisterUserFragmentDirections.actionViaCashRegisterUserFragmentToViaCashMapFragment(
                null
            )
        findNavController().navigate(action)
    }

    private fun registerUser() {
        // Takes the id from the shared UserData.INSTANCE object rather than from fragment
        // arguments.
        presenter.registerUser(UserData.INSTANCE.idApi)
    }

    private fun setCollectors() {
        // The collector is tied to the view's lifecycle: it is paused while the view is stopped
        // and cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigateToMap.collect {
                if (it) {
                    presenter.resetFlowValueStates()
                    navigate()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is ignored, and the binding's root becomes the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BaseFrameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is started before registration is requested.
        setCollectors()
        registerUser()
    }
}
