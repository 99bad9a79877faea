/*
 * Shows three radio rows for the identity document and one checkbox row for public responsibility,
 * then sends the choice as the user's client type. The document choice lives in the
 * activity-scoped RegisterFlowViewModel, which is shared with the rest of the register flow, while
 * the checkbox value is a field of this fragment. On Next the client type is stored on
 * UserData.INSTANCE and sent through the presenter. When the presenter's navigate flow turns true,
 * the flag is reset and the flow moves on to the occupation form.
 */
package com.dravono.bnext.newregister.additionaldata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.config.FormConstants.IdentityDocumentType
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.newregister.additionaldata.presenter.NewRegisterAdditionalDataFragmentViewModel
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.ui_toolkit.content.table.LanteVik
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import listitem.BnextListItemModel
import nl.BaseTableItem
import register.NewRegisterAdditionalDataDirections
import register.NewRegisterAdditionalDataFragmentBase
import xj.RegisterFlowViewModel

/**
 * Client type of the new user: the identity document the user holds (DNI as national resident,
 * NIE as foreign resident, passport) and whether the user holds a public responsibility (PEP,
 * explained on its own sheet). The choice is sent with the user and decides the KYC documents.
 */
class NewRegisterAdditionalDataFragment : NewRegisterAdditionalDataFragmentBase<NewRegisterAdditionalDataFragmentViewModel>() {

    override val presenter: NewRegisterAdditionalDataFragmentViewModel by viewModels()

    private lateinit var viewModel: RegisterFlowViewModel
    private lateinit var table: LanteVik
    private lateinit var button: BnextButton

    /**
     * showItems reads this value back when it redraws the table, so a ticked box stays ticked
     * after a change of document.
     */
    private var publicResponsibility = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_register_additional_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[RegisterFlowViewModel::class.java]
        view.findViewById<BnextCollapsableToolbar>(R.id.fragment_new_register_additional_data_toolbar).apply {
            setTitle(getString(R.string.fragment_new_register_additional_information_form_title))
            setNavigationOnClickListener { onBackPressed() }
        }
        table = view.findViewById(R.id.fragment_new_register_additional_data_table)
        button = view.findViewById(R.id.fragment_new_register_additional_data_button)
        button.setText(getString(R.string.button_caption_next))
        button.setOnClickListener { sendClientType() }
        showItems()
        // launchWhenStarted pauses the collection while the view is stopped, so navigation only
        // happens with the screen started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigate.collect { done ->
                if (done == true) {
                    // The flag is reset first, so the same true value does not navigate again when
                    // this view collects anew, for example after coming back from the next screen.
                    presenter.resetFlowValueStates()
                    navigate()
                }
            }
        }
    }

    private fun showItems() {
        val documents = listOf(
            IdentityDocumentType.NATIONAL_ID to R.string.fragment_registration_id_type_menu_dni_caption,
            IdentityDocumentType.RESIDENCE_CARD to R.string.fragment_registration_id_type_menu_nie_caption,
            IdentityDocumentType.PASSPORT to R.string.fragment_new_register_document_selector_requirements_passport_title
        )
        val items = mutableListOf<BaseTableItem>()
        // A row's radio is checked when its type's name equals the stored document type. With none
        // stored, no row is checked.
        documents.forEach { (type, caption) ->
            items.add(BnextListItemModel(
                textType = BnextListItem.TextType.TextLabel(getString(caption)),
                rightType = BnextListItem.RightType.RightRadio(viewModel.documentType == type.name, listener = { _, checked ->
                    if (checked && viewModel.documentType != type.name) {
                        viewModel.documentType = type.name
                        showItems()
                    }
                })
            ))
        }
        items.add(BnextListItemModel(
            textType = BnextListItem.TextType.TextLabelDetailStyled(
                getString(R.string.component_economic_data_pep_title),
                getString(R.string.component_economic_data_pep_text)
            ),
            rightType = BnextListItem.RightType.RightCheckbox(publicResponsibility, listener = { _, checked ->
                publicResponsibility = checked
            }),
            onItemClick = { findNavController().navigate(NewRegisterAdditionalDataDirections.toEconomicDataPep()) }
        ))
        table.setItems(items)
        // Next is enabled only once a document type is stored.
        button.isEnabled = viewModel.documentType != null
    }

    private fun sendClientType() {
        // Each flag compares the stored name with one type. For example, a stored RESIDENCE_CARD
        // gives nationalResident false, foreignResidentOneYear true and passport false.
        val clientType = UserData.ClientType().apply {
            nationalResident = viewModel.documentType == IdentityDocumentType.NATIONAL_ID.name
            foreignResidentOneYear = viewModel.documentType == IdentityDocumentType.RESIDENCE_CARD.name
            passport = viewModel.documentType == IdentityDocumentType.PASSPORT.name
            publicResponsibility = this@NewRegisterAdditionalDataFragment.publicResponsibility
        }
        UserData.INSTANCE.clientType = clientType
        presenter.updateUser(viewModel.userId(), clientType, null)
    }

    private fun navigate() {
        // This is ignored unless this screen is still the current destination, so a late or
        // repeated signal cannot navigate twice or from another screen.
        if (findNavController().currentDestination?.id != R.id.newRegisterAdditionalDataFragment) return
        // formType OCCUPATION is passed as the argument of the additional information form.
        findNavController().navigate(
            R.id.action_newRegisterAdditionalDataFragment_to_newRegisterAdditionalInformationFormFragment,
            bundleOf("formType" to "OCCUPATION")
        )
    }
}
