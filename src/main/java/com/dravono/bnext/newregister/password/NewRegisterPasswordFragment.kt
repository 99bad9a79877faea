/*
 * Registration step where the user picks a password. The continue button is enabled only once the
 * input holds at least six characters. Tapping it stores the password in the activity-scoped
 * RegisterFlowViewModel, which other registration steps share. It then gives up toolbar ownership
 * and moves to the terms step. While the fragment is shown, it owns the host activity's toolbar,
 * whose support menu opens the help chat, and back presses go through its own callback before
 * reaching the activity.
 */
package com.dravono.bnext.newregister.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.NewRegisterPasswordFragmentBindingBase
import app.di.hilt.HiltBaseFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword
import com.dravono.bnext.ui_toolkit.navigation.setupMenu
import keyboard.KeyboardUtils
import org.apache.commons.lang3.StringUtils
import xj.RegisterFlowViewModel

class NewRegisterPasswordFragment : HiltBaseFragment<EmptyInjectableViewModel>(),
    NewRegisterNavHostActivity.ToolbarOwner {
    lateinit var binding: NewRegisterPasswordFragmentBindingBase
    /**
     * Assigned in onViewCreated, so it cannot be used before the view exists.
     */
    lateinit var viewModel: RegisterFlowViewModel

    override val presenter: EmptyInjectableViewModel by viewModels()
    /**
     * Latest text reported by the input listener; this is what continue saves.
     */
    private var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from creation so back presses reach this fragment's onBackPressed first.
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewRegisterPasswordFragmentBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()

        // Scoped to the activity, so the saved password outlives this fragment and other steps
        // read the same instance.
        viewModel = ViewModelProvider(requireActivity())[RegisterFlowViewModel::class.java]

        // Stays disabled until the listener reports a long enough password.
        binding.newRegisterPasswordContinueButton.isEnabled = false

        binding.newRegisterPasswordPasswordInput.setDefaultLength(6)
        binding.newRegisterPasswordPasswordInput.setPasswordChangedListener(object :
            BnextInputPassword.PasswordChangedListener {
            override fun onPasswordChanged(newPassword: String) {
                // StringUtils.length counts null as 0. For example, "abc12" (5) keeps the button
                // disabled and "abc123" (6) enables it.
                binding.newRegisterPasswordContinueButton.isEnabled = StringUtils.length(newPassword) >= 6
                password = newPassword
            }
        })

        binding.newRegisterPasswordContinueButton.setOnClickListener {
            viewModel.savePassword(password)
            (activity as? NewRegisterNavHostActivity)?.setToolbarOwner(null);
            // After the first navigation the current destination changes, so a second quick tap
            // does nothing instead of running an action that no longer applies.
            if (findNavController().currentDestination?.id == R.id.newRegisterPasswordFragment) {
                findNavController().navigate(R.id.action_newRegisterPasswordFragment_to_newRegisterTermsConditionsFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Context is null once the fragment is detached, and then the keyboard is not shown.
        context?.let {
            KeyboardUtils.showKeyboard(
                binding.newRegisterPasswordPasswordInput.findViewById<View>(R.id.component_input_password_edit_text),
                it
            )
        }
    }

    override fun onBackPressed() {
        // Turned off first so the activity's back dispatch skips this callback and does not call
        // it again.
        backPressedCallback.isEnabled = false
        activity?.onBackPressed()
    }

    private fun setToolbar() {
        (activity as? NewRegisterNavHostActivity)?.setToolbarOwner(this)
        val toolbar = binding.newRegisterPasswordToolbar
        toolbar.setTitle(getString(R.string.fragment_new_register_password_title))
        toolbar.setNavigationOnClickListener { onBackPressed() }

        toolbar.setupMenu(R.menu.support_menu);
        toolbar.setMenuListener { this.onSupportMenuItemSelected(it) }
    }

    /**
     * Returns true only for the support item, marking it handled. Other items return false and are
     * left to other handlers.
     */
    private fun onSupportMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.support_menu) {
            context?.let { HelpChatActivity.start(it, "register") }
            return true
        }
        return false
    }
}
