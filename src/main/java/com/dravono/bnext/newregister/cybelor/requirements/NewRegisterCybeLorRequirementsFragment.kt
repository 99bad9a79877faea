/*
 * Shows the documents a user must have ready at one step of the registration flow, picked from the
 * document type held in the activity-scoped RegisterFlowViewModel. Once the view is inflated,
 * onViewCreated gets that shared view model, wires the toolbar, fills the requirements table and
 * wires the continue button, in that order. The order matters because loadRequirementItems reads
 * the lateinit viewModel and binding. Pressing continue opens a ConfirmDialog, and its listener
 * moves navigation on to the ready screen. Back, from the toolbar or the system, turns off
 * backPressedCallback and hands control to the activity.
 */
package com.dravono.bnext.newregister.cybelor.requirements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import app.databinding.FragmentNewRegisterCybeLorRequirementsBinding
import app.config.FormConstants.IdentityDocumentType
import listitem.BnextListItemModel
import xj.RegisterFlowViewModel
import nl.BaseTableItem
import overlaydialog.ConfirmDialog

class NewRegisterCybeLorRequirementsFragment : BaseFragment<EmptyInjectableViewModel>() {

    /**
     * Set in onCreateView, and every other member reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentNewRegisterCybeLorRequirementsBinding
    /**
     * Fetched from the activity in onViewCreated, so it is the same instance the activity hands to
     * any other caller, and it carries the document type this screen reads.
     */
    private lateinit var viewModel: RegisterFlowViewModel
    /**
     * A fragment-scoped instance exposed only through presenter; nothing else in this class reads
     * it.
     */
    private val emptyViewModel: EmptyInjectableViewModel by viewModels()

    /**
     * The DNI, NIE and passport items share the ic_user_document icon and the document_text
     * description and differ only in title, and each call builds a new model.
     */
    private fun createDniItem(): BaseTableItem {
        val title = getString(R.string.fragment_new_register_document_selector_requirements_dni_title)
        val description = getString(R.string.fragment_new_register_document_selector_requirements_document_text)

        return BnextListItemModel(
            iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_user_document),
            textType = BnextListItem.TextType.TextLabelDetailStyled(title, description)
        )
    }

    /**
     * Shares the additional_document_text description with createUeItem but uses the ic_document
     * icon instead of ic_user_document.
     */
    private fun createInvoiceItem(): BaseTableItem {
        val title = getString(R.string.fragment_new_register_document_selector_requirements_invoice_title)
        val description = getString(R.string.fragment_new_register_document_selector_requirements_additional_document_text)

        return BnextListItemModel(
            iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_document),
            textType = BnextListItem.TextType.TextLabelDetailStyled(title, description)
        )
    }

    private fun createNieItem(): BaseTableItem {
        val title = getString(R.string.fragment_new_register_document_selector_requirements_nie_title)
        val description = getString(R.string.fragment_new_register_document_selector_requirements_document_text)

        return BnextListItemModel(
            iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_user_document),
            textType = BnextListItem.TextType.TextLabelDetailStyled(title, description)
        )
    }

    private fun createPassportItem(): BaseTableItem {
        val title = getString(R.string.fragment_new_register_document_selector_requirements_passport_title)
        val description = getString(R.string.fragment_new_register_document_selector_requirements_document_text)

        return BnextListItemModel(
            iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_user_document),
            textType = BnextListItem.TextType.TextLabelDetailStyled(title, description)
        )
    }

    private fun createUeItem(): BaseTableItem {
        val title = getString(R.string.fragment_new_register_document_selector_requirements_residence_title)
        val description = getString(R.string.fragment_new_register_document_selector_requirements_additional_document_text)

        return BnextListItemModel(
            iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_user_document),
            textType = BnextListItem.TextType.TextLabelDetailStyled(title, description)
        )
    }

    /**
     * Every branch of loadRequirementItems includes this item, always as the second row.
     */
    private fun createSelfieItem(): BaseTableItem {
        val title = getString(R.string.fragment_new_register_document_selector_requirements_selfie_title)
        val description = getString(R.string.fragment_new_register_document_selector_requirements_selfie_text)

        return BnextListItemModel(
            iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_selfie),
            textType = BnextListItem.TextType.TextLabelDetailStyled(title, description)
        )
    }

    private fun bindContinueButton() {
        binding.nextButton.setOnClickListener { onContinueClicked() }
    }

    private fun onContinueClicked() {
        // Every document type leads to the same confirmation dialog
        when (viewModel.documentType) {
            IdentityDocumentType.NATIONAL_ID.name,
            IdentityDocumentType.RESIDENCE_CARD.name,
            IdentityDocumentType.PASSPORT.name -> {
            }
        }
        // Leaving this screen waits for the dialog to call navigateToReady, and
        // childFragmentManager ties the dialog to this fragment rather than to the activity.
        ConfirmDialog.show(childFragmentManager, object : ConfirmDialog.Listener {
            override fun navigateToReady() {
                findNavController().navigate(R.id.action_newRegisterCybeLorRequirementsFragment_to_newRegisterCybeLorReadyFragment)
            }
        })
    }

    private fun loadRequirementItems() {
        // documentType is matched against enum names as strings, so any value equal to none of the
        // three names falls to else (passport, selfie, invoice). For example, RESIDENCE_CARD gives
        // NIE then selfie, two rows, while UE_CITIZENSHIP_CARD gives passport, selfie, then the Ue
        // item, three rows.
        val requirementItems: List<BaseTableItem> = when (viewModel.documentType) {
            IdentityDocumentType.NATIONAL_ID.name -> {
                listOf(
                    createDniItem(),
                    createSelfieItem()
                )
            }
            IdentityDocumentType.RESIDENCE_CARD.name -> {
                listOf(
                    createNieItem(),
                    createSelfieItem()
                )
            }
            IdentityDocumentType.UE_CITIZENSHIP_CARD.name -> {
                listOf(
                    createPassportItem(),
                    createSelfieItem(),
                    createUeItem()
                )
            }
            else -> {
                listOf(
                    createPassportItem(),
                    createSelfieItem(),
                    createInvoiceItem()
                )
            }
        }

        // The list is built and handed over once each time the view is created, in the order the
        // branch listed it.
        binding.requirementsTable.setItems(requirementItems)
    }

    private fun setToolbar() {
        binding.toolbar.setNavigationOnClickListener { onToolbarNavigationClicked() }
    }

    private fun onToolbarNavigationClicked() {
        onBackPressed()
    }

    /**
     * Turns the callback off before delegating, and onViewCreated turns it back on each time the
     * view is created, so the switch lasts only until the next view.
     */
    override fun onBackPressed() {
        backPressedCallback.isEnabled = false
        activity?.onBackPressed()
    }

    // --- ViewModel ---

    override val presenter: EmptyInjectableViewModel get() {
        return emptyViewModel
    }

    // --- Lifecycle ---

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNewRegisterCybeLorRequirementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turned on again here because onBackPressed leaves it off after it runs.
        backPressedCallback.isEnabled = true
        // Scoped to requireActivity(), so this reads the instance the activity holds rather than
        // one owned by this fragment; it must run before loadRequirementItems.
        viewModel = ViewModelProvider(requireActivity()).get(RegisterFlowViewModel::class.java)
        setToolbar()
        loadRequirementItems()
        bindContinueButton()
    }
}
