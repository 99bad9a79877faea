/*
 * The confirm button stays off until the code input reports a complete code, then sends token,
 * email and code to the presenter; resend clears the input and asks for a new mail. The email and
 * the SMS verification token come from the activity-scoped RegisterFlowViewModel. Two collectors
 * react to the presenter: a confirm error shows on the input and disables the button, and a
 * confirmation moves on to the password step.
 */
package com.dravono.bnext.newregister.emailverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.NewRegisterEmailVerificationBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.newregister.emailverification.presenter.NewRegisterEmailVerificationFragmentViewModel
import com.dravono.bnext.ui_toolkit.input.BnextInputCode
import com.dravono.bnext.ui_toolkit.input.BnextInputSecret
import xj.RegisterFlowViewModel

/**
 * Confirms the email of the register flow with the six-digit code the server sent to it; the
 * code can be sent again. A confirmed email goes on to the password.
 */
class NewRegisterEmailVerificationFragment : BaseFragment<NewRegisterEmailVerificationFragmentViewModel>() {

    // No Hilt base of its own: the view model comes from the host's graph factory.
    override val presenter: NewRegisterEmailVerificationFragmentViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private lateinit var binding: NewRegisterEmailVerificationBinding
    private lateinit var viewModel: RegisterFlowViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns the base fragment's back-press callback on from creation.
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewRegisterEmailVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[RegisterFlowViewModel::class.java]
        binding.toolbar.setTitle(getString(R.string.fragment_new_register_email_title_text))
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.description.text = viewModel.getEmail()
        binding.button.isEnabled = false
        binding.codeInput.onCompletionListener = BnextInputSecret.OnCompletionListener {
            binding.codeInput.clearError()
            // Each change clears the old error; the button turns on only when the length equals
            // CODE_LENGTH, so a shorter code keeps it off.
            binding.button.isEnabled = it.length == BnextInputCode.CODE_LENGTH
        }
        binding.button.setOnClickListener {
            presenter.confirmEmail(viewModel.getSmsVerificationToken(), viewModel.getEmail(), binding.codeInput.code)
        }
        binding.resendButton.setOnClickListener {
            // Resend reuses the flow's SMS verification token, passed after the email, unlike
            // confirmEmail, which takes it first.
            binding.codeInput.clearCode()
            presenter.resendEmail(viewModel.getEmail(), viewModel.getSmsVerificationToken())
        }
        setCollectors()
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.confirmErrorFlow.collect { error ->
                if (error) {
                    // Resetting first lets the same error show again on a later failed attempt,
                    // since a StateFlow emits nothing when set to the value it already holds.
                    presenter.resetFlowValueStates()
                    binding.codeInput.showError(getString(R.string.fragment_sca_sms_validation_error_detail_text))
                    // The button stays off until the input reports a complete code again.
                    binding.button.isEnabled = false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigate.collect { confirmed ->
                if (confirmed) {
                    // Cleared before navigating so the stored true is not replayed when the view
                    // is recreated.
                    presenter.resetFlowValueStates()
                    // Navigates only from this destination, which owns the action.
                    if (findNavController().currentDestination?.id == R.id.newRegisterEmailVerificationFragment) {
                        findNavController().navigate(R.id.action_newRegisterEmailVerificationFragment_to_newRegisterPasswordFragment)
                    }
                }
            }
        }
    }
}
