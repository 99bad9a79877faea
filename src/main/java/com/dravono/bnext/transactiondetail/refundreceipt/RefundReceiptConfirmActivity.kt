package com.dravono.bnext.transactiondetail.refundreceipt

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.di.Injectors
import com.dravono.bnext.di.SingletonC
import com.dravono.bnext.transactiondetail.refundreceipt.presenter.RefundReceiptConfirmActivityViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Confirms asking for the receipt of a refund shown in a transaction's detail; once the server
 * took the request the screen closes with RESULT_OK.
 */
class RefundReceiptConfirmActivity : BaseViewModelActivity<RefundReceiptConfirmActivityViewModel>(), GeneratedComponentManager<Any> {

    override val presenter: RefundReceiptConfirmActivityViewModel by viewModels()

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // As the Hilt bases do: the base members are injected once a context is available.
        addOnContextAvailableListener { context: Context ->
            Injectors.inject(this, (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonC)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_receipt_confirm)
        findViewById<TextView>(R.id.activity_refund_receipt_confirm_text).text = getString(
            R.string.activity_refund_receipt_confirm_text,
            intent.getStringExtra(EXTRA_EMITTER) ?: "",
            intent.getStringExtra(EXTRA_AMOUNT) ?: ""
        )
        findViewById<TextView>(R.id.activity_refund_receipt_confirm_button).setOnClickListener {
            presenter.requestReceipt(intent.getStringExtra(EXTRA_OPERATION_UUID) ?: "")
        }
        findViewById<TextView>(R.id.activity_refund_receipt_cancel_button).setOnClickListener { finish() }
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
