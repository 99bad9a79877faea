/*
 * Runs the SMS-code step inside ValidatePhoneNavHostActivity and shares phone data with the other
 * steps through the activity-scoped ValidatePhoneViewModel. A completed code goes to the presenter
 * through the call that matches the activity's flow. The resend button restarts the SMS retriever
 * and asks for a new code. Five collectors react to the presenter: a new verification id replaces
 * the stored one, two flags show errors on the code input, a navigation tag and token choose the
 * next screen, and a changed phone is saved before the activity closes.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.validatesms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ValidateSmsBinding
import app.navigation.PreferencesHelper
import app.navigation.RegisterNavigator
import app.navigation.SmsVerificationHelper
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.ValidateSMSFragmentViewModel
import com.dravono.bnext.architecture.viewmodels.ValidatePhoneViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity.ValidatePhoneFlow
import com.dravono.bnext.ui_toolkit.input.BnextInputSecret
import validatesms.fragment.ValidateSMSFragmentBase

/**
 * Second step of the phone validation: the SMS code. A full code is confirmed at once; the result
 * leads to login (existing user), registration (new user), the password reset steps (recovery) or
 * back to the caller with the phone changed.
 */
class ValidateSMSFragment : ValidateSMSFragmentBase<ValidateSMSFragmentViewModel>() {

    override val presenter: ValidateSMSFragmentViewModel by viewModels()
    lateinit var binding: ValidateSmsBinding

    /**
     * Looked up on each access. The provider returns the same activity-scoped instance each time,
     * so writes to code, otp and sessionId are visible to the other steps.
     */
    private val phoneModel: ValidatePhoneViewModel
        get() = ViewModelProvider(requireActivity()).get(ValidatePhoneViewModel::class.java)

    /**
     * Returns null under any other host; confirmCode then uses the plain confirmation, and
     * resendCode takes the non-recovery path.
     */
    private fun getFlowType(): ValidatePhoneFlow? = (activity as? ValidatePhoneNavHostActivity)?.flow

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ValidateSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        setupCodeInput()
        setupCollectors()
    }

    private fun setupUi() {
        val model = phoneModel
        binding.toolbar.setTitle(getString(R.string.fragment_validate_sms_title_text))
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.support_menu)
        binding.toolbar.setMenuListener {
            if (it.itemId == R.id.support_menu) {
                HelpChatActivity.start(binding.toolbar.context)
                true
            } else false
        }
        // Built from the shared model's prefix and phone, separated by a space.
        binding.descriptionText.text = getString(R.string.fragment_validate_sms_subtitle_text, "${model.prefix} ${model.phone}")
        // The title and button are set up for resending. The button never confirms, because
        // confirmation starts from the code input.
        binding.titleText.text = getString(R.string.fragment_validate_sms_resend_text)
        binding.submitButton.text = getString(R.string.fragment_validate_sms_resend_button_caption)
        binding.submitButton.setOnClickListener { resendCode() }
    }

    private fun setupCodeInput() {
        // The code is sent as soon as all its digits are typed (the input clears its error on each change).
        binding.inputCode.onCompletionListener = BnextInputSecret.OnCompletionListener { confirmCode(it) }
    }

    private fun confirmCode(code: String) {
        val model = phoneModel
        model.code = code
        // Recovery and phone change also send the prefix and reduced phone, in different argument
        // orders. Every other flow, including a null one, sends only the code and otp.
        when (getFlowType()) {
            ValidatePhoneFlow.VALIDATE_PHONE_RECOVER_PASSWORD ->
                presenter.confirmPhoneWithPin(code, model.reducedPhone, model.prefix, model.otp)
            ValidatePhoneFlow.VALIDATE_PHONE_CHANGE_PHONE ->
                presenter.confirmSMSForChangePhone(code, model.otp, model.prefix, model.reducedPhone)
            else -> presenter.confirmSMS(code, model.otp)
        }
    }

    private fun resendCode() {
        val model = phoneModel
        SmsVerificationHelper.startSmsRetriever(context)
        // The recovery SMS goes through the user service, the others through verification.
        presenter.resendSMS(model.prefix, model.reducedPhone, getFlowType() == ValidatePhoneFlow.VALIDATE_PHONE_RECOVER_PASSWORD)
    }

    private fun setupCollectors() {
        // Each collector follows the view lifecycle and runs only while the view is started, so
        // values emitted while the screen is in the background are handled when it returns.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.verificationData.collect { data ->
                // A resent SMS comes with a new verification id, which the next confirmation uses.
                if (data != null) phoneModel.otp = data.verificationId
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.serverError.collect {
                // Only a true value shows the error; false leaves the input as it is.
                if (it) binding.inputCode.showError(getString(R.string.fragment_validate_sms_error_text))
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.userRegistered.collect {
                if (it) binding.inputCode.showError(getString(R.string.fragment_validate_sms_phone_registered_error_text))
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigate.collect { navigation ->
                if (navigation != null) {
                    presenter.resetFlowValueStates()
                    // The first part is the route tag and the second the temporary token.
                    navigate(navigation.first, navigation.second)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null second part becomes an empty number.
            presenter.resetNavigation.collect { phone ->
                if (phone != null) onPhoneChanged(phone.first, phone.second.orEmpty())
            }
        }
    }

    /**
     * Records the validated prefix and reduced number, and marks both phone validation and
     * onboarding as done, for the login and register routes.
     */
    private fun storeValidatedPhone() {
        val model = phoneModel
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", model.prefix)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", model.reducedPhone)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_HAS_VALIDATED_PHONE_TAG", true)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_ALREADY_HAS_SEEN_ONBOARDING_TAG", true)
    }

    private fun navigate(tag: String, temporaryToken: String?) {
        // Nothing happens without a BaseViewModelActivity host, and unknown tags are ignored.
        val activity = activity as? BaseViewModelActivity<*> ?: return
        when (tag) {
            "LOGIN_NAVIGATION" -> {
                storeValidatedPhone()
                activity.startActivityClearTask(activity, LoginActivity::class.java, LoginActivity.LoginActivityExtras.defaultLoginBundle())
            }
            "REGISTER_NAVIGATION" -> {
                storeValidatedPhone()
                // The temporary token is both saved in preferences and passed to the register
                // screen, which cannot be left with back.
                PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_SMS_TOKEN_TAG", temporaryToken)
                RegisterNavigator.openRegisterScreen(
                    activity = activity,
                    phoneNumber = phoneModel.reducedPhone,
                    smsVerificationTokenTag = temporaryToken,
                    canBeBackPressed = false
                )
            }
            "RESET_PASSWORD_NAVIGATION" -> {
                // The reset steps send this token with the new password.
                phoneModel.sessionId = temporaryToken
                // Unlike the other routes, this one stays in the activity and moves to the next
                // destination of the nav graph, with no preferences written.
                findNavController().navigate(R.id.action_validateSMSFragment_to_forgottenPasswordResetStep1Fragment)
            }
        }
    }

    private fun onPhoneChanged(prefix: String, phone: String) {
        // The new number updates the in-memory UserData and the stored validated-phone keys, then
        // the activity finishes. The validation and onboarding flags are left untouched.
        UserData.INSTANCE.phonePrefix = prefix
        UserData.INSTANCE.phone = phone
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", prefix)
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", phone)
        activity?.finish()
    }
}
