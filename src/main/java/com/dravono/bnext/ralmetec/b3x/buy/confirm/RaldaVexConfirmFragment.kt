/*
 * Shows the chosen amount, the rate and the B3X it buys, read from the arguments the amount step
 * put in, and asks the view model to purchase. Each outcome flow opens an overlay on the child
 * fragment manager. The rate-changed overlay answers through a fragment result on that same
 * manager, which replaces the rate, redraws the details and retries the purchase.
 */
package com.dravono.bnext.ralmetec.b3x.buy.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.navigation.CurrencyFormatter
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.B3xRate
import com.dravono.bnext.ralmetec.b3x.buy.confirm.presenter.RaldaVexConfirmFragmentViewModel
import ixletra.HiltRaldaVexConfirmFragment

/**
 * Last step of a B3X purchase: the amount, the rate and the B3X it buys; buying shows the
 * success overlay, the error overlay, or the rate-changed overlay when the rate moved meanwhile.
 */
class RaldaVexConfirmFragment : HiltRaldaVexConfirmFragment<RaldaVexConfirmFragmentViewModel>() {

    private val viewModel: RaldaVexConfirmFragmentViewModel by viewModels()

    override val presenter: RaldaVexConfirmFragmentViewModel
        get() = viewModel

    /**
     * Filled from the arguments in onViewCreated; a missing amount reads as 0.0.
     */
    private var amount = 0.0

    /**
     * Set from the arguments, then replaced each time the user accepts a new rate; the buy button
     * reads it at click time, so it sends the latest one.
     */
    private lateinit var rate: B3xRate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ralda_vex_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        amount = args.getDouble(AMOUNT_ARG)
        // The rate is read as a Parcelable; a missing one falls back to a default-constructed
        // rate.
        rate = BundleCompat.getParcelable(args, RATE_ARG, B3xRate::class.java) ?: B3xRate()
        showDetails(view)
        view.findViewById<View>(R.id.fragment_ralda_vex_confirm_button).setOnClickListener {
            // The view model reads the rate again before buying, so this can end in the
            // rate-changed overlay instead of a purchase.
            presenter.purchase(amount, rate)
        }
        // The user accepted the new rate: the details show it and the purchase goes on with it.
        childFragmentManager.setFragmentResultListener(RaldaVexRateChangedFragment.RESULT_KEY, viewLifecycleOwner) { _, result ->
            rate = BundleCompat.getParcelable(result, RATE_ARG, B3xRate::class.java) ?: rate
            showDetails(view)
            // If the rate moved again in the meantime, the view model reports it and another
            // overlay opens.
            presenter.purchase(amount, rate)
        }
        setCollectors()
    }

    /**
     * Looks the views up on each call, so it can run again after a rate change. Example: 50 EUR at
     * 2.5 shows 20 B3X.
     */
    private fun showDetails(view: View) {
        view.findViewById<TextView>(R.id.fragment_ralda_vex_confirm_amount).text =
            getString(R.string.fragment_ralda_vex_confirm_amount_text, CurrencyFormatter.format(amount, "EUR"))
        view.findViewById<TextView>(R.id.fragment_ralda_vex_confirm_rate).text =
            getString(R.string.fragment_ralda_vex_amount_rate_text, CurrencyFormatter.format(rate.rate.amount, rate.rate.currency))
        view.findViewById<TextView>(R.id.fragment_ralda_vex_confirm_b3x).text =
            getString(R.string.fragment_ralda_vex_amount_b3x_text, CurrencyFormatter.formatAmount(b3xFor(amount, rate)))
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.rateChanged.collect { newRate ->
                if (newRate != null) {
                    // Clearing the flows first keeps the same rate, or the same error below, from
                    // opening the overlay again when a new collector receives the current value.
                    presenter.resetFlowValueStates()
                    RaldaVexRateChangedFragment.newInstance(amount, newRate).show(childFragmentManager, RaldaVexRateChangedFragment::class.simpleName)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.purchaseSuccess.collect { success ->
                if (success) {
                    // Closing this overlay sets RESULT_OK and finishes the activity.
                    RaldaVexPurchaseSuccessFragment.newInstance(amount).show(childFragmentManager, RaldaVexPurchaseSuccessFragment::class.simpleName)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.purchaseError.collect { message ->
                if (message != null) {
                    presenter.resetFlowValueStates()
                    RaldaVexPurchaseErrorFragment.newInstance(message).show(childFragmentManager, RaldaVexPurchaseErrorFragment::class.simpleName)
                }
            }
        }
    }

    companion object {
        /**
         * These keys are shared with the amount step, the success overlay and the rate-changed
         * overlay. RATE_ARG is also the key of the rate-changed result bundle. In b3xFor, a rate
         * of zero or below yields 0 instead of dividing by it; for example, 100 EUR at 4 gives 25
         * B3X.
         */
        const val AMOUNT_ARG = "RaldaVexConfirmFragment.AMOUNT"
        const val RATE_ARG = "RaldaVexConfirmFragment.RATE"

        /** The B3X an amount in EUR buys at a rate (EUR for one B3X). */
        fun b3xFor(amount: Double, rate: B3xRate): Double =
            if (rate.rate.amount > 0.0) amount / rate.rate.amount else 0.0
    }
}
