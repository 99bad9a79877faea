/*
 * Screen where the user enters an SMS code, which is then sent for validation, with the phone
 * number read from preferences shown in the info text and in the resend label. On every resume it
 * sets up the views and runs a 30-second countdown in the bottom placeholder, then swaps the
 * placeholder for the buttons container that holds the resend action. The code input reports a
 * finished code to onCompletion, which calls validateSMS; resendSMS restarts the SMS retriever
 * and, on success, the countdown. Both requests suspend on the view model, and their results go
 * back to the host activity. The session id lives in Error406NavHostActivity: it is written
 * through setUuid and read back through getSessionId. An SMS receiver is registered in
 * onViewCreated and unregistered in onDestroyView, and onActivityResult fills the input from a
 * received message.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.sca

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.Core20SCAValidateSMSCodeRequest
import com.dravono.bnext.architecture.models.local.SCAData
import com.dravono.bnext.architecture.presenters.SCASMSValidationFragmentViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.sca.Error406NavHostActivity
import com.dravono.bnext.ui_toolkit.input.BnextInputSecret
import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog
import databinding.SCASMSValidationBinding
import fragments.SCASMSValidationFragmentArgs
import app.hilt.fragments.SCASMSValidationHiltFragment
import app.navigation.PreferencesHelper
import app.navigation.SmsVerificationHelper
import helpers.formatSeconds
import keyboard.KeyboardUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.receivers.SmsVerificationReceiver
import styling.setStyledText
import app.date.ColorResolver
import app.navigation.DimensionUtils
import app.date.ViewUtils.hide
import app.date.ViewUtils.show

class SCASMSValidationFragment : SCASMSValidationHiltFragment(), BnextInputSecret.OnCompletionListener {

    companion object

    private val viewModel: SCASMSValidationFragmentViewModel by viewModels()

    private lateinit var binding: SCASMSValidationBinding

    override fun getTitle(): String =
        getString(R.string.fragment_sca_sms_validation_title)

    override fun getMenuRes(): Int? = R.menu.info_menu

    override fun getTertiaryButtonText(): String =
        getString(R.string.fragment_sca_sms_validation_resend_text, phone)

    override fun getTertiaryButtonListener(): View.OnClickListener? =
        View.OnClickListener { onTertiaryClick(it) }

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = SCASMSValidationBinding.inflate(inflater, parent, false)
        return binding.root
    }

    /**
     * Read once, when the fragment instance is constructed, so a later change to these preferences
     * is not seen by this instance; phone joins prefix and number with a space.
     */
    private val phoneNumber: String =
        PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", "")
    private val phonePrefix: String =
        PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "")
    private val phone = "$phonePrefix $phoneNumber"

    /**
     * The id is generated once per instance, so hasCountdownView can find the TextView added on an
     * earlier resume, and each onResume does not add another one.
     */
    private val countdownViewId = View.generateViewId()
    private var countdownJob: Job? = null
    /**
     * Shared between the countdown coroutine and setupViews. It is reset to 30 only when a new
     * countdown starts, so a resume while the job is still active keeps the remaining seconds.
     */
    private var countdownSeconds = 30

    private lateinit var smsVerificationReceiver: SmsVerificationReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started once on creation; resendSMS starts it again before asking for a new code.
        SmsVerificationHelper.startSmsRetriever(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMenuListener(object : BnextBottomSheetDialog.MenuListener {
            override fun onMenuItemSelected(item: MenuItem) {

                if (item.itemId == R.id.info_menu) {
                    binding.codeInput.clearError()
                    findNavController().navigate(R.id.action_SCASMSValidationFragment_to_SCASMSInformationFragment)
                }
            }
        })

        // Safe Args fromBundle throws IllegalArgumentException when the required argument is
        // absent; in that case no id is set and the activity keeps whatever session id it already
        // had.
        arguments?.let {
            try {
                setUuid(SCASMSValidationFragmentArgs.fromBundle(it).sessionId)
            } catch (e: IllegalArgumentException) {
            }
        }

        // Registered against the activity here and unregistered in onDestroyView, so registration
        // follows the view lifecycle, not the fragment's.
        smsVerificationReceiver = SmsVerificationReceiver(this)
        SmsVerificationHelper.registerSmsReceiver(smsVerificationReceiver, requireActivity())
    }

    private fun onTertiaryClick(view: View) {
        resendSMS()
    }

    /**
     * Falls back to an empty string when the host is not Error406NavHostActivity or holds no
     * session id.
     */
    private fun getSessionId(): String {
        return (activity as? Error406NavHostActivity)?.sessionId ?: ""
    }

    /**
     * Runs on every onResume. On the first pass, updateCountdownText finds no view and its safe
     * call does nothing, so the freshly added view shows the plain text until the coroutine writes
     * the seconds.
     */
    private fun setupViews() {
        setStyledText(binding.infoText, getString(R.string.fragment_sca_sms_validation_info_title, phone))

        updateCountdownText(countdownSeconds)
        if (!hasCountdownView()) {
            addCountdownView()
        }

        val codeInput = binding.codeInput
        codeInput.onCompletionListener = this
        // The keyboard is opened on the inner edit text of the code component, found by its id.
        val inputEditText: TextInputEditText = codeInput.findViewById(R.id.component_input_code_input)
        KeyboardUtils.showKeyboard(inputEditText, codeInput.context)
    }

    /**
     * Closing this screen also finishes the host activity.
     */
    override fun dismiss() {
        super.dismiss()
        activity?.finish()
    }

    private fun hasCountdownView(): Boolean {
        return getBottomPlaceholder().findViewById<TextView?>(countdownViewId) != null
    }

    /**
     * Adds the countdown TextView to the bottom placeholder in code, with 16dp side margins and a
     * 32dp bottom margin converted to pixels.
     */
    private fun addCountdownView() {
        val placeholder = getBottomPlaceholder()
        val countdownText = TextView(context, null, 0, R.style.BnextUiToolkitText_Body_S).apply {
            id = countdownViewId
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = DimensionUtils.scaleDpToPixels(16f).toInt()
                marginEnd = DimensionUtils.scaleDpToPixels(16f).toInt()
                bottomMargin = DimensionUtils.scaleDpToPixels(32f).toInt()
            }
            text = getString(R.string.fragment_sca_sms_validation_countdown_text)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(ContextCompat.getColor(context, ColorResolver.resolve(context, R.attr.bnext_ui_toolkit_content_1)))
        }
        placeholder.addView(countdownText)
    }

    override fun onResume() {
        super.onResume()
        // setupViews must run before startCountdown so the countdown view exists when the
        // coroutine writes to it.
        setupViews()
        startCountdown()
    }

    override fun onCompletion(code: String) {
        validateSMS()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SmsVerificationHelper.unregisterSmsReceiver(smsVerificationReceiver, requireActivity())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 2 and RESULT_OK is read. The message extra goes through
        // extractSixDigitCode, and the result is put into the code input.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            val message = data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            val code = SmsVerificationHelper.extractSixDigitCode(message)
            binding.codeInput.setCode(code)
        }
    }

    /**
     * The placeholder is shown and the buttons are hidden even when a job is already active; only
     * the restart is skipped. Trace: 30 is shown, the counter drops to 29 and the loop waits a
     * second, on down to 1 shown and 0 stored. The loop then exits after about 30 seconds and the
     * buttons return. The job runs in lifecycleScope, so it ends with the fragment.
     */
    private fun startCountdown() {
        show(getBottomPlaceholder())
        hide(buttonsContainer)
        if (countdownJob?.isActive == true) return // Already running
        countdownSeconds = 30

        countdownJob = lifecycleScope.launch {
            while (countdownSeconds > 0) {
                updateCountdownText(countdownSeconds)
                countdownSeconds--
                delay(1000)
            }
            showButtons()
        }
    }

    /**
     * Looks the view up by countdownViewId each time and formats the seconds with formatSeconds.
     */
    private fun updateCountdownText(seconds: Int) {
        val countdownView = getBottomPlaceholder().findViewById<TextView?>(countdownViewId)
        countdownView?.text =
            getString(R.string.fragment_sca_sms_validation_countdown_text, formatSeconds(seconds))
    }

    /**
     * Null ids are ignored, and the id is applied only when the host is Error406NavHostActivity.
     */
    private fun setUuid(uuid: String?) {
        uuid?.let {
            val activity = activity as? Error406NavHostActivity
            activity?.setUuid(it)
        }
    }

    private fun showButtons() {
        hide(getBottomPlaceholder())
        show(buttonsContainer)
    }

    /**
     * The request captures the session id and code before launching, because the coroutine clears
     * the input right away so the next attempt starts blank.
     */
    private fun validateSMS() {
        val sessionId = getSessionId()
        val code = binding.codeInput.code
        val request = Core20SCAValidateSMSCodeRequest(sessionId, code)

        lifecycleScope.launch {
            binding.codeInput.clearCode()
            showLoading()

            val result = viewModel.validateSms(request)

            hideLoading()

            handleValidateResult(result)
        }
    }

    /**
     * On success the returned uuid is stored before the activity is told, so later calls read the
     * new session id. Any status other than these three is ignored.
     */
    private fun handleValidateResult(result: Resource<SCAData>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {

                setUuid(result.data?.uuid)

                val activity = activity as? Error406NavHostActivity
                activity?.onValidateSuccess()
            }

            Resource.Status.ERROR -> {
                binding.codeInput.showError(getString(R.string.fragment_sca_sms_validation_error_detail_text))
            }

            Resource.Status.AUTHENTICATION_ERROR -> {

                val activity = activity as? BaseViewModelActivity<*>
                activity?.onAuthenticationError()
            }

            else -> {}
        }
    }

    /**
     * The retriever is restarted before the request, so it is already listening when the new SMS
     * arrives.
     */
    private fun resendSMS() {
        SmsVerificationHelper.startSmsRetriever(context)

        lifecycleScope.launch {
            showLoading()

            val result = viewModel.resendSms(getSessionId())

            hideLoading()

            handleResendResult(result)
        }
    }

    /**
     * A success with null data neither stores a uuid nor restarts the countdown, so the buttons
     * stay visible.
     */
    private fun handleResendResult(result: Resource<SCAData>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                result.data?.let {
                    setUuid(it.uuid)
                    startCountdown()
                }
            }

            Resource.Status.ERROR -> {
                (activity as? Error406NavHostActivity)?.showError(true)
            }

            Resource.Status.AUTHENTICATION_ERROR -> {

                val activity = activity as? BaseViewModelActivity<*>
                activity?.onAuthenticationError()
            }

            else -> {}
        }
    }
}
