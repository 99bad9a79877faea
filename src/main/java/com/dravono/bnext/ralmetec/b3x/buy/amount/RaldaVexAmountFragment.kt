/*
 * Reads an amount in EUR, forwards each edit to the view model, and renders the view model's rate,
 * B3X amount, balance error and continue state. Each StateFlow is collected in its own coroutine
 * bound to the view lifecycle, so the lateinit views assigned in onViewCreated are touched only
 * while the view exists. Continuing passes the parsed amount and the loaded rate to the
 * confirmation step in a bundle.
 */
package com.dravono.bnext.ralmetec.b3x.buy.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.navigation.CurrencyFormatter
import app.raldavex.hilt.RaldaVexAmountBaseFragment
import app.raldavex.hilt.RaldaVexDirections
import com.dravono.bnext.R
import com.dravono.bnext.ralmetec.b3x.buy.amount.presenter.RaldaVexAmountFragmentViewModel
import com.dravono.bnext.ralmetec.b3x.buy.confirm.RaldaVexConfirmFragment
import com.dravono.bnext.ui_toolkit.actions.BnextButton

/** First step of a B3X purchase: the amount in EUR, the B3X it buys at the current rate. */
class RaldaVexAmountFragment : RaldaVexAmountBaseFragment<RaldaVexAmountFragmentViewModel>() {

    /**
     * Scoped to this fragment, so its loaded rate, balance and last amount outlive a re-creation
     * of the view.
     */
    override val presenter: RaldaVexAmountFragmentViewModel by viewModels()

    /**
     * Assigned in onViewCreated before setCollectors runs; the collectors write to these views, so
     * that order must hold.
     */
    private lateinit var rateText: TextView
    private lateinit var amountInput: EditText
    private lateinit var errorText: TextView
    private lateinit var b3xText: TextView
    private lateinit var nextButton: BnextButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ralda_vex_amount, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rateText = view.findViewById(R.id.fragment_ralda_vex_amount_rate)
        amountInput = view.findViewById(R.id.fragment_ralda_vex_amount_input)
        errorText = view.findViewById(R.id.fragment_ralda_vex_amount_error)
        b3xText = view.findViewById(R.id.fragment_ralda_vex_amount_b3x)
        nextButton = view.findViewById(R.id.fragment_ralda_vex_amount_button)

        // Both "12,5" and "12.5" are read as 12.5.
        amountInput.doAfterTextChanged { text ->
            presenter.onAmountChanged(text?.toString()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0)
        }
        // Text that fails to parse, such as an empty field, reaches onAmountChanged as 0.0 through
        // the listener above, which disables continuing. openConfirm parses the field again itself
        // rather than reading the amount kept in the view model.
        nextButton.setOnClickListener { openConfirm() }
        setCollectors()
        // Loads only on first creation; after a re-creation the retained view model still holds
        // its data, and each StateFlow hands its current value to the new collectors.
        if (savedInstanceState == null) presenter.loadData()
    }

    private fun setCollectors() {
        // Collecting a StateFlow never returns, so each flow needs its own coroutine.
        // launchWhenStarted suspends collection while the view is below STARTED, and the view
        // lifecycle scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.rate.collect { rate ->
                rateText.text = rate?.let {
                    getString(R.string.fragment_ralda_vex_amount_rate_text, CurrencyFormatter.format(it.rate.amount, it.rate.currency))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Example: 50 EUR at a rate of 2.5 arrives here as 20.0.
            presenter.b3xAmount.collect { b3x ->
                b3xText.text = getString(R.string.fragment_ralda_vex_amount_b3x_text, CurrencyFormatter.formatAmount(b3x))
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.notEnoughBalance.collect { notEnough ->
                errorText.visibility = if (notEnough) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.continueEnabled.collect { enabled -> nextButton.isEnabled = enabled }
        }
    }

    /** The confirmation gets the amount and the rate it was worked out with. */
    private fun openConfirm() {
        // Either missing value makes the click do nothing: no rate loaded yet, or text that
        // doesn't parse.
        val rate = presenter.rate.value ?: return
        val amount = amountInput.text.toString().replace(',', '.').toDoubleOrNull() ?: return
        // Navigates by the action's id with a hand-built bundle, and the confirmation reads these
        // same keys: the amount with getDouble and the rate as a Parcelable. For the input "12,5"
        // the amount sent is 12.5.
        findNavController().navigate(
            RaldaVexDirections.raldaVexConfirmAction().actionId,
            bundleOf(RaldaVexConfirmFragment.AMOUNT_ARG to amount, RaldaVexConfirmFragment.RATE_ARG to rate)
        )
    }
}
