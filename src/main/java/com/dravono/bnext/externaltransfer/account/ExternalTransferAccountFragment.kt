/*
 * Runs the account step of an external transfer. Two inputs, one formatted as IBAN_ES, send their
 * text to the presenter on every change. The presenter's flows then drive the submit button state,
 * the recipient error and values copied into an activity-scoped shared model. Pressing submit asks
 * the presenter to check the destination account, and the screen moves on only when the
 * presenter's navigate flow emits true. Before navigating, the fragment resets the presenter's
 * flow states and stores both inputs' text in the shared model.
 */
package com.dravono.bnext.externaltransfer.account

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.externaltransfer.ExternalTransferSharedViewModel
import app.databinding.FragmentExternalTransferAccountBinding
import input.ReferenceInputLayout
import reference.ReferenceValidator
import externaltransfer.account.ExternalTransferDirections
import externaltransfer.account.HiltExternalTransferAccountFragment

class ExternalTransferAccountFragment :
    HiltExternalTransferAccountFragment<ExternalTransferAccountFragmentViewModel>() {
    override val presenter: ExternalTransferAccountFragmentViewModel by viewModels()

    // Scoped to the hosting activity so the data is shared between the transfer screens
    private val sharedViewModel: ExternalTransferSharedViewModel by viewModels({ requireActivity() })

    private var binding by viewBinding<FragmentExternalTransferAccountBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here, before onViewCreated, because every setup and collector
        // method reads views through it.
        binding = FragmentExternalTransferAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are configured before the collectors launch, so the submit button already holds
        // its disabled state and caption when the first flow values arrive.
        setView()
        setCollectors()
    }

    private fun setView() {
        setToolbar()
        setInputs()
        setSubmitButton()
    }

    /**
     * Each collector runs in the view lifecycle scope. It pauses while the view is below STARTED
     * and is cancelled when the view is destroyed, so a recreated view starts a fresh set.
     */
    private fun setCollectors() {
        collectFormValidState()
        collectDestinationValidState()
        collectBalanceState()
        collectTransferLimitsState()
        collectTransferPriceState()
        collectNavigationState()
    }

    private fun navigateForward() {
        // The presenter's flow states are reset before the shared model is written and the
        // navigation is made.
        presenter.resetFlowValueStates()

        //Share data between screens
        sharedViewModel.setName(binding.amountInput.text)
        // The amount input's text goes to setName and the recipient input's text to
        // setDestinationAccount, so the confirm screen can read both from the activity-scoped
        // model.
        sharedViewModel.setDestinationAccount(binding.recipientInput.text)

        val directions = ExternalTransferDirections.confirmAction()
        findNavController().navigate(directions)
    }

    private fun collectFormValidState() =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.formValidState.collect { status ->
                binding.submitButton.setPrimaryButtonEnabled(status)
            }
        }

    private fun collectDestinationValidState() =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.destinationValidState.collect { status ->
                binding.recipientInput.apply {
                    // A true status puts the IBAN error text on the recipient input, while false
                    // hides it by turning error display off.
                    if (status) {
                        error = getString(R.string.fragment_external_transfer_account_iban_input_error)
                    } else {
                        isErrorEnabled = false
                    }
                }
            }
        }

    private fun collectBalanceState() =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Balance, limits and price are forwarded unchanged into the shared model so later
            // transfer screens can read them.
            presenter.balanceState.collect { value ->
                sharedViewModel.setBalance(value)
            }
        }

    private fun collectTransferLimitsState() =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.transferLimitsState.collect { value ->
                sharedViewModel.setTransferLimits(value)
            }
        }

    private fun collectTransferPriceState() =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.transferPriceState.collect { value ->
                sharedViewModel.setTransferPrice(value)
            }
        }

    private fun collectNavigationState() =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigate.collect { value ->
                if (value) {
                    navigateForward()
                }
            }
        }

    private fun setToolbar() {
        binding.navigationToolbar.apply {
            showCloseIcon()
            // The close icon hands off to the activity's back handling instead of popping this
            // fragment's nav controller directly.
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun setSubmitButton() {
        binding.submitButton.apply {
            // The button stays disabled until formValidState emits true.
            setPrimaryButtonEnabled(false)
            setPrimaryButtonText(getString(R.string.button_caption_next))
            setPrimaryButtonListener {
                // Submit does not navigate by itself. It passes the user's idApi and the recipient
                // text to the presenter, and the screen moves on only when the navigate flow later
                // emits true.
                presenter.checkDestinationAccount(UserData.INSTANCE.idApi, binding.recipientInput.text)
            }
        }
    }

    private fun setInputs() {
        setAmountInput()
        setRecipientInput()
    }

    private fun setAmountInput() {
        binding.amountInput.apply {
            editText?.apply {
                // Plain text input that capitalizes each word.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Both input listeners pass the amount text first and the recipient text
                        // second, so validity is always recomputed from both fields whichever one
                        // changed.
                        presenter.updateFormValidity(
                            s.toString(),
                            binding.recipientInput.text
                        )
                    }

                })
            }
        }
    }

    private fun setRecipientInput() {
        binding.recipientInput.apply {
            setReferenceFormat(ReferenceValidator.ReferenceFormat.IBAN_ES, object : ReferenceInputLayout.ReferenceListener {
                override fun onReferenceChange(reference: String?, status: ReferenceValidator.ReferenceStatus) {
                    // This fires on every reference change whatever the status is. The status is
                    // not passed on, so the presenter receives only the two raw texts.
                    presenter.updateFormValidity(
                        binding.amountInput.text,
                        binding.recipientInput.text
                    )
                }
            })
        }
    }
}
