package com.dravono.bnext.norsavio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity
import com.dravono.bnext.norsavio.error.NewRegisterNorsaVioErrorFragment
import com.dravono.bnext.norsavio.scan.NewRegisterNorsaVioFragment
import fragments.MobbScanErrorArgs

/**
 * The identity document scan started for a result by KYCUtils: the scan screen gets the extras
 * (document type, side, KYC type), a finished scan returns its id under BUNDLE_SCAN_ID_TAG, a
 * failed one shows the scan error screen, whose retry returns RESULT_CANCELED.
 */
class NewRegisterNorsaVioActivity : GraphViewModelActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_register_norsavio)
        disableToolbar()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_new_register_norsavio_container, NewRegisterNorsaVioFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    fun onScanFinished(scanId: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra("BUNDLE_SCAN_ID_TAG", scanId))
        finish()
    }

    fun showError(reason: String, scannedDocument: String = "") {
        if (isFinishing || supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_new_register_norsavio_container, NewRegisterNorsaVioErrorFragment().apply {
                arguments = MobbScanErrorArgs(reason, scannedDocument).toBundle()
            })
            .commit()
    }
}
