/*
 * Builds KYCUtils in onCreate with the activity's result registry and itself as the result
 * listener, so the scan launched by the button reports back through onScanResult. That callback
 * passes the scan id to the presenter's startKYC; when the presenter's kycStarted flow turns true,
 * the collector resets it and calls navigate. The document type kept in the activity-scoped
 * RegisterFlowViewModel picks both the screen title and the next destination.
 */
package com.dravono.bnext.newregister.cybelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.config.FormConstants.IdentityDocumentType
import app.newregister.hilt.NewRegisterCybeLorBaseFragment
import com.dravono.bnext.R
import com.dravono.bnext.newregister.cybelor.presenter.NewRegisterCybeLorFragmentViewModel
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import com.dravono.bnext.utils.KYCUtils
import xj.RegisterFlowViewModel

/**
 * The document step: starts the document scan for the chosen document type and hands the scan id
 * to the server. A passport then needs a bill, an EU citizen card its residence document; the
 * other documents go on to the data review.
 */
class NewRegisterCybeLorFragment : NewRegisterCybeLorBaseFragment<NewRegisterCybeLorFragmentViewModel>(),
    KYCUtils.ScanResultListener {

    override val presenter: NewRegisterCybeLorFragmentViewModel by viewModels()

    private lateinit var viewModel: RegisterFlowViewModel
    private lateinit var kycUtils: KYCUtils

    /**
     * Read from the hosting activity's intent on every access; a missing extra, or one of another
     * type, falls back to REGISTERING_ID.
     */
    private val kycType: KYCUtils.KycType
        get() = activity?.intent?.getSerializableExtra("KYC_TYPE_ARG") as? KYCUtils.KycType
            ?: KYCUtils.KycType.REGISTERING_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kycUtils = KYCUtils(requireActivity().activityResultRegistry, this)
        // Added as an observer so KYCUtils receives this fragment's lifecycle events.
        lifecycle.addObserver(kycUtils)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_register_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[RegisterFlowViewModel::class.java]
        view.findViewById<BnextCollapsableToolbar>(R.id.fragment_new_register_step_toolbar).apply {
            setTitle(getString(R.string.fragment_new_register_document_selector_requirements_document_text))
            setNavigationOnClickListener { onBackPressed() }
        }
        view.findViewById<ImageView>(R.id.fragment_new_register_step_image).setImageResource(R.drawable.ic_user_document)
        view.findViewById<TextView>(R.id.fragment_new_register_step_title).text = getString(
            when (viewModel.documentType) {
                IdentityDocumentType.RESIDENCE_CARD.name -> R.string.fragment_new_register_document_selector_requirements_nie_title
                IdentityDocumentType.PASSPORT.name, IdentityDocumentType.UE_CITIZENSHIP_CARD.name ->
                    R.string.fragment_new_register_document_selector_requirements_passport_title
                else -> R.string.fragment_new_register_document_selector_requirements_dni_title
            }
        )
        view.findViewById<BnextButton>(R.id.fragment_new_register_step_button).apply {
            setText(getString(R.string.button_caption_begin))
            setOnClickListener { startScan() }
        }
        // launchWhenStarted pauses collection while the view is below STARTED; kycStarted is a
        // StateFlow, so its last value is replayed to each new collector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.kycStarted.collect { started ->
                if (started) {
                    // Resetting before navigating clears the stored true, so coming back to this
                    // screen does not jump forward again.
                    presenter.resetFlowValueStates()
                    navigate()
                }
            }
        }
    }

    private fun startScan() {
        // Without a stored document type, the scan is started for a national id.
        kycUtils.launchScan(requireContext(), true, kycType, viewModel.documentType ?: IdentityDocumentType.NATIONAL_ID.name)
    }

    /**
     * The document type sent to the server is the one the scan reports, not the one stored in the
     * flow.
     */
    override fun onScanResult(documentType: String, scanId: String?) {
        // A scan without an id leaves the user here to scan again.
        scanId?.let { presenter.startKYC(viewModel.userId(), it, kycType.value, documentType) }
    }

    private fun navigate() {
        // Returns at once if another destination is already on top, so this fragment's actions are
        // never fired from elsewhere.
        if (findNavController().currentDestination?.id != R.id.newRegisterCybeLorFragment) return
        findNavController().navigate(
            when (viewModel.documentType) {
                IdentityDocumentType.PASSPORT.name -> R.id.action_newRegisterCybeLorFragment_to_newRegisterCaptureBillInfoFragment
                IdentityDocumentType.UE_CITIZENSHIP_CARD.name -> R.id.action_newRegisterCybeLorFragment_to_newRegisterCaptureNieFragment
                else -> R.id.action_newRegisterCybeLorFragment_to_newRegisterVerificationFragment
            }
        )
    }
}
