/*
 * Fills the address form from the address kept in the activity-scoped RegisterFlowViewModel. On
 * continue it builds a residence address from the form, stores it back in that shared view model
 * and asks the presenter to save it for the user. The outcome comes back on the presenter's saved
 * flow. A true value is reset, then leads either back (edit mode) or on to the identity documents
 * requirements.
 */
package com.dravono.bnext.newregister.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.EditAddressBindingBase
import com.dravono.bnext.ui.screens.formAddress
import com.dravono.bnext.ui.screens.showAddress
import app.register.address.NewRegisterAddressBaseFragment
import app.register.address.NewRegisterAddressFragmentArgs
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.newregister.address.presenter.NewRegisterAddressFragmentViewModel
import xj.RegisterFlowViewModel

/**
 * The residence address chosen in the address search, completed and confirmed by the user and
 * saved as the user's residence. Opened to edit (editAction), it goes back once saved; otherwise
 * the register flow goes on with the identity documents.
 */
class NewRegisterAddressFragment : NewRegisterAddressBaseFragment<NewRegisterAddressFragmentViewModel>() {

    override val presenter: NewRegisterAddressFragmentViewModel by viewModels()

    private val args: NewRegisterAddressFragmentArgs by navArgs()
    private lateinit var binding: EditAddressBindingBase
    private lateinit var viewModel: RegisterFlowViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditAddressBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[RegisterFlowViewModel::class.java]
        // When no address is kept yet, nothing is shown and the form stays as inflated.
        viewModel.publicAddress()?.let { binding.showAddress(it) }
        binding.continueButton.setBnextOnClickListener { save() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.saved.collect { saved ->
                if (saved) {
                    // The flag is reset before navigating, so the true value is not acted on again
                    // when the view is recreated and collection starts over.
                    presenter.resetFlowValueStates()
                    navigate()
                }
            }
        }
    }

    private fun save() {
        // The built address is stored back before saving, so coming back to this form shows what
        // was typed even when the save fails.
        val address = binding.formAddress(viewModel.publicAddress(), PublicApiAddressData.ADDRESS_TYPE_RESIDENCE, true)
        viewModel.setPublicAddress(address)
        presenter.saveResidence(viewModel.userId(), address)
    }

    private fun navigate() {
        // This is ignored unless this screen is still current, so a repeated signal cannot pop or
        // navigate twice.
        if (findNavController().currentDestination?.id != R.id.newRegisterAddressFragment) return
        if (args.editAction) {
            findNavController().popBackStack()
        } else {
            findNavController().navigate(R.id.action_newRegisterAddressFragment_to_newRegisterCybeLorRequirementsFragment)
        }
    }
}
