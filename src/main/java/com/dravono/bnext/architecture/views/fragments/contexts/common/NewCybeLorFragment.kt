package com.dravono.bnext.architecture.views.fragments.contexts.common

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.config.FormConstants.IdentityDocumentType
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.newregister.cybelor.presenter.NewRegisterCybeLorFragmentViewModel
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import com.dravono.bnext.utils.KYCUtils
import fragments.hilt.NewCybeLorHiltFragment

/**
 * The identity document scan outside the register flow: scans the user's document and hands the
 * scan id to the server; the activity then ends with RESULT_OK.
 */
class NewCybeLorFragment : NewCybeLorHiltFragment<NewRegisterCybeLorFragmentViewModel>(), KYCUtils.ScanResultListener {

    override val presenter: NewRegisterCybeLorFragmentViewModel by viewModels()

    private lateinit var kycUtils: KYCUtils

    private val documentType: String
        get() = UserData.INSTANCE.identity?.documentType ?: IdentityDocumentType.NATIONAL_ID.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kycUtils = KYCUtils(requireActivity().activityResultRegistry, this)
        lifecycle.addObserver(kycUtils)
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
        view.findViewById<TextView>(R.id.fragment_new_register_step_title)
            .setText(R.string.fragment_new_register_document_selector_requirements_dni_title)
        view.findViewById<BnextButton>(R.id.fragment_new_register_step_button).apply {
            setText(getString(R.string.button_caption_begin))
            setOnClickListener { kycUtils.launchScan(requireContext(), true, KYCUtils.KycType.UPDATING_ID, documentType) }
        }
        lifecycleScope.launchWhenStarted {
            presenter.kycStarted.collect { started ->
                if (started) {
                    presenter.resetFlowValueStates()
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }
    }

    override fun onScanResult(documentType: String, scanId: String?) {
        scanId?.let { presenter.startKYC(UserData.INSTANCE.idApi, it, KYCUtils.KycType.UPDATING_ID.value, documentType) }
    }
}
