/*
 * Runs the cash withdrawal amount screen: the user types an amount, the view model checks it, and
 * the action button leads to a login step for that amount. Each edit reaches
 * presenter.processNewBalance after a short delay, and the presenter answers through flows
 * collected in setCollectors. Those flows toggle amountError and the button, fill the fee helper
 * text and banner, and trigger navigation or error handling. When the screen is reached with
 * args.loginSuccess, onViewCreated starts the withdrawal once and locks the view.
 * withdrawalStarted, withdrawalFailed and the hideLoadingView override decide whether the loader
 * stays up while that withdrawal runs.
 */
package com.dravono.bnext.viacash.withdrawal

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentViaCashWithdrawalBinding
import app.navigation.DimensionUtils
import app.date.ViewUtils
import app.navigation.CurrencyFormatter
import navigation.HelperTextBuilder
import app.navigation.SpanClickListener
import app.config.FormConstants
import com.google.android.material.textfield.TextInputLayout
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import com.dravono.bnext.viacash.entities.ViaCashTypes
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import com.dravono.bnext.viacash.withdrawal.presenter.ViaCashWithdrawalFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.util.Locale
import com.dravono.bnext.viacash.withdrawal.Hilt_ViaCashWithdrawalFragment as BnextFragment

/**
 * Hilt injects this fragment; its base is the generated Hilt class, imported under the alias
 * BnextFragment and typed on the withdrawal view model.
 */
@AndroidEntryPoint
class ViaCashWithdrawalFragment : BnextFragment<ViaCashWithdrawalFragmentViewModel>() {

    companion object {
        /**
         * Milliseconds between an edit and the revalidation of the typed amount.
         */
        const val DELAY_TEXT_WATCHER: Long = 300
        /**
         * Index of the amount input's child view whose left and right padding is set to zero when
         * helper or error text is shown.
         */
        const val INDICATOR_VIEW_CONTROLLER_INDEX: Int = 1
        const val INDICATOR_VIEW_CONTROLLER_NO_PADDING: Int = 0
    }

    /**
     * The view model is scoped to this fragment; every flow collected in setCollectors comes from
     * it.
     */
    override val presenter: ViaCashWithdrawalFragmentViewModel by viewModels()

    /**
     * The last fee helper text built by setupHelperTextWithFee is kept here.
     */
    private var helperMessage: String = ""

    /**
     * True after a zero or invalid amount and false after a valid one; checkInputs turns it into
     * the button's disabled state.
     */
    private var amountError: Boolean = false
    /**
     * setHelperText reads this so that a fee helper text does not replace an error that is on
     * screen.
     */
    private var errorMessageShown: Boolean = false

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: FragmentViaCashWithdrawalBinding
    /**
     * Carries amount and loginSuccess; they decide whether a withdrawal starts here and which
     * amount goes to the map.
     */
    private val args: ViaCashWithdrawalFragmentArgs by navArgs()

    /**
     * onPause removes workRunnable from this handler when workRunnable is non-null.
     */
    var handler = Handler(Looper.getMainLooper())
    var workRunnable: Runnable? = null
    /**
     * Null until viaCashDataTransfer emits a non-null value; the navigateToMap collector passes
     * whatever it holds at that moment.
     */
    private var viaCashTransferResponse: ViaCashTransferResponse? = null
    /**
     * Keeps doWithdrawal to one call per fragment instance, even when the view is created again
     * while the instance is kept.
     */
    private var withdrawalStarted: Boolean = false
    /**
     * Set by the logErrorEvent collector so that hideLoadingView removes the loader on a
     * login-success arrival.
     */
    private var withdrawalFailed: Boolean = false

    /**
     * The button is enabled exactly when no amount error is flagged; it runs after every zero,
     * valid or invalid signal.
     */
    private fun checkInputs() {
        binding.actionButton.isEnabled = !amountError
    }

