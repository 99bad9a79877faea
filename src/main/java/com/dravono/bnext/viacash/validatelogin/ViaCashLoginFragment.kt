/*
 * Drives a PIN-style login screen for a cash top-up or withdrawal: keypad presses build a code in
 * the bullets header, and once its length equals the stored password length, the code is sent to
 * the view model's login along with the saved phone number. The fragment collects the view model's
 * navigate and showError flows. A true navigate value routes to the withdrawal or top-up screen
 * according to the viaCashType argument, passing amount and loginSuccess = true. A true showError
 * clears the code and shows the error label. The backspace key doubles as a fingerprint key while
 * the code is blank and fingerprint sign-in is both enabled and available, and a biometric success
 * logs in with the stored phone number and password bytes.
 */
package com.dravono.bnext.viacash.validatelogin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentViaCashLoginBinding
import app.navigation.PreferencesHelper
import app.navigation.StorageHelper
import app.config.DebugLog
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.login.LoginOptionsPopupMenu
import com.dravono.bnext.ui_toolkit.input.KeypadAction
import com.dravono.bnext.ui_toolkit.input.KeypadAction.KeypadKey
import com.dravono.bnext.viacash.entities.ViaCashTypes
import com.dravono.bnext.viacash.validatelogin.presenter.ViaCashLoginFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.inject.Inject
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment as BasePopUpFragment

@AndroidEntryPoint
class ViaCashLoginFragment : Hilt_ViaCashLoginFragment<ViaCashLoginFragmentViewModel>() {

    override val presenter: ViaCashLoginFragmentViewModel by viewModels()
    private lateinit var binding: FragmentViaCashLoginBinding

    private val args: ViaCashLoginFragmentArgs by navArgs()

    override val withoutKeyboard = true
    /**
     * Re-evaluated on every access rather than cached, so the key icon and the backspace behaviour
     * follow the current setting each time they are checked.
     */
    private val useFingerPrint: Boolean get() = fingerprintUtils.canSignInWithFingerprint()
    /**
     * Read fresh on each access; when it is null, a full-length code is never submitted, because
     * the login call sits inside the let.
     */
    private val phoneNumber: String? get() = PreferencesHelper.getString("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG")

    @Inject
    lateinit var storageHelper: StorageHelper
    private var firstLoadFlagToShowBiometrics: Boolean = true

    /**
     * Stays 0 until onViewCreated reads the stored length; the keypad listener compares the code
     * length against it to decide when to submit.
     */
    private var passwordLength: Int = 0

    private lateinit var executor: Executor
    private var biometricPrompt: BiometricPrompt? = null
    lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Keypad listener installed in onViewCreated; each press first clears any error, then edits
     * the code, refreshes the backspace/fingerprint icon and submits once the code reaches
     * passwordLength.
     */
    private val actions = object : KeypadAction {
        override fun onKeyPressed(context: Context, key: KeypadKey?) {
            super.onKeyPressed(context, key)
            hideError()
            when (key) {
                KeypadKey.KEY_BACK_FINGER -> {
                    val isFingerprintAvailable = fingerprintUtils.isFingerprintAvailable()
                    // While the code is empty this key stands for the fingerprint, so nothing is trimmed
                    if (!useFingerPrint || !isFingerprintAvailable || binding.fragmentLoginHeaderBullets.code.isNotBlank()) {
                        binding.fragmentLoginHeaderBullets.trimCode()
                    }
                }

                KeypadKey.KEY_OPTIONS -> {
                    val view = binding.fragmentLoginKeypad.getKeyView(KeypadKey.KEY_OPTIONS)
                    // getKeyView can return null, and then an options press does nothing beyond
                    // the shared steps after the when.
                    if (view != null) {
                        LoginOptionsPopupMenu(
                            context,
                            view,
                            binding.root as ViewGroup,
                            null,
                            false,
                        ).show()
                    }
                }

                else -> {
                    // A null key appends no digit but still runs the length check below.
                    key?.let {
                        binding.fragmentLoginHeaderBullets.appendDigit(it.digit)
                    }
                }
            }
            val password = binding.fragmentLoginHeaderBullets.code
            setBackspaceFingerprintKey()

            // Checked after every press, deletions and options included; with passwordLength 4,
            // the press that brings the code to four characters triggers the login.
            if (password.length == passwordLength) {
                phoneNumber?.let {
                    // Called before each keypad login request, and also after a handled navigation
                    // in setCollectors.
                    presenter.resetFlowValueStates()
                    presenter.login(phone = it, password = password)
                }
            }
        }

        // Clears the whole code in one step, then returns whatever the keypad's default
        // long-delete handling returns.
        override fun onLongDeleteKeyPressed(context: Context): Boolean {
            hideError()
            binding.fragmentLoginHeaderBullets.clearCode()
            setBackspaceFingerprintKey()
            return super.onLongDeleteKeyPressed(context)
        }
    }

