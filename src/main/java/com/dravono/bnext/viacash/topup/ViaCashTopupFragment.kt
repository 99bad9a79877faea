/*
 * Runs the ViaCash top-up amount screen, reading a currency amount from an input and passing each
 * edit to the presenter after a 300 ms debounce. The presenter's flows then drive the action
 * button's enabled state, the error text, the suffix label, the fee helper text and the promo
 * banner. The action button sends the amount to the login screen. When the screen opens with
 * loginSuccess set, the view is hidden and the top-up is requested once, and a later navigateToMap
 * emission carries the stored transfer response to the map screen. One-shot boolean and error
 * flows are followed by resetFlowValueStates after each is handled.
 */
package com.dravono.bnext.viacash.topup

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
import app.databinding.ViaCashTopupBinding
import app.navigation.DimensionUtils
import utils.invisible
import utils.show
import app.navigation.CurrencyFormatter
import navigation.HelperTextBuilder
import app.navigation.SpanClickListener
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.viacash.common.entities.ViaCashResourcesResponse
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import com.dravono.bnext.viacash.entities.ViaCashTypes
import com.dravono.bnext.viacash.topup.presenter.ViaCashTopupFragmentViewModel
import com.dravono.bnext.viacash.withdrawal.entities.ViaCashTransferResponse
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * Hilt supplies the presenter through viewModels(), scoped to this fragment.
 */
@AndroidEntryPoint
class ViaCashTopupFragment : Hilt_ViaCashTopupFragment<ViaCashTopupFragmentViewModel>() {

    override val presenter: ViaCashTopupFragmentViewModel by viewModels()
    private val args by navArgs<ViaCashTopupFragmentArgs>()

    private lateinit var binding: ViaCashTopupBinding

    /**
     * Set to true after a zero or invalid amount; checkInputs disables the action button while it
     * is set.
     */
    private var amountError = false
    /**
     * True while an error is on the input; setHelperText then turns helper text off instead of
     * replacing it, so the error stays visible.
     */
    private var errorMessageShown = false

    /**
     * The pending debounced callback, kept so that a later edit or onPause can cancel it.
     */
    var workRunnable: Runnable? = null
    var handler = Handler(Looper.getMainLooper())
    private var viaCashTransferResponse: ViaCashTransferResponse? = null
    /**
     * The field outlives view recreation from the back stack, where savedInstanceState is null, so
     * together with that check it keeps doTopup to one request per fragment instance.
     */
    private var topupRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from creation so that back presses go through this screen's handling.
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded and the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ViaCashTopupBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(viewTransfer: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewTransfer, savedInstanceState)

        // When arriving after a successful login the input stays invisible, and the top-up runs
        // straight away with the amount from the arguments.
        if (args.loginSuccess) {
            viewTransfer.invisible()
            if (savedInstanceState == null && !topupRequested) {
                topupRequested = true
                presenter.doTopup(args.amount)
            }
        }