    /**
     * Sets the error before trimming padding. Any exception from the padding step, for example
     * when there is no child at that index, is swallowed so the error still shows.
     */
    private fun displayErrorMessage(message: String) {
        binding.fragmentViaCashWithdrawalInput.error = message
        errorMessageShown = true
        try {
            val padding = DimensionUtils.intDpToPixels(0).toInt()
            (binding.fragmentViaCashWithdrawalInput.getChildAt(INDICATOR_VIEW_CONTROLLER_INDEX)).let {
                it.setPadding(padding, it.paddingTop, padding, it.paddingBottom)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Read again from the input on every access, so onResume, the text watcher and
     * navigateToValidateLogin each get the current value.
     */
    private val introducedAmount: Double
        get() = binding.fragmentViaCashWithdrawalInput.currencyNumber.toDouble()

    /**
     * Clearing the flag lets the next setHelperText show the fee text again.
     */
    private fun hideErrorMessage() {
        binding.fragmentViaCashWithdrawalInput.isErrorEnabled = false
        errorMessageShown = false
    }

    /**
     * A null argument is used by close and back to leave without transfer data.
     */
    private fun navigateToMap(viaCashDataTransfer: ViaCashTransferData?) {
        val action = ViaCashWithdrawalFragmentDirections
            .actionViaCashWithdrawalFragmentToViaCashMapFragment(viaCashDataTransfer)

        findNavController().navigate(action)
    }

    private fun navigateToValidateLogin() {
        val action = ViaCashWithdrawalFragmentDirections
            .actionViaCashWithdrawalFragmentToViaCashLoginFragment(
                ViaCashTypes.WITHDRAWAL,
                introducedAmount.toFloat()
            )

        findNavController().navigate(action)
    }

    private fun setAmountInputTextChangedListener() {
        // When the input has no EditText, no watcher is attached and the amount is only
        // revalidated in onResume.
        if (binding.fragmentViaCashWithdrawalInput.editText != null) {
            binding.fragmentViaCashWithdrawalInput.editText!!.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Each edit schedules its own call 300 ms later, and nothing cancels earlier
                    // ones. Three quick keystrokes give three calls, and each reads the amount
                    // when it runs, so the later calls see the final text.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            presenter.processNewBalance(introducedAmount)
                        },
                        DELAY_TEXT_WATCHER
                    )
                }
            })
        }
    }

    private fun setBanner(fee: ViaCashResourcesResponse.Withdrawal.Fee) {
        // A disabled fee shows the promo alert (as on the top-up screen); a charged fee hides it.
        if (fee.enabled.not()) {
            binding.alert.visibility = View.VISIBLE
            binding.fragmentViaCashWithdrawalInput.helperText = ""
            binding.alert.setTitle(getString(R.string.prompt_via_cash_alert_promo))
            binding.alert.setText(fee.text)
        } else {
            ViewUtils.hide(binding.alert)
        }
    }

    private fun setCollectors() {
        // launchWhenStarted pauses each collector while the view is below STARTED and ends it when
        // the view is destroyed. Each one-shot handler below calls presenter.resetFlowValueStates
        // right after acting on a value.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.introduceAmount.collect { amount ->
                if (amount != null && amount != introducedAmount) {
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.suffixText.collect { amount ->
                if (amount != null) {
                    setSuffixText(amount)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.viaCashFeeTransfer.collect { fee ->
                if (fee != null) {
                    // The helper text is set before setBanner, so a disabled fee clears it again
                    // just after it is set.
                    setupHelperTextWithFee(fee)
                    setBanner(fee)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Non-null messages are shown as the input's error and mark errorMessageShown.
            presenter.displayErrorMessage.collect {
                if (it != null) {
                    displayErrorMessage(it)
                    presenter.resetFlowValueStates()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.hideErrorMessage.collect {
                if (it) {
                    hideErrorMessage()
                    presenter.resetFlowValueStates()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.uiOnZeroAmount.collect {
                if (it) {
                    setUIOnZeroAmount()
                    presenter.resetFlowValueStates()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.uiOnValidAmount.collect {
                if (it) {
                    setUIOnValidAmount()
                    presenter.resetFlowValueStates()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.uiOnInvalidAmount.collect {
                if (it) {
                    setUIOnInvalidAmount()
                    presenter.resetFlowValueStates()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The data is only stored; navigation reads it later, so a map signal that arrives
            // before this value passes null.
            presenter.viaCashDataTransfer.collect { viaCashData ->
                if (viaCashData != null) {
                    viaCashTransferResponse = viaCashData
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The amount comes from the navigation args, not from the input, and needRefresh is
            // always true here.
            presenter.navigateToMap.collect { navigate ->
                if (navigate) {
                    val viaCashDataTransfer = ViaCashTransferData(
                        viaCashType = ViaCashTypes.WITHDRAWAL,
                        amount = args.amount.toString(),
                        viaCashTransferResponse = viaCashTransferResponse,
                        needRefresh = true
                    )
                    navigateToMap(viaCashDataTransfer)
                    presenter.resetFlowValueStates()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.logErrorEvent.collect { eventName ->
                if (eventName != null) {
                    // A blank event name falls back to the generic error text.
                    val errorName = if (eventName.isBlank()) {
                        getString(R.string.generic_error_popup_content_text)
                    } else {
                        eventName
                    }
                    // The failed withdrawal hands the screen back: the loader goes and the view
                    // takes input again.
                    withdrawalFailed = true
                    hideLoadingView()
                    requireView().isEnabled = true
                }
            }
        }
    }

    private fun setHelperText(helperText: String) {
        // The fee text becomes a helper with a styled link, and the link opens the terms page in
        // the web view. While an error shows, the helper text is disabled instead.
        if (!errorMessageShown) {
            binding.fragmentViaCashWithdrawalInput.helperText = HelperTextBuilder(helperText)
                .withLink(
                    link = getString(R.string.activity_topup_transfer_amount_input_helper_text_link),
                    spanClickListener = object : SpanClickListener {
                        override fun onSpanClicked() {
                            val intent = Intent(activity, BnextWebviewActivity::class.java)
                            intent.putExtra(
                                "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                                ResourcesData.bnextTermsAndConditionsUrl
                            )
                            startActivity(intent)
                        }
                    }
                )
                .addStyleSpan(getString(R.string.activity_topup_transfer_amount_input_helper_text_link))
                .build()
            try {
                binding.fragmentViaCashWithdrawalInput.getChildAt(INDICATOR_VIEW_CONTROLLER_INDEX).let {
                    it.setPadding(
                        INDICATOR_VIEW_CONTROLLER_NO_PADDING,
                        it.paddingTop,
                        INDICATOR_VIEW_CONTROLLER_NO_PADDING,
                        it.paddingBottom
                    )
                }
            } catch (e: Exception) {
            }
            // Tapping anywhere on the input layout also opens the terms page.
            binding.fragmentViaCashWithdrawalInput.setOnClickListener {
                val intent = Intent(requireContext(), BnextWebviewActivity::class.java)
                intent.putExtra(
                    "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                    ResourcesData.bnextTermsAndConditionsUrl
                )
                startActivity(intent)
            }
        } else {
            binding.fragmentViaCashWithdrawalInput.isHelperTextEnabled = false
        }
    }

    private fun setSuffixText(amount: Double) {
        // The suffix shows the amount formatted as EUR inside the header label string.
        binding.fragmentViaCashWithdrawalInput.suffixText = getString(
            R.string.activity_topup_transfer_header_amount_label,
            CurrencyFormatter.format(amount, "EUR")
        )
    }

    private fun setToolbar() {
        // The close icon leaves for the map without data, just as back does.
        binding.toolbar.apply {
            showCloseIcon()
            setNavigationOnClickListener { navigateToMap(null) }
        }
    }

    /**
     * Invalid and zero amounts both set the error flag and so disable the button.
     */
    private fun setUIOnInvalidAmount() {
        amountError = true
        checkInputs()
    }

    /**
     * The only path here that clears amountError and enables the button.
     */
    private fun setUIOnValidAmount() {
        amountError = false
        checkInputs()
    }

    private fun setUIOnZeroAmount() {
        amountError = true
        checkInputs()
    }

    /**
     * Configures the input and attaches the watcher before requesting resources, limits and the
     * current user's balance. The results come back through the flows collected in setCollectors.
     */
    private fun setupAmountInput() {
        binding.fragmentViaCashWithdrawalInput.setInputTypeCurrency(FormConstants.inputCurrency)
        binding.fragmentViaCashWithdrawalInput.hint = getString(R.string.fragment_via_cash_withdrawal_input_hint)
        binding.fragmentViaCashWithdrawalInput.endIconMode = TextInputLayout.END_ICON_NONE
        binding.fragmentViaCashWithdrawalInput.setHelperTextTextAppearance(R.style.BnextUiToolkitText_Detail_S)
        setAmountInputTextChangedListener()

        presenter.getResources()
        presenter.getUserLimits()

        presenter.retrieveBalance(UserData.INSTANCE.idApi)
    }

    private fun setupHelperTextWithFee(fee: ViaCashResourcesResponse.Withdrawal.Fee) {
        // With a zero percentage, only the minimum fee is shown, formatted for Locale.FRANCE.
        // Otherwise both numbers use pattern 0.## with dots turned into commas: on a dot-separator
        // locale, 1.5 and 2.0 become "1,5" and "2".
        val helperText = if (fee.percentage == 0.0) {
            getString(
                R.string.prompt_via_cash_fee,
                CurrencyFormatter.format(fee.minimumAmount.amount, Locale.FRANCE)
            )
        } else {
            getString(
                R.string.prompt_via_cash_fee_with_percent,
                DecimalFormat("0.##").format(fee.percentage).replace(".", ","),
                DecimalFormat("0.##").format(fee.minimumAmount.amount).replace(".", ",")
            )
        }
        helperMessage = helperText
        setHelperText(helperText)
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener {
            navigateToValidateLogin()
        }
    }

    override fun onBackPressed() {
        // System back also leaves for the map with no transfer data.
        navigateToMap(null)
    }

    override fun hideLoadingView() {
        // After a successful login the loading view is left in place while the withdrawal
        // started in onViewCreated is still running, until it fails.
        if (!args.loginSuccess || withdrawalFailed) {
            super.hideLoadingView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on the base class's back callback from creation, so back presses reach
        // onBackPressed.
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is not used; the inflated binding root is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentViaCashWithdrawalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        workRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun onResume() {
        super.onResume()
        // Revalidates whatever amount is in the input on each resume, so the button state matches
        // on return.
        presenter.processNewBalance(introducedAmount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires a login-success arrival, no restored state and no earlier start on this
        // instance. The view stays without interaction until a logErrorEvent enables it again.
        if (args.loginSuccess && savedInstanceState == null && !withdrawalStarted) {
            withdrawalStarted = true
            ViewUtils.disableInteraction(view)
            presenter.doWithdrawal(args.amount)
        }

        // The rest of the setup runs after the withdrawal has been started.
        setToolbar()
        setupAmountInput()
        setupListeners()
        setCollectors()
    }
}
