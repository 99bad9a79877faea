/*
 * An activity that asks the user to confirm a refund-receipt request, with the emitter and amount
 * from the intent filled into its text. The confirm button passes the operation uuid to the view
 * model. When the requested flow turns true, the activity sets RESULT_OK and finishes. Cancel
 * finishes without setting a result, which leaves the default RESULT_CANCELED.
 */
package com.dravono.bnext.transactiondetail.refundreceipt

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity
import com.dravono.bnext.transactiondetail.refundreceipt.presenter.RefundReceiptConfirmActivityViewModel

/**
 * Confirms asking for the receipt of a refund shown in a transaction's detail; once the server
 * took the request the screen closes with RESULT_OK.
 */
class RefundReceiptConfirmActivity : GraphViewModelActivity<RefundReceiptConfirmActivityViewModel>() {

    override val presenter: RefundReceiptConfirmActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_receipt_confirm)
        // Missing extras show as empty text instead of failing. The format string takes the
        // emitter first and the amount second.
        findViewById<TextView>(R.id.activity_refund_receipt_confirm_text).text = getString(
            R.string.activity_refund_receipt_confirm_text,
            intent.getStringExtra(EXTRA_EMITTER) ?: "",
            intent.getStringExtra(EXTRA_AMOUNT) ?: ""
        )
        findViewById<TextView>(R.id.activity_refund_receipt_confirm_button).setOnClickListener {
            // A missing uuid is sent as an empty string, and the request is still made.
            presenter.requestReceipt(intent.getStringExtra(EXTRA_OPERATION_UUID) ?: "")
        }
        findViewById<TextView>(R.id.activity_refund_receipt_cancel_button).setOnClickListener { finish() }
        // launchWhenStarted suspends collection while the screen is stopped, so setResult and
        // finish run only once it is started again.
        lifecycleScope.launchWhenStarted {
            presenter.requested.collect { requested ->
                if (requested) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    companion object {
        const val EXTRA_OPERATION_UUID = "OPERATION_UUID_EXTRA"
        const val EXTRA_AMOUNT = "AMOUNT_EXTRA"
        const val EXTRA_EMITTER = "EMITTER_EXTRA"
    }
}
