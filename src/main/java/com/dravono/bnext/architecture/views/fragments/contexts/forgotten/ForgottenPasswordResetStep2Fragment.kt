/*
 * Collects a new password for the second step of a password reset and submits it through the
 * presenter. Phone, code and a pending-ID-card flag come from navigation arguments, and an
 * activity-scoped ValidatePhoneViewModel supplies the reduced phone, prefix and session id. A
 * listener on the password input keeps the password field current and gates the submit button. The
 * submit handler picks one of two presenter calls from the flag, then handleResult shows a
 * snackbar whose dismissal restarts the task at login or the dashboard.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.forgotten

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.remote.UserDataResponse
import com.dravono.bnext.architecture.presenters.ForgottenPasswordResetStep2FragmentViewModel
import com.dravono.bnext.architecture.viewmodels.ValidatePhoneViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivity
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword
import databinding.ForgottenPasswordResetStep2FragmentBinding
import kotlinx.coroutines.launch
import app.network.callback.Resource
import storage.UserIdStorage
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment as BaseViewModelFragment
import overlaydialog.ForgottenPasswordResetStep2FragmentArgs

class ForgottenPasswordResetStep2Fragment : BaseViewModelFragment<ForgottenPasswordResetStep2FragmentViewModel>() {

    lateinit var binding: ForgottenPasswordResetStep2FragmentBinding
    lateinit var viewModel: ValidatePhoneViewModel
    /**
     * Chooses the submit path: true sends the reset code through changePasswordAndNavigate, false
     * sends the session id through checkPasswordAndNavigate.
     */
    private var isPendingIdCard: Boolean = false

    override val presenter by viewModels<ForgottenPasswordResetStep2FragmentViewModel>()
    override val defaultViewModelProviderFactory get() = com.dravono.bnext.di.ViewModels.factory(this, super.defaultViewModelProviderFactory)

    private val args: ForgottenPasswordResetStep2FragmentArgs by navArgs()

    /**
     * phone and code are filled from the navigation arguments in onViewCreated; password is
     * updated only by the input's change listener.
     */
    private var phone: String = ""
    private var password: String = ""
    private var code: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ForgottenPasswordResetStep2FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.fragmentForgottenPasswordResetPassword.requestFocusDelayed(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are copied before the listeners are set, because setDefaultLength and the
        // click handler read these fields.
        this.isPendingIdCard = args.isPendingIdCard
        this.code = args.code
        this.phone = args.phone

        // Scoped to the activity, so the same instance is shared with other fragments of that
        // activity; reducedPhone, prefix and sessionId are read from it when the button is
        // pressed.
        viewModel = ViewModelProvider(requireActivity()).get(ValidatePhoneViewModel::class.java)

        // Each tap switches the input between its masked and unmasked states and swaps the button
        // caption to match.
        binding.imageINProhibited.setOnClickListener { view: View ->
            if (binding.fragmentForgottenPasswordResetPassword.isMasked()) {
                binding.fragmentForgottenPasswordResetPassword.maskDigits()
                binding.imageINProhibited.text = getString(R.string.component_password_setting_hide_password_button_caption)
            } else {
                binding.fragmentForgottenPasswordResetPassword.unmaskDigits()
                binding.imageINProhibited.text = getString(R.string.component_password_setting_show_password_button_caption)
            }
        }

        binding.includeToolbar.apply {
            inflateMenu(R.menu.support_menu)
            setNavigationOnClickListener { view -> activity?.onBackPressed() }
            // Returns true only for the support item, marking the click as handled; any other item
            // returns false.
            setMenuListener {
                if (it.itemId == R.id.support_menu) {
                    HelpChatActivity.start(context, "general")
                    true
                } else false
            }
        }

        binding.fragmentForgottenPasswordResetPassword.setPasswordChangedListener(object : BnextInputPassword.PasswordChangedListener {
            override fun onPasswordChanged(password: String) {
                // Re-evaluated on every change: "12345" leaves the button disabled and "123456"
                // enables it. This also re-enables the button after showPasswordError disabled it.
                binding.fragmentButton.isEnabled = password.length >= 6
                this@ForgottenPasswordResetStep2Fragment.password = password
            }
        })
        // The input's default length is taken from the phone argument's length.
        binding.fragmentForgottenPasswordResetPassword.setDefaultLength(phone.length)

        binding.fragmentForgottenPasswordResetStep2ChangePasswordHeaderText.text = getString(R.string.fragment_forgotten_password_reset_step2_change_password_header_text)
        binding.fragmentButton.setOnClickListener {
            // passwordsMatch is checked first, so neither network path runs on a mismatch. A null
            // sessionId is sent as an empty string.
            if (!presenter.passwordsMatch(phone, password)) {
                showPasswordError()
            } else if (isPendingIdCard) {
                showLoadingView()
                // Launched in lifecycleScope, so the call is cancelled with the fragment's
                // lifecycle, and handleResult does not run after cancellation.
                lifecycleScope.launch {
                    val result = presenter.changePasswordAndNavigate(code, phone, password, viewModel.reducedPhone)
                    handleResult(result)
                }
            } else {
                showLoadingView()
                lifecycleScope.launch {
                    val result = presenter.checkPasswordAndNavigate(phone, password, viewModel.reducedPhone, viewModel.prefix, viewModel.sessionId.orEmpty())
                    handleResult(result)
                }
            }
        }
    }

    private fun showPasswordError() {
        binding.fragmentButton.isEnabled = false
        binding.fragmentForgottenPasswordResetPassword.showMessage(getString(R.string.fragment_forgotten_password_reset_step2_error_text))
    }

    /**
     * The loading view is hidden for every status before branching. SUCCESS stores idApi and shows
     * the snackbar, ERROR shows a generic popup with no message, AUTHENTICATION_ERROR is
     * delegated, and any other status is ignored.
     */
    private fun handleResult(result: Resource<UserDataResponse>) {
        hideLoadingView()
        when (result.status) {
            Resource.Status.SUCCESS -> {
                saveUserId(result.data?.idApi)
                showSuccessSnackbar(result.data?.status)
            }
            Resource.Status.ERROR -> displayErrorPopup(null)
            Resource.Status.AUTHENTICATION_ERROR -> onAuthenticationError()
            else -> {}
        }
    }

    /**
     * Navigation runs only in onDismissed, whatever the dismiss event, so the user always sees the
     * success message first. Status "REGISTER" or "PENDING_ID_CARD" restarts at login with the
     * default bundle; any other value, including null, goes to the dashboard. Both clear the task,
     * and nothing happens if the activity is not a BaseViewModelActivity.
     */
    private fun showSuccessSnackbar(status: String?) {
        Snackbar.make(binding.root, getString(R.string.fragment_forgotten_password_reset_step2_success_text), Snackbar.LENGTH_LONG)
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        // Registration still pending: back to login, otherwise to the dashboard
                        if (status == "REGISTER" || status == "PENDING_ID_CARD") {
                            val bundle = LoginActivity.LoginActivityExtras.defaultLoginBundle()
                            (activity as? BaseViewModelActivity<*>)?.startActivityClearTask(requireContext(), LoginActivity::class.java, bundle)
                        } else {
                            (activity as? BaseViewModelActivity<*>)?.startActivityClearTask(requireContext(), DashboardActivity::class.java)
                        }
                    }
                })
                .show()
    }

    /**
     * Passes idApi through as given, so a null data or idApi from handleResult reaches
     * UserIdStorage as null.
     */
    private fun saveUserId(idApi: String?) {
        UserIdStorage.save(context, idApi)
    }

}
