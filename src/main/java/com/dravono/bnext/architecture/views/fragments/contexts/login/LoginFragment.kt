/*
 * Shows the login form set up by LoginFragmentBase. Unless the fragment is being restored, it
 * offers a biometric prompt when fingerprintUtils reports that fingerprint sign-in is possible. A
 * successful check reads the stored password from securityHelper and logs in with it and the saved
 * username; the routing afterwards comes from the base class's userData collector. On each resume
 * the password field takes focus and the soft keyboard is requested.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.navigation.StorageHelper
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.LoginBaseFragmentViewModel

/**
 * Login screen with the keyboard open on the password. When fingerprint sign-in is enabled and a
 * password is stored, the biometric prompt is offered first and signs in with that password.
 */
class LoginFragment : HiltLoginFragment<LoginBaseFragmentViewModel>() {

    override val presenter: LoginBaseFragmentViewModel by viewModels()

    override val withoutKeyboard: Boolean = false

    lateinit var authenticationCallback: BiometricPrompt.PromptInfo

    lateinit var securityHelper: StorageHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLogin(view, presenter)
        // The savedInstanceState check stops the prompt from appearing again after a configuration
        // change such as rotation.
        if (savedInstanceState == null && fingerprintUtils.canSignInWithFingerprint()) {
            showFingerprintPrompt()
        }
    }

    override fun onResume() {
        super.onResume()
        val passwordInput = view?.findViewById<EditText>(R.id.fragment_login_password) ?: return
        // The keyboard is requested only if focus was actually taken. SHOW_IMPLICIT marks the
        // request as not coming directly from the user.
        if (passwordInput.requestFocus()) {
            val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
            imm?.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun showFingerprintPrompt() {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // The stored bytes are decoded as UTF-8. If nothing is stored, a successful check
                // does nothing and the form stays open for manual entry.
                val password = securityHelper.getBytes("PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_TAG")?.toString(Charsets.UTF_8)
                if (password != null) {
                    // Flow states are reset before the login, as the base class's login button
                    // also does.
                    presenter.resetFlowValueStates()
                    presenter.login(loginUtils.getUsername(), password)
                }
            }
        }
        // Callbacks run on the main executor, so the presenter is called from the main thread.
        BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), callback)
            .authenticate(authenticationCallback)
    }
}
