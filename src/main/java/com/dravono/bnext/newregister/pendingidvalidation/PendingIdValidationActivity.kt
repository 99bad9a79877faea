/*
 * Shows the status of one document and sets the single button to match. The first status comes
 * from DOCUMENT_STATUS_ARG and later ones from the presenter's status flow; both go through
 * showStatus, which rebinds the button each time. Asking for a repeat goes through the presenter,
 * and its auxRepeatedFlow answer restarts the register host with LAUNCH_KYC_ARG. A validated
 * document restarts the host with no extra, and both restarts clear the task.
 */
package com.dravono.bnext.newregister.pendingidvalidation

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.R
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import com.dravono.bnext.newregister.pendingidvalidation.presenter.PendingIdValidationActivityViewModel
import com.dravono.bnext.ui_toolkit.actions.BnextButton

/**
 * Status of the auxiliary document sent during the registration (DOCUMENT_TYPE_ARG): pending,
 * it can only be waited for; rejected, it is asked for again and the registration goes back to
 * the documents; validated, the registration goes on.
 */
class PendingIdValidationActivity : PendingIdValidationBaseActivity<PendingIdValidationActivityViewModel>() {

    override val presenter: PendingIdValidationActivityViewModel by viewModels()

    private lateinit var body: TextView
    private lateinit var button: BnextButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_new_register_step)
        disableToolbar()
        findViewById<ImageView>(R.id.fragment_new_register_step_image).setImageResource(R.drawable.ic_document)
        findViewById<TextView>(R.id.fragment_new_register_step_title).setText(R.string.fragment_new_register_review_aux_file_title)
        // Kept as fields because showStatus rewrites them on every status that arrives.
        body = findViewById(R.id.fragment_new_register_step_body)
        button = findViewById(R.id.fragment_new_register_step_button)
        // With no status extra, the screen starts as pending, which only offers closing.
        showStatus(intent.getStringExtra("DOCUMENT_STATUS_ARG") ?: "PENDING")
        lifecycleScope.launchWhenStarted {
            // A null value from the flow leaves the screen as the last status set it.
            presenter.documentStatusFlow.collect { status -> status?.let { showStatus(it.status) } }
        }
        lifecycleScope.launchWhenStarted {
            // Only an explicit true restarts; null and false are ignored.
            presenter.auxRepeatedFlow.collect { repeated ->
                if (repeated == true) continueRegister(true)
            }
        }
        // Only the auxiliary-document steps ask for its status (SHOW_AUX_STATUS_ARG); the login's router opens this
        // screen for a validation still pending, with no document.
        if (intent.getBooleanExtra("SHOW_AUX_STATUS_ARG", false)) presenter.getAuxDocumentStatus(intent.getStringExtra("DOCUMENT_TYPE_ARG").orEmpty())
    }

    /**
     * The raw status string is shown as the body text. Any value other than REJECTED or VALIDATED,
     * PENDING included, gets the close button.
     */
    private fun showStatus(status: String) {
        body.text = status
        when (status) {
            "REJECTED" -> {
                button.setText(getString(R.string.fragment_new_register_norsavio_error_repeat_button_caption))
                // Asking for a repeat does not leave the screen by itself; the restart waits for
                // auxRepeatedFlow to turn true.
                button.setOnClickListener { presenter.repeatAuxDoc() }
            }
            "VALIDATED" -> {
                button.setText(getString(R.string.button_caption_next))
                button.setOnClickListener { continueRegister(false) }
            }
            else -> {
                button.setText(getString(R.string.button_caption_close))
                button.setOnClickListener { finish() }
            }
        }
    }

    /**
     * With repeatDocuments, the host gets LAUNCH_KYC_ARG set to true; otherwise it is opened with
     * no extra.
     */
    private fun continueRegister(repeatDocuments: Boolean) {
        val next = Intent(this, NewRegisterNavHostActivity::class.java)
        if (repeatDocuments) next.putExtra("LAUNCH_KYC_ARG", true)
        startActivityClearTask(next)
    }
}
