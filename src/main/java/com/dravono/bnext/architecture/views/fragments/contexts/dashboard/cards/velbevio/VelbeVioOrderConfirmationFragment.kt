/*
 * Builds the card request's order confirmation screen from the activity-scoped VelbeVioViewModel:
 * header, card item, formatted shipping address and button caption. It then asks the presenter to
 * load the order confirmation for the user's API id, with the loading view shown during the call.
 * Its AddressFormatter is injected by hand in onAttach through the fragment component. The
 * presenter is built through a factory that wraps the default one.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.VelbeVioOrderConfirmationBindingBase
import app.injection.velbevio.VelbeVioOrderConfirmationInjector
import app.navigation.AddressFormatter
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.VelbeVioOrderConfirmationFragmentViewModel
import com.dravono.bnext.architecture.viewmodels.VelbeVioViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Order confirmation of a free (virtual or standard) card: the chosen card, the delivery address
 * and the confirm button.
 */
class VelbeVioOrderConfirmationFragment : BaseFragment<VelbeVioOrderConfirmationFragmentViewModel>() {

    @Inject
    lateinit var addressFormatter: AddressFormatter

    private val presenterViewModel by viewModels<VelbeVioOrderConfirmationFragmentViewModel>()
    private lateinit var binding: VelbeVioOrderConfirmationBindingBase

    override val presenter: VelbeVioOrderConfirmationFragmentViewModel get() = presenterViewModel

    /**
     * viewModels() above is lazy, so this getter is read when presenter is first used. From then
     * on, ViewModels.factory builds the presenter, with the default factory passed in.
     */
    override val defaultViewModelProviderFactory get() = com.dravono.bnext.di.ViewModels.factory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // No Hilt base: the fragment asks the host activity's graph for its members itself.
        if (!::addressFormatter.isInitialized) {
            (FragmentComponentManager(this).generatedComponent() as VelbeVioOrderConfirmationInjector).inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VelbeVioOrderConfirmationBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a BaseViewModelActivity host nothing is bound, filled in or loaded.
        val host = activity as? BaseViewModelActivity<*> ?: return
        host.setBinding(binding)
        host.displayToolbar()
        val viewModel = ViewModelProvider(host)[VelbeVioViewModel::class.java]

        binding.header.setText(R.string.fragment_new_card_request_order_confirmation_standard_header)
        binding.cardItem.setTitle(viewModel.street)
        binding.cardItem.setImage(viewModel.city)
        // With no address, setDescription receives null.
        binding.shippingItem.setDescription(viewModel.address?.let { addressFormatter.formatAddress(it) })
        binding.button.setText(getString(R.string.fragment_new_card_request_order_confirmation_standard_button_caption))

        lifecycleScope.launch {
            // The loading view wraps the suspend call, so it stays visible until
            // loadOrderConfirmation returns.
            showLoadingView()
            presenter.loadOrderConfirmation(UserData.INSTANCE.idApi)
            hideLoadingView()
        }
    }
}
