/*
 * Collects the amount for an external transfer, checks it on every edit, and passes the result on
 * to the confirmation step. Balance, limits, fee data and the title come from an activity-scoped
 * shared view model, and the fragment-scoped presenter does the validation. The presenter reports
 * back through three flows that drive the fee helper text, the error text and the enabled state of
 * the Next button. On submit, the amount and optional concept are written to the shared view
 * model, the presenter states are reset, and navigation moves on. The shared view model must
 * already hold balance, limits and fee data, because setup reads them at once.
 */
package com.dravono.bnext.externaltransfer.amount

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import app.databinding.ExternalTransferAmountBinding
import app.currency.BaseFormatter
import app.navigation.CurrencyFormatter
import navigation.HelperTextBuilder
import app.navigation.SpanClickListener
import app.navigation.directions.ExternalTransferAmountBaseFragment
import app.navigation.directions.ExternalTransferAmountDirections
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.externaltransfer.ExternalTransferSharedViewModel

/**
 * Screen of the external transfer flow; the generic argument ties the base fragment to this
 * presenter type.
 */
class ExternalTransferAmountFragment :
    ExternalTransferAmountBaseFragment<ExternalTransferAmountFragmentViewModel>() {
    /**
     * Scoped to this fragment, so validation state lives only as long as this screen.
     */
    override val presenter: ExternalTransferAmountFragmentViewModel by viewModels()

    /**
     * Assigned in onCreateView; every other method reads it, so nothing may touch it before the
     * view is inflated.
     */
    private var binding: ExternalTransferAmountBinding by viewBinding()

    /**
     * Scoped to the activity, so every fragment of the flow hosted there sees the same instance
     * and the data it carries between steps.
     */
    private val sharedViewModel: ExternalTransferSharedViewModel by viewModels({ requireActivity() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ExternalTransferAmountBinding.inflate(inflater, container, false).run {
            binding = this
            binding.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setView runs first so the button starts disabled; the collectors then override that
        // state once they start.
        setView()
        setCollectors()
    }

    /**
     * Set up view components.
     */
    private fun setView() {
        setToolbar()
        setupAmountInput()
        setupDockedButton()
    }

    /**
     * Set up toolbar
     */
    private fun setToolbar() {
        binding.toolbar.apply {
            showNavigationIcon()
            // Back navigation pops to the previous destination of the navigation graph.
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            title = sharedViewModel.getTitle()
        }
    }

    /**
     * Set up amount input.
     */
    private fun setupAmountInput() {
        binding.emailInput.apply {
            endIconMode = TextInputLayout.END_ICON_NONE
            setHelperTextTextAppearance(R.style.BnextUiToolkitText_Detail_S)

            // Passes the fee application setting to the presenter, whose feeApplied flow then
            // decides whether the fee helper text is shown.
            presenter.setFeeApplied(sharedViewModel.getFeeData().feeApplication)

            // Currency input type lets currencyNumber return the parsed value of the formatted
            // text, which validation and submit both use.
            setInputTypeCurrency(BaseFormatter.defaultFormatter())

            // The suffix shows the balance of the first account only; first() throws if the
            // account balance list is empty.
            suffixText = getString(
                R.string.fragment_crypto_transfer_send_money_send_input_suffix,
                CurrencyFormatter.format(
                    sharedViewModel.getBalanceData().accountBalanceList.first().balance.amount,
                    sharedViewModel.getBalanceData().accountBalanceList.first().balance.currency
                )
            )

            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs after every edit, including when the field is cleared; results come back
                // through the presenter's flows, not a return value.
                override fun afterTextChanged(s: Editable?) {
                    presenter.validateAmount(
                        currencyNumber,
                        sharedViewModel.getBalanceData().accountBalanceList.first().balance.amount,
                        sharedViewModel.getLimits(),
                        sharedViewModel.getFeeData()
                    )
                }
            })
        }
    }

    /**
     * Set up docked button.
     */
    private fun setupDockedButton() {
        binding.button.apply {
            // Disabled until amountValid emits true, so an unvalidated amount cannot be submitted.
            setPrimaryButtonEnabled(false)
            setPrimaryButtonText(getString(R.string.button_caption_next))
            setPrimaryButtonListener { submitTransfer() }
        }
    }

    /**
     * Set up collectors to listen changes in view model.
     */
    private fun setCollectors() {
        // Each flow needs its own coroutine because collect suspends until the scope ends;
        // collection starts only once the view lifecycle reaches STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Despite its name, this value decides whether the fee helper text is shown.
            presenter.feeApplied.collect { showError ->
                showHelperText(showError)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.amountError.collect { value ->
                showErrorState(value)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.amountValid.collect { enabled ->
                binding.button.setPrimaryButtonEnabled(enabled)
            }
        }
    }

    /**
     * Show or hide helper text.
     *
     * @param showError Whether the fee helper text should be shown.
     */
   private fun showHelperText(showError: Boolean) {
        binding.emailInput.apply {
            if (showError) {
                // The helper text embeds the formatted fee amount; the two spans then mark the
                // link text as clickable and styled.
                val helperTextBuilder = HelperTextBuilder(
                    getString(
                        R.string.fragment_external_transfer_amount_amount_helper_text,
                        CurrencyFormatter.format(
                            sharedViewModel.getFeeData().feeAmount.amount,
                            sharedViewModel.getFeeData().feeAmount.currency
                        )
                    ))
                helperTextBuilder.addClickableSpan(getString(R.string.fragment_external_transfer_amount_amount_helper_text_link), TermsLinkClickListener())
                helperTextBuilder.addStyleSpan(getString(R.string.activity_topup_transfer_amount_input_helper_text_link))
                helperText = helperTextBuilder.build()

                // A click anywhere on the input layout opens the terms, not only a click on the
                // link span.
                setOnClickListener {
                    openTermsLink(it)
                }
            } else {
                // Hides the helper text and removes the terms click handler, so a plain tap no
                // longer opens the web view.
                isHelperTextEnabled = false
                setOnClickListener(null)
            }
        }
    }

    /**
     * This function is called to show different error states in the view.
     *
     * @param error Current amount validation error.
     */
    private fun showErrorState(error: ExternalTransferAmountFragmentViewModel.AmountError) {
        // NONE removes the error message entirely instead of setting an empty string.
        if (error == ExternalTransferAmountFragmentViewModel.AmountError.NONE) {
            binding.emailInput.isErrorEnabled = false
        } else {
            // Each error shows its limit formatted with its own currency, e.g. MIN_AMOUNT with a
            // minimum of 10 in EUR puts the formatted 10 EUR into the min-amount message; any
            // other value yields an empty error text.
            binding.emailInput.error = when (error) {
                ExternalTransferAmountFragmentViewModel.AmountError.BALANCE -> {
                    getString(
                        R.string.fragment_external_transfer_amount_amount_balance_error_text
                    )
                }

                ExternalTransferAmountFragmentViewModel.AmountError.MIN_AMOUNT -> {
                    getString(
                        R.string.fragment_external_transfer_amount_amount_min_amount_error_text,
                        CurrencyFormatter.format(
                            sharedViewModel.getLimits().minAmount.amount,
                            sharedViewModel.getLimits().minAmount.currency
                        )
                    )
                }

                ExternalTransferAmountFragmentViewModel.AmountError.MAX_AMOUNT -> {
                    getString(
                        R.string.fragment_external_transfer_amount_amount_max_amount_error_text,
                        CurrencyFormatter.format(
                            sharedViewModel.getLimits().maxAmount.amount,
                            sharedViewModel.getLimits().maxAmount.currency
                        )
                    )
                }

                ExternalTransferAmountFragmentViewModel.AmountError.DAILY_LIMIT -> {
                    getString(
                        R.string.fragment_external_transfer_amount_amount_daily_ammount_error_text,
                        CurrencyFormatter.format(
                            sharedViewModel.getLimits().dailyLimit.amount,
                            sharedViewModel.getLimits().dailyLimit.currency
                        )
                    )
                }

                ExternalTransferAmountFragmentViewModel.AmountError.MONTHLY_LIMIT -> {
                    getString(
                        R.string.fragment_external_transfer_amount_amount_monthly_amount_error_text,
                        CurrencyFormatter.format(
                            sharedViewModel.getLimits().monthlyLimit.amount,
                            sharedViewModel.getLimits().monthlyLimit.currency
                        )
                    )
                }

                else -> ""
            }
        }
    }

    /**
     * Open [BnextWebviewActivity] with the terms and conditions.
     *
     * @param view View.
     */
    private fun openTermsLink(view: View) {
        // The terms URL is passed to the web view activity as a string extra under this key.
        val url = ResourcesData.bnextTermsAndConditionsUrl
        val intent = Intent(activity, BnextWebviewActivity::class.java)
        intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", url)
        startActivity(intent)
    }

    class TermsLinkClickListener : SpanClickListener {
        override fun onSpanClicked() {}

    }

    /**
     * Store the entered amount and text, then navigate to the next step.
     */
    private fun submitTransfer() {
        // Stores the parsed input as a Double with the currency set to "EUR", whatever the
        // account's balance currency is.
        sharedViewModel.setAmount(PublicApiAmountData(binding.emailInput.currencyNumber.toDouble(), "EUR"))
        // A null or blank concept from the second input is stored as null, not as an empty string.
        sharedViewModel.setConcept(binding.amountInput.text.takeIf { it.isNullOrBlank() == false })
        // Clears the presenter's flow states before leaving this screen.
        presenter.resetFlowValueStates()

        findNavController().navigate(
            ExternalTransferAmountDirections.createTransferConfirmAction()
        )
    }
}
