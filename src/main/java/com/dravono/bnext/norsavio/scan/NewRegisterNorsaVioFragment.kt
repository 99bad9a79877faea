/*
 * Drives the document scan SDK from one screen. The presenter's credentials flow starts the SDK's
 * licence check, and a valid or grace-period licence starts capturing the first side at once. Each
 * captured image is sent to the scan server, whose answer either asks for the other side, finishes
 * with the scan id through the host activity, or leads to its error screen. onMain moves every SDK
 * callback to the main thread. The button can restart capture, but startScan does nothing until
 * the SDK reports its initialisation done.
 */
package com.dravono.bnext.norsavio.scan

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.norsavio.injection.NorsaVioHiltFragment
import com.dravono.bnext.R
import com.dravono.bnext.norsavio.NewRegisterNorsaVioActivity
import com.dravono.bnext.norsavio.scan.presenter.NewRegisterNorsaVioFragmentViewModel
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import com.renrolia.mobblicense.MobbLicenseResult
import com.renrolia.norsavio.api.NorsaVioAPI
import com.renrolia.norsavio.api.NorsaVioDocumentSide
import com.renrolia.norsavio.api.NorsaVioDocumentType
import com.renrolia.norsavio.api.listener.IDDocumentDetectionListener
import com.renrolia.norsavio.api.listener.IDDocumentScanListener
import com.renrolia.norsavio.api.result.NorsaVioDetectionResult
import com.renrolia.norsavio.api.result.NorsaVioScanResult

/**
 * Runs the document scan SDK: starts it with the licence the server gives (a licence the licence
 * server refuses ends in the scan error screen), captures the sides of the document and sends
 * them to the scan server; the scan id of a completed scan goes back to the registration.
 */
class NewRegisterNorsaVioFragment : NorsaVioHiltFragment<NewRegisterNorsaVioFragmentViewModel>() {

    override val presenter: NewRegisterNorsaVioFragmentViewModel by viewModels()

    private val api: NorsaVioAPI
        get() = NorsaVioAPI.getInstance()

    /** The SDK's document type for the register's one (BUNDLE_BNEXT_DOCUMENT_TYPE_ARG). */
    private val documentType: NorsaVioDocumentType
        get() = when (arguments?.getString("BUNDLE_BNEXT_DOCUMENT_TYPE_ARG")) {
            "RESIDENCE_CARD" -> NorsaVioDocumentType.NIE
            "PASSPORT", "UE_CITIZENSHIP_CARD" -> NorsaVioDocumentType.PASSPORT_TD3
            else -> NorsaVioDocumentType.ESP
        }

    /**
     * BUNDLE_SCAN_MODE_TAG defaults to true, so only an explicit false starts from the back. A
     * missing bundle also gives FRONT.
     */
    private val firstSide: NorsaVioDocumentSide
        get() = if (arguments?.getBoolean("BUNDLE_SCAN_MODE_TAG", true) == false) NorsaVioDocumentSide.BACK else NorsaVioDocumentSide.FRONT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_register_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<BnextCollapsableToolbar>(R.id.fragment_new_register_step_toolbar).apply {
            setTitle(getString(R.string.fragment_new_register_document_selector_requirements_document_text))
            setNavigationOnClickListener { onBackPressed() }
        }
        view.findViewById<ImageView>(R.id.fragment_new_register_step_image).setImageResource(R.drawable.ic_user_document)
        // Only the Spanish ID card type gets the ID title. Residence cards and passports both show
        // the passport title.
        view.findViewById<TextView>(R.id.fragment_new_register_step_title).setText(
            if (documentType == NorsaVioDocumentType.ESP) R.string.fragment_new_register_document_selector_requirements_dni_title
            else R.string.fragment_new_register_document_selector_requirements_passport_title
        )
        view.findViewById<BnextButton>(R.id.fragment_new_register_step_button).apply {
            setText(getString(R.string.button_caption_begin))
            setOnClickListener { startScan(firstSide) }
        }
        // The credentials StateFlow starts at null, which is skipped. A StateFlow hands each new
        // collector its current value, so a recreated view whose presenter already holds
        // credentials runs initApi again without a new request.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.credentials.collect { credentials ->
                credentials?.let { initApi(it.license.orEmpty(), it.server.orEmpty()) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // credentialsError is also a StateFlow, so once it is true, the error screen is shown
            // again each time this collector starts.
            presenter.credentialsError.collect { failed -> if (failed) showError() }
        }
        // Only on first creation. After recreation, the presenter still holds what it loaded.
        if (savedInstanceState == null) presenter.loadCredentials()
    }

    override fun onBackPressed() {
        backPressedCallback.isEnabled = false
        activity?.finish()
    }

    private fun initApi(license: String, server: String) {
        api.initAPI(requireContext(), license, server, null) { _, result ->
            onMain {
                // Any other licence result, including a refused one, goes to the error screen.
                if (result == MobbLicenseResult.VALID || result == MobbLicenseResult.GRACE_PERIOD) {
                    startScan(firstSide)
                } else {
                    showError()
                }
            }
        }
    }

    private fun startScan(side: NorsaVioDocumentSide) {
        // Guards the button, which can be tapped before the licence check has finished.
        if (!api.isApiInitializationDone) return
        // The first side opens a new scan with a null id. The other side reuses the SDK's current
        // scan id, so both images belong to one scan.
        val scanId = if (side == firstSide) null else api.scanId
        api.startScan(requireActivity(), documentType, side, scanId, IDDocumentDetectionListener { result, data, _ ->
            onMain {
                val image: Bitmap? = data?.image
                if (result == NorsaVioDetectionResult.OK && data != null && image != null) {
                    // When the SDK reports a side, that side is used instead of the requested one.
                    sendSide(data.documentSide ?: side, image)
                } else {
                    showError()
                }
            }
        })
    }

    private fun sendSide(side: NorsaVioDocumentSide, image: Bitmap) {
        presenterLoading(true)
        api.scanDocument(side, api.scanId, image, IDDocumentScanListener { result, _, _ ->
            onMain {
                presenterLoading(false)
                when (result) {
                    // COMPLETED hands the scan id to the activity, which returns it as the result.
                    // PENDING_OTHER_SIDE captures the opposite side (after FRONT comes BACK, after
                    // anything else FRONT). Any other result is an error.
                    NorsaVioScanResult.COMPLETED -> (activity as? NewRegisterNorsaVioActivity)?.onScanFinished(api.scanId)
                    NorsaVioScanResult.PENDING_OTHER_SIDE -> startScan(
                        if (side == NorsaVioDocumentSide.FRONT) NorsaVioDocumentSide.BACK else NorsaVioDocumentSide.FRONT
                    )
                    else -> showError()
                }
            }
        })
    }

    private fun presenterLoading(loading: Boolean) {
        if (loading) showLoadingView() else hideLoadingView()
    }

    private fun showError() {
        (activity as? NewRegisterNorsaVioActivity)?.showError("OTHER_ERROR")
    }

    /** The SDK answers on its own threads; the screen is touched only on the main thread. */
    private fun onMain(block: () -> Unit) {
        // If the fragment is no longer added when the posted block runs, or the activity is
        // already gone, the result is dropped.
        activity?.runOnUiThread { if (isAdded) block() }
    }
}
