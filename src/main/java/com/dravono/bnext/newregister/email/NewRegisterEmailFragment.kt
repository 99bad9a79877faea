/*
 * Collects the user's email during registration and sends it before moving on to the email
 * verification screen. Every text edit asks the presenter to validate the field, and the validity
 * flow turns the primary button on or off. Pressing the button stores the email in the
 * activity-scoped RegisterFlowViewModel, then sends it together with that model's SMS verification
 * token. A true value on the send-result flow navigates forward. The back callback is enabled in
 * onCreate and turned off only when back is handled here.
 */
package com.dravono.bnext.newregister.email

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment as BasePresenterFragment
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.NewRegisterEmailBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.newregister.email.presenter.NewRegisterEmailFragmentViewModel
import com.dravono.bnext.ui_toolkit.navigation.setMenu
import xj.RegisterFlowViewModel

class NewRegisterEmailFragment : BasePresenterFragment<NewRegisterEmailFragmentViewModel>() {

    /**
     * The presenter is scoped to this fragment but is created through the activity's default
     * factory rather than the fragment's own.
     */
    override val presenter by viewModels<NewRegisterEmailFragmentViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private var binding: NewRegisterEmailBinding by viewBinding()

    // Registration data shared by the fragments of the activity's register flow
    private lateinit var viewModel: RegisterFlowViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewRegisterEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCollectors()
        // Taken from the activity, so the email and token are shared across the flow. It must be
        // assigned before setView, because the button listener reads it; the collectors above
        // touch only presenter and binding.
        viewModel = ViewModelProvider(requireActivity()).get(RegisterFlowViewModel::class.java)
        setView()
    }

    override fun onBackPressed() {
        // The callback is turned off before delegating, so the activity's back handling runs
        // instead of returning to this fragment again.
        backPressedCallback.isEnabled = false
        activity?.onBackPressed()
    }

    private fun setCollectors() {
        // Both collectors are tied to the view lifecycle: they pause below STARTED and are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.emailValidationFlow.collect { isValid ->
                isValid?.let {
                    presenter.resetFlowValueStates()
                    binding.button.setPrimaryButtonEnabled(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.sendSuccessFlow.collect { response ->
                presenter.resetFlowValueStates()
                if (response == true) {
                    navigate()
                }
            }
        }
    }

    private fun setView() {

        setToolbar()

        setupEmailInput()

        setPrimaryButtonListener()
    }

    private fun setToolbar() {

        binding.toolbar.apply {

            title = getString(R.string.fragment_new_register_email_title_text)

            setNavigationOnClickListener {
                onBackPressed()
            }

            setMenu(R.menu.support_menu)
            setMenuListener {
                return@setMenuListener onSupportMenuSelected(it)
            }
        }
    }

    private fun setupEmailInput() {
        // Sets the keyboard to an email-address variant with a Done action.
        binding.emailInput.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.emailInput.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.emailInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Validation reads the field's current text from the binding rather than from the
                // Editable passed in, and runs on each change.
                presenter.validateEmail(binding.emailInput.text)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setPrimaryButtonListener() {
        binding.button.setPrimaryButtonListener {
            // The email is written to the shared model first, then read back from it for the send
            // call.
            viewModel.setEmail(binding.emailInput.text)
            presenter.sendEmail(viewModel.getSmsVerificationToken(), viewModel.getEmail())
        }
    }

    private fun navigate() {
        // Only navigate while this fragment is still the current destination
        if (findNavController().currentDestination?.id == R.id.newRegisterEmailFragment) {
            findNavController().navigate(R.id.action_newRegisterEmailFragment_to_newRegisterEmailVerificationFragment)
        }
    }

    private fun onSupportMenuSelected(item: MenuItem): Boolean {
        // The support item opens the help chat only while a context exists. It is still reported
        // as handled without one, and any other item returns false.
        if (item.itemId == R.id.support_menu) {
            context?.let {
                HelpChatActivity.start(it, "register")
            }
            return true
        }
        return false
    }
}
