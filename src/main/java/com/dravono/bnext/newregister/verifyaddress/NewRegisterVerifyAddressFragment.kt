/*
 * Shows the address the register flow holds so the user can confirm it. The address comes from the
 * activity-scoped RegisterFlowViewModel, or from PublicApiAddressesData's primary residence when
 * the flow has none. The injected AddressFormatter turns it into the title, and the next button
 * pops the back stack instead of moving forward.
 */
package com.dravono.bnext.newregister.verifyaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.navigation.AddressFormatter
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiAddressesData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import verifyaddress.HiltNewRegisterVerifyAddressFragment
import xj.RegisterFlowViewModel
import javax.inject.Inject

/** Shows the residence address of the register flow for the user to check; continuing goes back to the flow. */
class NewRegisterVerifyAddressFragment : HiltNewRegisterVerifyAddressFragment<EmptyInjectableViewModel>() {

    @Inject
    lateinit var addressFormatter: AddressFormatter

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_register_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same RegisterFlowViewModel instance that any
        // other screen of that activity gets. The address it holds is read here, not loaded.
        val flow = ViewModelProvider(requireActivity())[RegisterFlowViewModel::class.java]
        // When the flow has no address, the primary residence is used. If both are null, orEmpty
        // below leaves the title empty.
        val address = flow.publicAddress() ?: PublicApiAddressesData.getPrimaryResidence()
        view.findViewById<BnextCollapsableToolbar>(R.id.fragment_new_register_step_toolbar).apply {
            setTitle(getString(R.string.fragment_new_register_address_prediction_title))
            setNavigationOnClickListener { onBackPressed() }
        }
        view.findViewById<TextView>(R.id.fragment_new_register_step_title).text = address?.let { addressFormatter.formatAddress(it) }.orEmpty()
        view.findViewById<TextView>(R.id.fragment_new_register_step_body).text =
            getString(R.string.fragment_new_register_verify_address_other_data_template)
        view.findViewById<BnextButton>(R.id.fragment_new_register_step_button).apply {
            setText(getString(R.string.button_caption_next))
            // Next only pops this screen off the back stack, which returns to the step that opened
            // it. Nothing is saved here.
            setOnClickListener { findNavController().popBackStack() }
        }
    }
}
