/*
 * Builds the success overlay from the amount in its arguments, stored under the same key the
 * confirmation step uses, and ties the end of the purchase to the dialog's dismissal.
 */
package com.dravono.bnext.ralmetec.b3x.buy.confirm

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.navigation.CurrencyFormatter
import com.dravono.bnext.R
import ixletra.HiltRaldaVexPurchaseSuccessOverlay

/** Shown once B3X was bought; closing it ends the purchase with RESULT_OK. */
class RaldaVexPurchaseSuccessFragment : HiltRaldaVexPurchaseSuccessOverlay() {

    override fun getTitle(): String = getString(R.string.fragment_ralda_vex_purchase_success_title)

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View =
        TextView(inflater.context).apply {
            text = getString(
                R.string.fragment_ralda_vex_purchase_success_body,
                CurrencyFormatter.format(requireArguments().getDouble(RaldaVexConfirmFragment.AMOUNT_ARG), "EUR")
            )
        }

    override fun getPrimaryButtonText(): String = getString(R.string.button_caption_accept)

    override fun getPrimaryButtonListener(): View.OnClickListener = View.OnClickListener { dismiss() }

    /**
     * Runs on any dismissal of the dialog, not only through the accept button, so every way of
     * closing it ends the activity with RESULT_OK; activity is null once the fragment is detached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    companion object {
        /**
         * The amount is kept in the arguments, so the body can be rebuilt when the overlay is
         * re-created.
         */
        fun newInstance(amount: Double) = RaldaVexPurchaseSuccessFragment().apply {
            arguments = bundleOf(RaldaVexConfirmFragment.AMOUNT_ARG to amount)
        }
    }
}
