/*
 * Checks the account password before the account is deleted. The keypad edits passwordInput's
 * code. When the code reaches the length stored in preferences, verifyPassword sends it with the
 * user's API id to the presenter while the loading view is shown. Success navigates to the action
 * id DeleteAccountNavigation gives. An error shows the server's message, or a generic one, under
 * the input. An expired session goes to the base class's handler.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import app.databinding.SettingsDeleteAccountVerifyPasswordBinding
import app.di.deleteaccount.HiltVerifyPasswordFragment
import app.navigation.DeleteAccountNavigation
import app.navigation.PreferencesHelper
import app.network.callback.Resource
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.SettingsDeleteAccountVerifyPasswordFragmentViewModel
import com.dravono.bnext.ui_toolkit.input.KeypadAction
import com.dravono.bnext.ui_toolkit.input.KeypadAction.KeypadKey
import kotlinx.coroutines.launch

/**
 * Before the account is closed the user types the account password on the keypad; once it is
 * complete it is checked with the server and, when right, the cancel reasons come next.
 */
class SettingsDeleteAccountVerifyPasswordFragment :
    HiltVerifyPasswordFragment<SettingsDeleteAccountVerifyPasswordFragmentViewModel>() {

    override val presenter: SettingsDeleteAccountVerifyPasswordFragmentViewModel by viewModels()

    private lateinit var binding: SettingsDeleteAccountVerifyPasswordBinding
    /**
     * This is replaced in onViewCreated by the stored length; it stays 4 when nothing is stored.
     */
    private var passwordLength = DEFAULT_PASSWORD_LENGTH

    private val keypadAction = object : KeypadAction {
        override fun onKeyPressed(context: Context, key: KeypadKey?) {
            super.onKeyPressed(context, key)
            // Each key clears the last message first, so an error disappears as soon as the user
            // retypes.
            binding.passwordInput.hideMessage()
            when (key) {
                KeypadKey.KEY_BACK_FINGER -> binding.passwordInput.trimCode()
                // Options and null keys leave the code unchanged, but the length check below still
                // runs. An options press on a complete code therefore sends it again.
                KeypadKey.KEY_OPTIONS, null -> Unit
                else -> binding.passwordInput.appendDigit(key.digit)
            }
            val password = binding.passwordInput.code
            // For example, with a stored length of 6 the sixth digit starts a request. Every
            // further key press that leaves six digits starts another one.
            if (password.length == passwordLength) verifyPassword(password)
        }

        override fun onLongDeleteKeyPressed(context: Context): Boolean {
            binding.passwordInput.clearCode()
            return super.onLongDeleteKeyPressed(context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsDeleteAccountVerifyPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passwordLength = PreferencesHelper.getInt(PASSWORD_LENGTH_TAG, DEFAULT_PASSWORD_LENGTH)
        // The input's expected length and the completion check above use the same stored value.
        binding.passwordInput.setDefaultLength(passwordLength)
        // Back goes through the activity's onBackPressed, so the host decides where back leads.
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.numpad.setAction(keypadAction)
    }

    private fun verifyPassword(password: String) {
        // This runs in the fragment's lifecycleScope, so it is cancelled only when the fragment
        // itself is destroyed, not when its view is.
        lifecycleScope.launch {
            showLoadingView()
            val result = presenter.verifyPassword(UserData.INSTANCE.idApi, password)
            hideLoadingView()
            when (result.status) {
                // The controller is found from binding.root, and the destination is an action id
                // that DeleteAccountNavigation resolves when the code runs.
                Resource.Status.SUCCESS -> Navigation.findNavController(binding.root)
                    .navigate(DeleteAccountNavigation.getNavigateToCancelReasonsActionId())
                Resource.Status.ERROR -> binding.passwordInput.showMessage(
                    result.message ?: getString(R.string.generic_error_popup_content_text)
                )
                // Any other status leaves the keypad and the typed code as they are.
                Resource.Status.AUTHENTICATION_ERROR -> onAuthenticationError()
                else -> {}
            }
        }
    }

    private companion object {
        const val DEFAULT_PASSWORD_LENGTH = 4
        const val PASSWORD_LENGTH_TAG = "PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG"
    }
}
