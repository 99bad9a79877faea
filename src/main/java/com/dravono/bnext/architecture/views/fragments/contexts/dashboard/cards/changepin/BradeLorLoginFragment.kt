/*
 * Asks the user to re-enter the account password on a numeric keypad before the PIN can be
 * changed. Each key press edits the pinInput code. Once the code reaches the password length
 * stored in preferences, the stored validated phone number and the code go to presenter.login. Two
 * collectors react to the presenter while the view is started: navigate moves on to the first PIN
 * step, and errorSignal shows a wrong-password message under the input.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.changepin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.changepin.injection.BradeLorLoginFragmentBase
import app.databinding.BradeLorLoginBinding
import app.navigation.PreferencesHelper
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.BradeLorLoginFragmentViewModel
import com.dravono.bnext.ui_toolkit.input.KeypadAction
import com.dravono.bnext.ui_toolkit.input.KeypadAction.KeypadKey
import kotlinx.coroutines.launch

/**
 * Before a PIN change the user confirms the account password on the keypad; it is checked by
 * logging in again with the validated phone number.
 */
class BradeLorLoginFragment : BradeLorLoginFragmentBase<BradeLorLoginFragmentViewModel>() {

    override val presenter: BradeLorLoginFragmentViewModel by viewModels()

    private lateinit var binding: BradeLorLoginBinding

    /**
     * This is replaced in onViewCreated by the stored length. The default of 4 applies until then,
     * and whenever no length was stored.
     */
    private var passwordLength = DEFAULT_PASSWORD_LENGTH

    private val keypadAction = object : KeypadAction {
        override fun onKeyPressed(context: Context, key: KeypadKey?) {
            super.onKeyPressed(context, key)
            // Any key hides the previous message, so an error disappears as soon as the user
            // starts retyping.
            binding.pinInput.hideMessage()
            when (key) {
                // The back key removes one digit. Options and null change nothing but still fall
                // through to the length check below.
                KeypadKey.KEY_BACK_FINGER -> binding.pinInput.trimCode()
                KeypadKey.KEY_OPTIONS, null -> Unit
                else -> binding.pinInput.appendDigit(key.digit)
            }
            val password = binding.pinInput.code
            // Sent as soon as the password is complete, as on the login screen.
            if (password.length == passwordLength) {
                // Without a stored validated phone number, the complete password is not sent and
                // no message is shown.
                val phone = PreferencesHelper.getString(VALIDATED_PHONE_TAG) ?: return
                presenter.resetFlowValueStates()
                // The flags are reset just before each attempt, so the collectors below react to
                // the outcome of this login.
                presenter.login(phone, password)
            }
        }

        override fun onLongDeleteKeyPressed(context: Context): Boolean {
            // A long press on delete empties the whole code before the default handling runs.
            binding.pinInput.clearCode()
            return super.onLongDeleteKeyPressed(context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BradeLorLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The length is read here, so the input's expected length and the completion check in
        // keypadAction use the same value.
        passwordLength = PreferencesHelper.getInt(PASSWORD_LENGTH_TAG, DEFAULT_PASSWORD_LENGTH)
        binding.pinInput.setDefaultLength(passwordLength)
        binding.titleView.text = getString(R.string.fragment_change_card_pin_login_header_text)
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.numpad.setAction(keypadAction)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view stops and restarts them on
            // start, so navigation and messages never happen while the screen is in the
            // background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    presenter.navigate.collect { loggedIn ->
                        if (loggedIn) {
                            // Only a true value moves on to the first PIN step; false is ignored.
                            findNavController().navigate(R.id.action_bradeLorLoginFragment_to_bradeLorStep1Fragment)
                        }
                    }
                }
                launch {
                    // A false value leaves the input as it is.
                    presenter.errorSignal.collect { wrong ->
                        if (wrong) binding.pinInput.showMessage(getString(R.string.fragment_change_card_pin_login_error_text))
                    }
                }
            }
        }
    }

    private companion object {
        const val DEFAULT_PASSWORD_LENGTH = 4
        const val PASSWORD_LENGTH_TAG = "PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG"
        const val VALIDATED_PHONE_TAG = "PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG"
    }
}
