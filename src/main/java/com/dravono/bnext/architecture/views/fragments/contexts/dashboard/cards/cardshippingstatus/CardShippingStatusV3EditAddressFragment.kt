/*
 * Lets the user change where a card shipment is delivered. The address form is an
 * EditAddressScreen child fragment. It is reused after recreation or added to the container
 * otherwise, then prefilled from the activity-scoped CardShippingStatusV3, and its confirmations
 * go to save. Saving sends the user's API id, the shipment id argument and the address to the
 * presenter. On success the shared CardShippingStatusV3 gets the new address and the screen pops
 * back, so the status screen that shares that object can read it.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.cardshippingstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentCardShippingStatusEditAddressBindingBase
import app.network.callback.Resource
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.CardShippingStatusV3EditAddressFragmentViewModel
import com.dravono.bnext.architecture.viewmodels.CardShippingStatusV3
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.ui.screens.EditAddressScreen
import kotlinx.coroutines.launch

/** Changes where the card on its way is sent: the address form in its container, saved to the shipment. */
class CardShippingStatusV3EditAddressFragment : BaseFragment<CardShippingStatusV3EditAddressFragmentViewModel>() {

    override val presenter: CardShippingStatusV3EditAddressFragmentViewModel by viewModels()

    // Built by the host activity's factory, which knows the presenters' dependencies.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    // The shipment address the status screen loaded.
    private val shipment: CardShippingStatusV3 by activityViewModels()

    private lateinit var binding: FragmentCardShippingStatusEditAddressBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCardShippingStatusEditAddressBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form is looked up first because the child fragment manager restores it after
        // recreation. Replacing it every time would throw away the restored form and what the user
        // had typed.
        val screen = childFragmentManager.findFragmentById(R.id.fragment_card_shipping_status_v3_edit_address_screen) as? EditAddressScreen
            ?: EditAddressScreen().also { childFragmentManager.beginTransaction().replace(R.id.fragment_card_shipping_status_v3_edit_address_screen, it).commit() }
        // The form is prefilled with whatever address the status screen stored in the shared
        // object. Each confirmation from the form comes back through save.
        screen.address = shipment.address
        screen.onConfirm = ::save
    }

    private fun save(address: PublicApiAddressData) {
        // Without a shipment id nothing is sent, and the confirmation is dropped with no message.
        val shipmentId = requireArguments().getString(ARG_SHIPMENT_ID) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The loader covers only the request. It is hidden before the status is handled, so a
            // popup or the navigation is never covered by it.
            showLoadingView()
            val result = presenter.updateAddress(UserData.INSTANCE.idApi, shipmentId, address)
            hideLoadingView()
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // The address the server returns is preferred. The submitted one is used when
                    // the response carries none, so after success the shared object always holds
                    // the new address.
                    shipment.address = result.data ?: address
                    findNavController().popBackStack()
                }
                Resource.Status.ERROR -> displayErrorPopup(result.message)
                // An expired session goes to the base class's handler. Any other status leaves the
                // form open with nothing shown.
                Resource.Status.AUTHENTICATION_ERROR -> onAuthenticationError()
                else -> Unit
            }
        }
    }

    companion object {
        const val ARG_SHIPMENT_ID = "shipmentId"
    }
}
