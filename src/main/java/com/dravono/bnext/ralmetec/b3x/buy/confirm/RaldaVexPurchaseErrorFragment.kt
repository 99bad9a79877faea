/*
 * Builds the failure overlay: a title, a plain TextView holding the message from the arguments,
 * and one button.
 */
package com.dravono.bnext.ralmetec.b3x.buy.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.dravono.bnext.R
import ixletra.HiltRaldaVexPurchaseErrorOverlay

/** Shown when the purchase failed, with the server's message; the user stays on the confirmation. */
class RaldaVexPurchaseErrorFragment : HiltRaldaVexPurchaseErrorOverlay() {

    override fun getTitle(): String = getString(R.string.fragment_ralda_vex_purchase_error_title)

    /**
     * A missing message leaves the text empty.
     */
    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View =
        TextView(inflater.context).apply { text = requireArguments().getString(MESSAGE_ARG) }

    override fun getPrimaryButtonText(): String = getString(R.string.button_caption_understood)

    /**
     * Dismissing is enough: the confirmation fragment already cleared purchaseError, so buying
     * again can report a new failure.
     */
    override fun getPrimaryButtonListener(): View.OnClickListener = View.OnClickListener { dismiss() }

    companion object {
        private const val MESSAGE_ARG = "RaldaVexPurchaseErrorFragment.MESSAGE"

        /**
         * The message travels in the arguments, so it is restored when the overlay is re-created.
         */
        fun newInstance(message: String) = RaldaVexPurchaseErrorFragment().apply {
            arguments = bundleOf(MESSAGE_ARG to message)
        }
    }
}
