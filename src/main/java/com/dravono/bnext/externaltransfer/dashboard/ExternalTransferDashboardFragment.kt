/*
 * Shows the external-transfer dashboard: a toolbar with a close action, a fixed "new transfer"
 * entry, and a list of favourite accounts and past outer transfers filled from the view model. In
 * onViewCreated the views are built first, then the collectors start, and only then is the fetch
 * requested for the current user's idApi. Each non-empty list the view model emits is handed to
 * the RecyclerView's ExternalTransferAdapter, which is created with a listener that ignores every
 * click.
 */
package com.dravono.bnext.externaltransfer.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.NewTransferBindingBase
import app.externaltransfer.ExternalTransferAdapter
import app.externaltransfer.ExternalTransferDashboardBaseFragment
import externaltransfer.ExternalTransferNavigationDirections
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ExternalTransferFavoriteAccountData
import com.dravono.bnext.architecture.models.local.ExternalTransferOuterTransferData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.ui_toolkit.content.BnextListItem

class ExternalTransferDashboardFragment : ExternalTransferDashboardBaseFragment<ExternalTransferDashboardFragmentViewModel>() {
    private var binding: NewTransferBindingBase by viewBinding()

    private val viewModel: ExternalTransferDashboardFragmentViewModel by viewModels()

    /**
     * The base class is given this fragment's own viewModels() instance, so the base class and
     * this fragment share the same view model state.
     */
    override val presenter: ExternalTransferDashboardFragmentViewModel get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        binding = NewTransferBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the collectors run, because the update helpers find it by
        // casting recyclerView.adapter.
        setView()
        setCollectors()
        presenter.getFavoriteAccountsAndLastTransfers(UserData.INSTANCE.idApi)
    }

    // region Helpers
    private fun updateFavoriteAccounts(favoriteAccounts: List<ExternalTransferFavoriteAccountData>) {
        (binding.recyclerView.adapter as? ExternalTransferAdapter)?.setFavoriteAccounts(favoriteAccounts)
    }
    /**
     * The safe cast makes this a silent no-op if the adapter is missing or of another type.
     */
    private fun updateOuterTransfers(outerTransfers: List<ExternalTransferOuterTransferData>) {
        (binding.recyclerView.adapter as? ExternalTransferAdapter)?.setOuterTransfers(outerTransfers)
    }
    // endregion

    // region Views
    private fun setupNewTransferItem() {
        binding.newTransferItem.setItem(
                leftType = BnextListItem.LeftType.LeftHidden,
                iconType = BnextListItem.IconType.IconSmall(R.drawable.ic_wire_transfer),
                textType = BnextListItem.TextType.TextLabelDetailStyled(
                        label = getString(R.string.fragment_external_transfer_dashboard_new_transfer_label),
                        detail = getString(R.string.fragment_external_transfer_dashboard_new_transfer_detail)
                ),
                rightType = BnextListItem.RightType.RightClick(
                        onClick = { findNavController().navigate(ExternalTransferNavigationDirections.newTransfer(saveFavorite = false)) }
                )
        )
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The dashboard listener is passed to the adapter through its constructor reference,
            // so taps on list rows have no effect on this screen.
            adapter = ExternalTransferDashboardListener()
                .let(::ExternalTransferAdapter)
        }
    }
    // endregion

    // region Common
    private fun setCollectors() {
        // Both collectors are tied to the view lifecycle, so they stop when the view is destroyed.
        // An empty emission is skipped, which leaves any rows already shown in place instead of
        // clearing them.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.favoriteAccounts
                .collect { favoriteAccounts ->
                    if (favoriteAccounts.isNotEmpty()) updateFavoriteAccounts(favoriteAccounts)
                }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.outerTransfers
                .collect { outerTransfers ->
                    if (outerTransfers.isNotEmpty()) updateOuterTransfers(outerTransfers)
                }
        }
    }

    private fun setToolbar() {
        with(binding.toolbar) {
            showCloseIcon()
            // If the fragment is detached, activity is null and the click does nothing.
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun setView() {
        setToolbar()
        setupNewTransferItem()
        setupRecyclerView()
    }
    // endregion
}