    /**
     * Returns the header and keypad indicator to their non-error look; showError does the reverse
     * with tintSecondaryIndicator.
     */
    private fun hideError() {
        binding.fragmentLoginHeaderBullets.hideMessage()
        binding.fragmentLoginKeypad.tintPrimaryIndicator()
    }

    /**
     * Any viaCashType other than WITHDRAWAL goes to the top-up screen.
     */
    internal fun navigate() {
        if (args.viaCashType == ViaCashTypes.WITHDRAWAL) {
            navigateToWithdrawal()
        } else {
            navigateToTopUp()
        }
    }

    /**
     * Passes the incoming amount on unchanged, together with loginSuccess = true.
     */
    private fun navigateToTopUp() {
        val action =
            ViaCashLoginFragmentDirections.actionViaCashLoginFragmentToViaCashTopupFragment(
                loginSuccess = true,
                amount = args.amount,
            )
        findNavController().navigate(action)
    }

    private fun navigateToWithdrawal() {
        val action =
            ViaCashLoginFragmentDirections.actionViaCashLoginFragmentToViaCashWithdrawalFragment(
                loginSuccess = true,
                amount = args.amount,
            )
        findNavController().navigate(action)
    }

    /**
     * Uses the same three conditions that KEY_BACK_FINGER checks before skipping trimCode, so the
     * icon shown matches what that key does.
     */
    private fun setBackspaceFingerprintKey() {
        if (binding.fragmentLoginHeaderBullets.code.isBlank() && useFingerPrint && fingerprintUtils.isFingerprintAvailable()) {
            binding.fragmentLoginKeypad.showFingerIcon()
        } else {
            binding.fragmentLoginKeypad.showAlternateIcon()
        }
    }

    private fun setCollectors() {
        // launchWhenStarted suspends collection while the view is below STARTED, and the scope
        // belongs to the view lifecycle, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigate.collect {
                if (it) {
                    this@ViaCashLoginFragment.navigate()
                    // Reset only after navigate() has run for a true value.
                    presenter.resetFlowValueStates()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.showError.collect {
                if (it) {
                    showError()
                }
            }
        }
    }

    /**
     * Clears the typed code so every digit must be retyped, then switches the header and keypad to
     * the error look; the next key press undoes this through hideError.
     */
    internal fun showError() {
        binding.fragmentLoginHeaderBullets.clearCode()
        setBackspaceFingerprintKey()

        val errorTitle = getString(R.string.fragment_login_header_error_label)

        binding.fragmentLoginHeaderBullets.showMessage(errorTitle)
        binding.fragmentLoginKeypad.tintSecondaryIndicator()

        DebugLog.logDebug("Failed to login.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentViaCashLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        private const val SAVE_BUNDLE_CURRENT_PASSWORD = "LoginActivity_SAVE_BUNDLE_CURRENT_PASSWORD"
    }

    /**
     * Saves the partly typed code so onViewCreated can put it back after recreation.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putString(
            SAVE_BUNDLE_CURRENT_PASSWORD,
            binding.fragmentLoginHeaderBullets.code,
        )
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (firstLoadFlagToShowBiometrics) {
            firstLoadFlagToShowBiometrics = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to 4 when no length is stored, and is applied to the header before any saved
        // code is restored.
        passwordLength =
            PreferencesHelper.getInt("PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG", 4)
        binding.fragmentLoginHeaderBullets.setDefaultLength(passwordLength)
        if (savedInstanceState != null) {
            savedInstanceState.getString(SAVE_BUNDLE_CURRENT_PASSWORD)?.let {
                binding.fragmentLoginHeaderBullets.code = it
            }
        }
        // Runs after the restore, so a restored non-blank code shows the alternate icon instead of
        // the fingerprint.
        setBackspaceFingerprintKey()

        // The prompt is only built when the fragment has a context; otherwise biometricPrompt
        // stays null.
        context?.let {
            executor = ContextCompat.getMainExecutor(it)
            val callback = object : BiometricPrompt.AuthenticationCallback() {
                // On success, both the phone number and the password are reread from storage; the
                // password bytes are decoded as UTF-8, and if either value is missing, no login is
                // made.
                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult,
                ) {
                    super.onAuthenticationSucceeded(result)
                    val validatedPhoneNumber = PreferencesHelper.getString(
                        "PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG",
                    )
                    val validatedPassword =
                        storageHelper.getBytes("PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_TAG")?.toString(Charsets.UTF_8)

                    if (validatedPhoneNumber != null && validatedPassword != null) {
                        presenter.login(
                            phone = validatedPhoneNumber,
                            password = validatedPassword,
                        )
                    }
                }
            }
            biometricPrompt = BiometricPrompt(this, executor, callback)
        }

        // Attached last, after passwordLength and any restored code are in place, so the first
        // press is compared against the stored length.
        binding.fragmentLoginKeypad.setAction(actions)
        setCollectors()
    }
}
