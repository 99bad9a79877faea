/*
 * Fills the shared step layout with the bill texts, and its button opens the system document
 * picker. The picked Uri is stored in the activity-scoped RegisterFlowViewModel, where later steps
 * can read it, and the flow then moves on to the BraleTor step. The picker launcher is registered
 * when the fragment is built, and onFilePicked uses viewModel, so onViewCreated must have run
 * before a result arrives.
 */
package com.dravono.bnext.newregister.auxfile.capturebill

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.newregister.injection.CaptureBillHiltFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import xj.RegisterFlowViewModel

/**
 * Lets the user pick the bill file (PDF or image) from the device; the chosen file goes to the
 * review before it is sent.
 */
class NewRegisterCaptureBillFragment : CaptureBillHiltFragment<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    /**
     * Activity-scoped, so the picked file stays shared with the other fragments of the register
     * flow; set in onViewCreated.
     */
    private lateinit var viewModel: RegisterFlowViewModel

    /**
     * Registered as a field initializer, so before the fragment is created, as the Activity Result
     * API requires; OpenDocument hands back null when the user cancels.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.OpenDocument(), ::onFilePicked)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_register_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[RegisterFlowViewModel::class.java]
        view.findViewById<BnextCollapsableToolbar>(R.id.fragment_new_register_step_toolbar).apply {
            setTitle(getString(R.string.fragment_new_register_review_aux_file_title))
            setNavigationOnClickListener { onBackPressed() }
        }
        view.findViewById<ImageView>(R.id.fragment_new_register_step_image).setImageResource(R.drawable.ic_document)
        view.findViewById<TextView>(R.id.fragment_new_register_step_title)
            .setText(R.string.fragment_new_register_document_selector_requirements_invoice_title)
        view.findViewById<BnextButton>(R.id.fragment_new_register_step_button).apply {
            setText(getString(R.string.button_caption_begin))
            // The MIME list lets the picker offer PDFs and any image type.
            setOnClickListener { pickFile.launch(arrayOf("application/pdf", "image/*")) }
        }
    }

    private fun onFilePicked(uri: Uri?) {
        // Leaving the picker without a file keeps the user here.
        uri ?: return
        viewModel.setFileUri(uri)
        // Navigates only while this fragment is the current destination, so a late result cannot
        // fire this action from another screen, where it would throw.
        if (findNavController().currentDestination?.id == R.id.newRegisterCaptureBillFragment) {
            findNavController().navigate(R.id.action_newRegisterCaptureBillFragment_to_newRegisterBraleTorFragment)
        }
    }
}
