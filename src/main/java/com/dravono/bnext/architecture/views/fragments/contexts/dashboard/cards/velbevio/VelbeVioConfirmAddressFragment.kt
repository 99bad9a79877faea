/*
 * Shows the delivery address for a card request and leads on to the order confirmation. It reads
 * the host activity's VelbeVioViewModel, formats that model's address for the description, and
 * hands its binding to the host. The address button navigates to
 * velbeVioOrderConfirmationFragment, which reads the same activity-scoped model.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.databinding.VelbeVioAddressFragmentBindingBase
import app.injection.velbevio.VelbeVioConfirmAddressFragmentBase
import app.navigation.AddressFormatter
import app.navigation.ProvinceUtils
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.viewmodels.VelbeVioViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity

/**
 * Card request step for a physical card: shows the delivery address kept in the shared
 * VelbeVioViewModel and goes on to the order confirmation.
 */
class VelbeVioConfirmAddressFragment : VelbeVioConfirmAddressFragmentBase<EmptyInjectableViewModel>() {

    private val viewModelDelegate by viewModels<EmptyInjectableViewModel>()

    override val presenter: EmptyInjectableViewModel get() = viewModelDelegate

    private lateinit var binding: VelbeVioAddressFragmentBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VelbeVioAddressFragmentBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside a BaseViewModelActivity the view stays as inflated, with no title, description
        // or button action.
        val host = activity as? BaseViewModelActivity<*> ?: return
        host.setBinding(binding)
        // The model is scoped to the activity, so it is the same instance the order confirmation
        // step reads, and it outlives this fragment.
        val viewModel = ViewModelProvider(host)[VelbeVioViewModel::class.java]

        binding.fragmentNewCardRequestV2AddressAddressTitle.setText(R.string.fragment_new_card_request_v2_summary_address_header_title)
        // With no address the description becomes an empty string rather than "null".
        binding.fragmentNewCardRequestV2AddressDescription.text =
            viewModel.address?.let { AddressFormatter(ProvinceUtils()).formatAddress(it) }.orEmpty()
        binding.fragmentNewCardRequestV2AddressAddressButton.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.velbeVioOrderConfirmationFragment)
        }
    }
}
