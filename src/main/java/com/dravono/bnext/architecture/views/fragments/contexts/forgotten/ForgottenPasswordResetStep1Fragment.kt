/*
 * Collects a new password during the forgotten-password reset flow and passes it on to the next
 * destination. Along with it go the email and session flag that arrive as navigation arguments.
 * onCreateView inflates the binding, and onViewCreated copies the arguments into fields and wires
 * up the input, toolbar and buttons. The password listener keeps the password field current. The
 * continue handler reads all three fields when it builds the navigation directions, so they must
 * be set before the button is pressed.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.forgotten

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ForgottenPasswordResetFragmentBindingBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment as BaseInjectableFragment
import common.ForgottenPasswordResetStep1FragmentArgs
import common.ForgottenPasswordResetStep1FragmentDirections

class ForgottenPasswordResetStep1Fragment : BaseInjectableFragment<EmptyInjectableViewModel>() {
    /**
     * Assigned in onCreateView; onViewCreated and onResume read it, so any access before inflation
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ForgottenPasswordResetFragmentBindingBase
    private val emptyViewModel: EmptyInjectableViewModel by viewModels()
    private val navArgs: ForgottenPasswordResetStep1FragmentArgs by navArgs()
    private var hasSession: Boolean = false
    /**
     * Overwritten on every text change by the password listener and stays empty until the user
     * types.
     */
    private var password: String = ""
    private var email: String = ""

    private fun togglePasswordVisibility(binding: ForgottenPasswordResetFragmentBindingBase,
                                         fragment: ForgottenPasswordResetStep1Fragment,
                                         view: View) {

        // Picks the branch from the input's current isMasked state, so each click flips the
        // masking and sets the matching button caption in the same branch.
        if (binding.passwordInput.isMasked()) {
            binding.passwordInput.maskDigits()
            binding.passwordVisibilityButton.setText(fragment.getString(R.string.component_password_setting_hide_password_button_caption))
        } else {
            binding.passwordInput.unmaskDigits()
            binding.passwordVisibilityButton.setText(fragment.getString(R.string.component_password_setting_show_password_button_caption))
        }
    }

    private fun navigateBack(fragment: ForgottenPasswordResetStep1Fragment, view: View) {
        fragment.activity?.onBackPressed()
    }

    private fun onToolbarMenuItemClicked(toolbar: BnextCollapsableToolbar, item: MenuItem): Boolean {
        // Returning true marks the support item as consumed after opening the help chat; any other
        // item returns false so it is left unhandled here.
        return if (item.itemId == R.id.support_menu) {
            HelpChatActivity.start(toolbar.context)
            true
        } else {
            false
        }
    }

    private fun onContinueClicked(fragment: ForgottenPasswordResetStep1Fragment, view: View) {
        // Builds the directions from fields captured earlier: hasSession and email from the
        // arguments, password from the last listener callback.
        val directions = ForgottenPasswordResetStep1FragmentDirections.generateNavigationPopUp(fragment.hasSession, fragment.email, fragment.password)
        fragment.findNavController().navigate(directions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ForgottenPasswordResetFragmentBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so focus is requested again each time the screen returns to the
        // foreground, such as after the help chat closes.
        binding.passwordInput.requestFocusDelayed(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied here rather than read in the click handler, so the continue action uses plain
        // fields instead of the argument delegate.
        hasSession = navArgs.hasSession
        email = navArgs.email

        with(binding) {
            passwordInput.setDefaultLength(6)
            passwordVisibilityButton.setOnClickListener {
                togglePasswordVisibility(this, this@ForgottenPasswordResetStep1Fragment, it)
            }
        }

        with(binding.toolbar) {
            inflateMenu(R.menu.support_menu)
            setNavigationOnClickListener {
                navigateBack(this@ForgottenPasswordResetStep1Fragment, it)
            }
            setMenuListener {
                onToolbarMenuItemClicked(this, it)
            }
        }

        binding.passwordInput.setPasswordChangedListener(object : BnextInputPassword.PasswordChangedListener {
            override fun onPasswordChanged(password: String) {
                // Continue is enabled only at six or more characters, matching the default length
                // set above; for example, five typed characters leave it disabled and six enable
                // it.
                binding.continueButton.isEnabled = password.length >= 6
                this@ForgottenPasswordResetStep1Fragment.password = password
            }
        })

        with(binding) {
            subtitle.text = getString(R.string.fragment_forgotten_password_reset_step1_header_text)
            continueButton.setOnClickListener {
                onContinueClicked(this@ForgottenPasswordResetStep1Fragment, it)
            }
        }
    }

    /**
     * Returns the fragment-scoped instance from viewModels() as the presenter override.
     */
    override val presenter: EmptyInjectableViewModel get() {
        return emptyViewModel
    }
}
