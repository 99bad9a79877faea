/*
 * Builds the rate-changed overlay from the amount and the new rate in its arguments, and shows
 * that rate with the B3X the amount buys at it. The primary button sends the rate back as a
 * fragment result on its parent fragment manager. The confirmation fragment listens for that
 * result on its child manager. The secondary button sends nothing.
 */
package com.dravono.bnext.ralmetec.b3x.buy.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.navigation.CurrencyFormatter
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.B3xRate
import ixletra.HiltRaldaVexRateChangedOverlay

/**
 * Shown when the B3X rate moved before the purchase: the new rate and the B3X the amount now buys.
 * Continuing answers under RESULT_KEY with the new rate; cancelling only closes it.
 */
class RaldaVexRateChangedFragment : HiltRaldaVexRateChangedOverlay() {

    /**
     * Read from the arguments on each access; a missing rate falls back to a default-constructed
     * one.
     */
    private val rate: B3xRate
        get() = BundleCompat.getParcelable(requireArguments(), RaldaVexConfirmFragment.RATE_ARG, B3xRate::class.java) ?: B3xRate()

    override fun getTitle(): String = getString(R.string.fragment_ralda_vex_rate_changed_title)

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View =
        TextView(inflater.context).apply {
            // Example: 100 EUR at a new rate of 4 shows 25 B3X.
            val amount = requireArguments().getDouble(RaldaVexConfirmFragment.AMOUNT_ARG)
            text = getString(
                R.string.fragment_ralda_vex_rate_changed_body,
                CurrencyFormatter.format(rate.rate.amount, rate.rate.currency),
                CurrencyFormatter.formatAmount(RaldaVexConfirmFragment.b3xFor(amount, rate))
            )
        }

    override fun getPrimaryButtonText(): String = getString(R.string.fragment_ralda_vex_rate_changed_button_caption)

    override fun getPrimaryButtonListener(): View.OnClickListener = View.OnClickListener {
        // The result is set before dismissing; once the confirmation's listener receives it, the
        // confirmation buys again at this rate.
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(RaldaVexConfirmFragment.RATE_ARG to rate))
        dismiss()
    }

    override fun getSecondaryBottomButtonText(): String = getString(R.string.button_caption_cancel)

    /**
     * Cancelling sends no result, so nothing is bought and the confirmation keeps the old rate;
     * pressing buy again checks the rate once more.
     */
    override fun getSecondaryBottomButtonListener(): View.OnClickListener = View.OnClickListener { dismiss() }

    companion object {
        /**
         * The result bundle reuses RATE_ARG as its key, the key the confirmation reads it with.
         */
        const val RESULT_KEY = "RaldaVexRateChangedFragment.RESULT"

        fun newInstance(amount: Double, rate: B3xRate) = RaldaVexRateChangedFragment().apply {
            arguments = bundleOf(RaldaVexConfirmFragment.AMOUNT_ARG to amount, RaldaVexConfirmFragment.RATE_ARG to rate)
        }
    }
}
