/*
 * Collects a phone number and submits it in one of several flows, which the host
 * ValidatePhoneNavHostActivity exposes as its flow. The flow picks the toolbar title and helper
 * text, the presenter call made on continue, and whether back restarts onboarding. On continue,
 * the number, prefix and reduced number go into an activity-scoped ValidatePhoneViewModel, the SMS
 * retriever starts, and the presenter is called. Two collectors watch the presenter: its error
 * flow toggles the input error, and a non-null navigation value stores the OTP in the same shared
 * model and moves to the SMS screen.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.validatephone

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment as BaseViewModelFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.ValidatePhoneFragmentViewModel
import com.dravono.bnext.architecture.viewmodels.ValidatePhoneViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.architecture.views.activities.contexts.onboarding.OnboardingActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity.ValidatePhoneFlow
import com.dravono.bnext.ui_toolkit.input.BnextInputPhone
import app.databinding.ValidatePhoneBinding
import app.navigation.BearerTokenStore
import app.navigation.CountryProvider
import app.navigation.CurrencyFormatter
import app.navigation.SmsVerificationHelper
import app.date.PhoneTypes

class ValidatePhoneFragment : BaseViewModelFragment<ValidatePhoneFragmentViewModel>(){

    /**VARIABLES**/
    override val presenter: ValidatePhoneFragmentViewModel by viewModels()
    /**
     * viewModels() takes its factory from this property, so the presenter is built by the factory
     * from ViewModels.factory, which is given this fragment and the default factory.
     */
    override val defaultViewModelProviderFactory get() = com.dravono.bnext.di.ViewModels.factory(this, super.defaultViewModelProviderFactory)
    /**
     * Set in onCreateView; listeners and collectors reach the views through it, and reading it
     * before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ValidatePhoneBinding

    /**LIFECYCLE**/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled at creation; onBackPressed turns it off again before passing the press to the
        // activity.
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ValidatePhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null flow also counts as different here, so when the host is not a
        // ValidatePhoneNavHostActivity the bearer is cleared too.
        if (getFlowType() != ValidatePhoneFlow.VALIDATE_PHONE_CHANGE_PHONE)
            BearerTokenStore.clearBearer()
        (activity as? BaseViewModelActivity<*>)?.hideKeyboard()
        setupCollectors()
        setupUi()
        setupPhoneInput()
        setupContinueButton()
    }

    /**METHODS**/
    private fun getFlowType(): ValidatePhoneNavHostActivity.ValidatePhoneFlow? = (activity as? ValidatePhoneNavHostActivity)?.flow

    /**
     * The continue button follows the number's correctness: OK enables it, INCOMPLETE disables it,
     * and WRONG only shows the error, leaving the button as the last OK or INCOMPLETE set it.
     */
    private fun setupPhoneInput()= with(binding.phoneInput){
        setCountry(CountryProvider.getCountry())
        setPhoneNumberListener(object : BnextInputPhone.PhoneNumberListener{
            override fun onPhoneNumberChanged(phoneNumber: String, status: PhoneTypes.Correctness) {
                    when(status){
                        PhoneTypes.Correctness.OK -> {
                            this@ValidatePhoneFragment.hideError()
                            this@ValidatePhoneFragment.binding.continueButton.isEnabled = true
                        }
                        PhoneTypes.Correctness.INCOMPLETE -> {
                            this@ValidatePhoneFragment.hideError()
                            this@ValidatePhoneFragment.binding.continueButton.isEnabled = false
                        }
                        PhoneTypes.Correctness.WRONG -> this@ValidatePhoneFragment.showError()
                        else -> {}
                    }
                }
        })
    }

    private fun setupContinueButton() {
        binding.continueButton.setOnClickListener{onContinueClicked(it)}
    }

    private fun setupUi() {
        val title: String
        // A null flow and any flow not listed fall to the else branch and get the change-password
        // texts.
        when(getFlowType()){
            ValidatePhoneFlow.VALIDATE_PHONE_CHANGE_PHONE->{
                title = getString(R.string.fragment_validate_phone_change_phone_title)
                binding.helperText.text = getString(R.string.fragment_validate_phone_change_password_label)
            }
            ValidatePhoneFlow.VALIDATE_PHONE_RECOVER_PASSWORD->{
                title = getString(R.string.fragment_validate_phone_forgotten_password_title)
                binding.helperText.text = getString(R.string.fragment_validate_phone_forgotten_password_label)
            }
            ValidatePhoneFlow.VALIDATE_PHONE_NEW_ACCOUNT->{
                title = getString(R.string.fragment_validate_phone_new_account_title)
                binding.helperText.text = getString(R.string.fragment_validate_phone_new_account_label)
            }
            ValidatePhoneFlow.VALIDATE_PHONE_EXISTENT_ACCOUNT->{
                title = getString(R.string.fragment_validate_phone_existent_account_title)
                binding.helperText.text = getString(R.string.fragment_validate_phone_existent_account_label)
            }
            else->{
                title = getString(R.string.fragment_validate_phone_change_password_title)
                binding.helperText.text = getString(R.string.fragment_validate_phone_change_password_label)
            }
        }
        // The navigation icon, shown as a close icon, and the support menu are both wired here,
        // after the title is known.
        binding.toolbar.setNavigationOnClickListener{onToolbarNavigationClicked(it)}
        binding.toolbar.setTitle(title)
        binding.toolbar.showCloseIcon()
        binding.toolbar.inflateMenu(R.menu.support_menu)
        binding.toolbar.setMenuListener{onToolbarMenuItemClicked(it)}
    }

    private fun setupCollectors(){
        // Tied to the view lifecycle, so collection pauses while the view is stopped and ends with
        // the view, and binding is only touched while it exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.errorStateFlow().collect {
                if (it)
                    this@ValidatePhoneFragment.showError()
                else
                    this@ValidatePhoneFragment.hideError()}
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigationFlow().collect {
                // Null values are skipped; only a non-null value leads to the SMS screen.
                if (it != null)
                    this@ValidatePhoneFragment.navigateToValidateSms(it)}
        }
    }

    /**
     * Both the WRONG status from the input and a true value from the presenter's error flow show
     * this same message.
     */
    fun showError(): Unit = binding.phoneInput.setError(getString(R.string.fragment_settings_change_phone_same_as_current_error_text))

    private fun hideError(){
        binding.phoneInput.refreshError()
    }

    /**
     * The OTP is written to the activity-scoped model only when present, so a null keeps whatever
     * value the model already holds.
     */
    fun navigateToValidateSms(otp: String?): Unit = with(binding.root){
        if (otp != null)
            ViewModelProvider(requireActivity()).get(ValidatePhoneViewModel::class.java).otp = otp
        presenter.resetFlowValueStates()
        Navigation.findNavController(this).navigate(R.id.action_validatePhoneFragment_to_validateSMSFragment)
    }

    override fun onBackPressed() {
        // New and existent account flows leave by starting OnboardingActivity and finishing this
        // activity; every other flow, null included, hands the press to the activity.
        if (getFlowType() == ValidatePhoneFlow.VALIDATE_PHONE_EXISTENT_ACCOUNT || getFlowType() == ValidatePhoneFlow.VALIDATE_PHONE_NEW_ACCOUNT) {
            startActivity(Intent(activity, OnboardingActivity::class.java))
            activity?.finish()
        } else {
            backPressedCallback.isEnabled = false
            activity?.onBackPressed()
        }
    }

    /**LISTENERS**/
    private fun onContinueClicked(view: View){
        // The prefix is read before the number, since it is stripped from the input's text on the
        // next line; for example, with prefix "+34" and text "+34 600111222", the number is
        // "600111222", and a null text gives an empty string.
        val prefix = binding.phoneInput.getPrefix()
        // The input's text starts with the prefix: the number is what follows it.
        val phone = binding.phoneInput.phone?.removePrefix(prefix)?.trim() ?: ""
        // Scoped to the activity, so these values outlive this fragment and are visible to other
        // fragments in the same activity.
        val model = ViewModelProvider(requireActivity()).get(ValidatePhoneViewModel::class.java)
        model.phone = phone
        model.prefix = prefix
        // The model keeps both forms: phone holds the stripped input and reducedPhone the reduced
        // form, and only the reduced one is sent to the presenter.
        val reducedPhoneNumber = CurrencyFormatter.reducePhoneNumber(phone)
        model.reducedPhone = reducedPhoneNumber
        // Started before any request goes out, so it is already running when the request is sent.
        SmsVerificationHelper.startSmsRetriever(context)
        // Recover password is the only flow that passes true; new and existent accounts both pass
        // false, change phone has its own call, and a null flow stores the values but sends
        // nothing.
        when (getFlowType()) {
            ValidatePhoneFlow.VALIDATE_PHONE_CHANGE_PHONE -> {
                presenter.submitChangePhone(prefix, reducedPhoneNumber)
            }
            ValidatePhoneFlow.VALIDATE_PHONE_RECOVER_PASSWORD -> {
                presenter.submitPhone(prefix, reducedPhoneNumber, true)
            }
            ValidatePhoneFlow.VALIDATE_PHONE_NEW_ACCOUNT -> {
                presenter.submitPhone(prefix, reducedPhoneNumber, false)
            }
            ValidatePhoneFlow.VALIDATE_PHONE_EXISTENT_ACCOUNT -> {
                presenter.submitPhone(prefix, reducedPhoneNumber, false)
            }
            else -> {}
        }
    }

    private fun onToolbarNavigationClicked(view: View){
        // The close icon behaves like a back press on the host activity.
        activity?.onBackPressed()
    }

    private fun onToolbarMenuItemClicked(item: MenuItem):Boolean =
        when(item.itemId){
            // Returns true only for the support item, after opening the help chat from the
            // toolbar's context; any other item returns false and stays unhandled here.
            R.id.support_menu -> true.also{HelpChatActivity.start(binding.toolbar.context)}
            else -> false
        }
}
