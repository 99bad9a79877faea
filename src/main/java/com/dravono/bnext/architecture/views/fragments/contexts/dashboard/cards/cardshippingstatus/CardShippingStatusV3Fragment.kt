/*
 * Shows the delivery status of the user's card that is being shipped. It picks that card from the
 * cached card list and titles the screen with its custom or type name. It then loads the shipment
 * address from the server and writes it both to the subheader and to the activity-scoped
 * CardShippingStatusV3, where the edit-address step reads it. Tapping the address preview opens
 * that step with the shipment uuid. The toolbar's back and the main button both finish the
 * activity. If no card qualifies, the header, the preview click and the address load are all
 * skipped.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.cardshippingstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentCardShippingStatusBindingBase
import app.network.callback.Resource
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.BnextCardData
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.CardShippingStatusV3FragmentViewModel
import com.dravono.bnext.architecture.viewmodels.CardShippingStatusV3
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import kotlinx.coroutines.launch

/** Where the user's card on its way is sent: the shipment's address, loaded from the server. */
class CardShippingStatusV3Fragment : BaseFragment<CardShippingStatusV3FragmentViewModel>() {

    override val presenter: CardShippingStatusV3FragmentViewModel by viewModels()

    // Built by the host activity's factory, which knows the presenters' dependencies.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    // Shared with the edit-address step.
    private val shipment: CardShippingStatusV3 by activityViewModels()

    private lateinit var binding: FragmentCardShippingStatusBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCardShippingStatusBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both exits close the whole activity rather than popping the navigation stack.
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.fragmentCardShippingStatusButton.setOnClickListener { activity?.finish() }
        // The card on its way is the one whose core data is neither active nor blocked.
        val shipping = BnextCardData.INSTANCE.list.mapNotNull { it.core20 }
            .firstOrNull { it.status != "ACTIVE" && it.status != "BLOCKED" && !it.shipmentUuid.isNullOrBlank() }
            ?: return
        // This is reached only when a shipping card exists. A null custom name falls back to the
        // card type name.
        binding.fragmentCardShippingStatusHeader.text = shipping.customName ?: shipping.cardTypeName
        // The address card opens the step that changes where the card is sent.
        binding.fragmentCardShippingStatusConfirmAddressPreview.setOnClickListener {
            // The uuid passed here is what the edit step reads as ARG_SHIPMENT_ID. The selection
            // above required it to be non-blank.
            findNavController().navigate(R.id.action_cardShippingStatusV3Fragment_to_cardShippingStatusV3EditAddressFragment,
                bundleOf(CardShippingStatusV3EditAddressFragment.ARG_SHIPMENT_ID to shipping.shipmentUuid))
        }
        // This runs on every view creation. Coming back from the edit step recreates the view,
        // which reloads the address from the server and overwrites what that step stored in the
        // shared object.
        viewLifecycleOwner.lifecycleScope.launch {
            showLoadingView()
            val result = presenter.loadAddress(UserData.INSTANCE.idApi, shipping.shipmentUuid)
            hideLoadingView()
            when (result.status) {
                // A success without data changes nothing, so the subheader and the shared address
                // stay as they were.
                Resource.Status.SUCCESS -> result.data?.let(::showAddress)
                Resource.Status.ERROR -> displayErrorPopup(result.message)
                Resource.Status.AUTHENTICATION_ERROR -> onAuthenticationError()
                else -> Unit
            }
        }
    }

    private fun showAddress(address: PublicApiAddressData) {
        // The shared address is written before anything is rendered, so the edit step starts from
        // the same address the user sees here.
        shipment.address = address
        // Null and blank parts are dropped and the rest joined with commas. For example, line2
        // "Calle Mayor 5", line3 null, line4 "", postal code "28013" and city "Madrid" give "Calle
        // Mayor 5, 28013, Madrid".
        binding.fragmentCardShippingStatusSubheader.text =
            listOfNotNull(address.line2, address.line3, address.line4, address.postalCode, address.city)
                .filter { it.isNotBlank() }
                .joinToString(", ")
    }
}