        setToolbar()
        setupAmountInput()
        setupListeners()
        setCollectors()
    }

    override fun onPause() {
        super.onPause()

        // Drops a pending debounce so processNewBalance does not run while paused; onResume
        // reprocesses the current amount instead.
        workRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Recomputes the state for the amount on every resume, covering any debounced run that
        // onPause cancelled.
        presenter.processNewBalance(binding.amountInput.currencyNumber.toDouble())
    }

    /**
     * After login the base hide is skipped, so the base class's loading state stays while the
     * top-up request runs.
     */
    override fun hideLoadingView() {
        if (!args.loginSuccess) {
            super.hideLoadingView()
        }
    }

    /**
     * Back behaves like the toolbar close button: it goes to the map with no transfer data.
     */
    override fun onBackPressed() {
        navigateToMap(null)
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.introduceAmount.collect { value ->
                value?.let {
                    getIntroducedAmount()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            presenter.suffixText.collect { value ->
                value?.let {
                    setSuffixText(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            presenter.viaCashFeeTransfer.collect { value ->
                value?.let {
                    setupHelperTextWithFee(it)
                    setBanner(value)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            presenter.displayErrorMessage.collect { value ->
                value?.let {
                    displayErrorMessage(it)
                    // Each event handler in this method calls resetFlowValueStates after acting;
                    // the flows for amount, suffix, fee and transfer data do not.
                    presenter.resetFlowValueStates()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            presenter.hideErrorMessage.collect { value ->
                if (value) {
                    hideErrorMessage()
                    presenter.resetFlowValueStates()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            presenter.uiOnZeroAmount.collect { value ->
                if (value) {
                    setUIOnZeroAmount()
                    presenter.resetFlowValueStates()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            presenter.uiOnValidAmount.collect { value ->
                if (value) {
                    setUIOnValidAmount()
                    presenter.resetFlowValueStates()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            presenter.uiOnInvalidAmount.collect { value ->
                if (value) {
                    setUIOnInvalidAmount()
                    presenter.resetFlowValueStates()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Null emissions keep the previously stored response, which is read later when
            // navigating to the map.
            presenter.viaCashDataTransfer.collect { value ->
                value?.let {
                    viaCashTransferResponse = value
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            presenter.navigateToMap.collect { value ->
                if (value) {
                    // Carries the TOPUP type, args.amount as text, the stored response (null if
                    // none has arrived yet) and a true flag.
                    navigateToMap(
                        ViaCashTransferData(
                            ViaCashTypes.TOPUP,
                            args.amount.toString(),
                            viaCashTransferResponse,
                            true
                        )
                    )
                    presenter.resetFlowValueStates()
                }
            }
        }
    }

    private fun setupAmountInput() {
        binding.amountInput.hint = (getString(R.string.fragment_via_cash_topup_input_hint))
        binding.amountInput.setHelperTextTextAppearance(
            R.style.BnextUiToolkitText_Detail_S
        )

        setAmountInputTextChangedListener()

        // Starts the presenter loading resources, user limits and the balance for the current
        // user's idApi.
        presenter.getResources()
        presenter.getUserLimits()

        val id = UserData.INSTANCE.idApi
        presenter.retrieveBalance(id)
    }

    private fun setAmountInputTextChangedListener() {
        binding.amountInput.editText?.let { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // No required use.
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // No required use.
                }

                override fun afterTextChanged(s: Editable) {
                    // Debounce: only the last change within the delay processes the new balance.
                    workRunnable?.let { handler.removeCallbacks(it) }
                    // Reads the input when it fires, not when it is posted, so typing 1, 2 and 5
                    // within 300 ms of each other gives a single call with 125.
                    workRunnable = Runnable {
                        presenter.processNewBalance(binding.amountInput.currencyNumber.toDouble())
                    }

                    // Posted to the main-looper handler, so the runnable touches the binding on
                    // the UI thread.
                    handler.postDelayed(workRunnable!!, DELAY_TEXT_WATCHER)
                }
            })
        }
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener {
            navigateToValidateLogin()
        }
    }

    private fun setToolbar() {
        binding.toolbar.showCloseIcon()
        binding.toolbar.setNavigationOnClickListener {
            navigateToMap(null)
        }
    }

    /**
     * Enabled exactly when amountError is false; zero and invalid amounts both disable the button.
     */
    private fun checkInputs() {
        binding.actionButton.isEnabled = !amountError
    }

    /**
     * Builds the fee text with a styled, clickable link that opens the terms URL in a webview; a
     * click on the whole input opens the same URL.
     */
    private fun setHelperText(feeFormatted: String) {
        if (!errorMessageShown) {
            binding.amountInput.helperText = HelperTextBuilder(feeFormatted).addClickableSpan(
                getString(R.string.activity_topup_transfer_amount_input_helper_text_link),
                object : SpanClickListener {
                    override fun onSpanClicked() {
                        val webviewIntent = Intent(
                            activity,
                            BnextWebviewActivity::class.java
                        )
                        webviewIntent.putExtra(
                            "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                            ResourcesData.bnextTermsAndConditionsUrl
                        )
                        startActivity(webviewIntent)
                    }
                }
            ).addStyleSpan(
                getString(R.string.activity_topup_transfer_amount_input_helper_text_link)
            ).build()
            // The child at INDICATOR_VIEW_CONTROLLER_INDEX is treated as the indicator area, and
            // its horizontal padding is zeroed; any exception, such as a missing child giving
            // null, is swallowed so a layout difference cannot crash the screen.
            try {
                val indicatorArea = binding.amountInput.getChildAt(
                    INDICATOR_VIEW_CONTROLLER_INDEX
                )
                indicatorArea.setPadding(
                    INDICATOR_VIEW_CONTROLLER_NO_PADDING,
                    indicatorArea.paddingTop,
                    INDICATOR_VIEW_CONTROLLER_NO_PADDING,
                    indicatorArea.paddingBottom
                )
            } catch (e: Exception) {
                // No required use.
            }

            binding.amountInput.setOnClickListener {
                val webviewIntent = Intent(
                    requireContext(),
                    BnextWebviewActivity::class.java
                )
                webviewIntent.putExtra(
                    "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                    ResourcesData.bnextTermsAndConditionsUrl
                )
                startActivity(webviewIntent)
            }
        } else {
            binding.amountInput.isHelperTextEnabled = false
        }
    }

    private fun setupHelperTextWithFee(viaCashFeeTransfer: ViaCashResourcesResponse.Topup.Fee) {
        // A zero percentage shows only the minimum, formatted by CurrencyFormatter. Otherwise both
        // numbers get up to two decimals with a comma separator; in a dot-separator locale, 1.5
        // becomes "1,5", 2.0 becomes "2" and 3.25 becomes "3,25".
        val feeFormatted = if (viaCashFeeTransfer.percentage == 0.0) {
            getString(
                R.string.prompt_via_cash_fee,
                CurrencyFormatter.formatAmount(
                    viaCashFeeTransfer.minimumAmount.amount
                )
            )
        } else {
            getString(
                R.string.prompt_via_cash_fee_with_percent,
                DecimalFormat("0.##").format(viaCashFeeTransfer.percentage).replace(
                    ".",
                    ","
                ),
                DecimalFormat("0.##").format(viaCashFeeTransfer.minimumAmount.amount).replace(
                    ".",
                    ","
                )
            )
        }

        setHelperText(feeFormatted)
    }

    /**
     * Returns the current input amount; navigateToValidateLogin converts it to Float for the login
     * arguments.
     */
    private fun getIntroducedAmount(): Double {
        return binding.amountInput.currencyNumber.toDouble()
    }

    /**
     * Null data means the user leaves without a completed top-up; the navigateToMap flow passes
     * the filled transfer data instead.
     */
    private fun navigateToMap(viaCashTason: ViaCashTransferData?) {
        val direction =
            ViaCashTopupFragmentDirections.actionViaCashTopupFragmentToViaCashMapFragment(viaCashTason)
        findNavController().navigate(direction)
    }

    /**
     * Sends the TOPUP type and the entered amount to the login screen.
     */
    private fun navigateToValidateLogin() {
        val direction = ViaCashTopupFragmentDirections.actionViaCashTopupFragmentToViaCashLoginFragment(
            ViaCashTypes.TOPUP, getIntroducedAmount().toFloat())
        findNavController().navigate(direction)
    }

    /**
     * Wraps the amount, formatted in EUR, in the header label string.
     */
    private fun setSuffixText(introducedAmount: Double) {
        binding.amountInput.suffixText = getString(
            R.string.activity_topup_transfer_header_amount_label,
            CurrencyFormatter.format(introducedAmount, "EUR")
        )
    }

    /**
     * Zero and invalid amounts have the same effect here; each has its own flow and handler.
     */
    private fun setUIOnZeroAmount() {
        amountError = true
        checkInputs()
    }

    private fun setUIOnValidAmount() {
        amountError = false
        checkInputs()
    }

    private fun setUIOnInvalidAmount() {
        amountError = true
        checkInputs()
    }

    /**
     * The flag stops later fee updates from overwriting the error. The indicator area's horizontal
     * padding is zeroed as in setHelperText, with 0 dp converting to 0 px, and failures are
     * swallowed.
     */
    private fun displayErrorMessage(errorMessage: String) {
        binding.amountInput.error = errorMessage

        errorMessageShown = true

        try {
            val padding = DimensionUtils.intDpToPixels(0).toInt()

            val indicatorArea = binding.amountInput.getChildAt(
                INDICATOR_VIEW_CONTROLLER_INDEX
            )
            indicatorArea.setPadding(
                padding,
                indicatorArea.paddingTop,
                padding,
                indicatorArea.paddingBottom
            )
        } catch (e: Exception) {
            // No required use.
        }
    }

    /**
     * Clears the flag so that the next fee emission can set helper text again.
     */
    private fun hideErrorMessage() {
        binding.amountInput.isErrorEnabled = false

        errorMessageShown = false
    }

    /**
     * The banner is shown only for a disabled fee: it shows the alert with the promo title and the
     * fee's text, and empties the helper text. An enabled fee leaves the alert untouched.
     */
    private fun setBanner(viaCashFeeTransfer: ViaCashResourcesResponse.Topup.Fee) {
        if (!viaCashFeeTransfer.enabled) {
            binding.alert.show()
            binding.amountInput.helperText = ""

            binding.alert.setTitle(getString(R.string.prompt_via_cash_alert_promo))
            binding.alert.setText(viaCashFeeTransfer.text)
        }
    }

    /**
     * DELAY_TEXT_WATCHER is the debounce delay in milliseconds; the other two locate the input's
     * indicator child and set its horizontal padding.
     */
    companion object {
        const val DELAY_TEXT_WATCHER = 300L
        const val INDICATOR_VIEW_CONTROLLER_INDEX = 1
        const val INDICATOR_VIEW_CONTROLLER_NO_PADDING = 0
    }
}
