/*
 * Loads the dashboard data through its presenter and copies the resources and countries into the
 * activity-scoped ZalneLorViewModel, where the next screens and the orders adapter read them.
 * onViewCreated wires the toolbar, the send and see-all actions and the orders list, then starts
 * the collectors, and only after that asks the presenter to load everything. Each non-null
 * dashboard value replaces the list adapter and toggles the empty text. Clicking an order stores
 * it in the shared view model before the detail screen opens.
 */
package com.dravono.bnext.zalnelor.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.orders.TransferOrdersAdapter
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.local.ZalneLorOrderInfoData
import com.dravono.bnext.architecture.models.local.ZalneLorUserOrdersData
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import com.dravono.bnext.zalnelor.dashboard.presenter.ZalneLorDashboardFragmentViewModel
import com.dravono.bnext.zalnelor.infofragments.ZalneLorInfoProvider
import com.dravono.bnext.zalnelor.infofragments.generalinfo.ZalneLorGeneralInfoFragment
import selrinix.ZalneLorHiltFragment
import ui.transfer.viewmodel.ZalneLorViewModel

/**
 * Home of the crypto transfer: loads the resources, destination countries and the last orders (kept
 * in the shared ZalneLorViewModel for the next screens), starts a new transfer and lists the last
 * orders, each opening its detail.
 */
class ZalneLorDashboardFragment : ZalneLorHiltFragment<ZalneLorDashboardFragmentViewModel>(),
    TransferOrdersAdapter.OrdersListener {

    override val presenter by viewModels<ZalneLorDashboardFragmentViewModel>()

    private val sharedViewModel: ZalneLorViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates without a binding, so views are looked up by id in onViewCreated and in the
        // collectors.
        return inflater.inflate(R.layout.fragment_crypto_transfer_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<BnextCollapsableToolbar>(R.id.fragment_crypto_transfer_dashboard_toolbar)) {
            setTitle(getString(R.string.fragment_crypto_transfer_dashboard_title))
            showBackIcon()
            // Back closes the whole host activity, not just this screen.
            setNavigationOnClickListener { requireActivity().finish() }
            inflateMenu(R.menu.info_menu)
            // Returns true only for the info item, which requests the general info. Any other item
            // is reported as not handled.
            setMenuListener { item -> (item.itemId == R.id.info_menu).also { if (it) presenter.getGeneralInfo(UserData.INSTANCE.idApi) } }
        }
        with(view.findViewById<BnextButton>(R.id.fragment_crypto_transfer_dashboard_send_button)) {
            setText(getString(R.string.fragment_crypto_transfer_dashboard_send_button))
            setOnClickListener {
                findNavController().navigate(R.id.action_zalneLorDashboardFragment_to_zalneLorCountrySelectorFragment)
            }
        }
        view.findViewById<View>(R.id.fragment_crypto_transfer_dashboard_see_all).setOnClickListener {
            findNavController().navigate(R.id.action_zalneLorDashboardFragment_to_crytpoTransferTransactionListFragment)
        }
        // The layout manager is set here, before any collector sets the adapter.
        view.findViewById<RecyclerView>(R.id.fragment_crypto_transfer_dashboard_orders).layoutManager =
            LinearLayoutManager(context)
        setCollectors(view)
        // Called after setCollectors, so the collectors are already in place when the presenter's
        // values change.
        presenter.getRequiredInfoAndDashboard()
    }

    private fun setCollectors(view: View) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.infoFlow.collect { info ->
                if (info.title.isNotEmpty()) {
                    // An empty title means there is nothing to show. Resetting before showing
                    // clears the value that opened the sheet.
                    presenter.resetFlowValueStates()
                    ZalneLorGeneralInfoFragment().apply { arguments = ZalneLorInfoProvider.arguments(general = info) }
                        .show(childFragmentManager, null)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Null values are skipped, so a later null never clears a stored value.
            presenter.resourcesFlow.collect { if (it != null) sharedViewModel.resources = it }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.countriesFlow.collect { if (it != null) sharedViewModel.countries = it }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.dashboardFlow.collect { dashboard ->
                if (dashboard != null) {
                    // The adapter takes the resources and countries that the shared view model
                    // holds when the dashboard arrives. A new adapter is built for each value and
                    // replaces the previous one.
                    val adapter = TransferOrdersAdapter(this@ZalneLorDashboardFragment, sharedViewModel.resources, sharedViewModel.countries)
                    // The last orders are wrapped as one UserOrderList inside a
                    // ZalneLorUserOrdersData, which is the shape appendOrders takes.
                    adapter.appendOrders(
                        requireContext(),
                        ZalneLorUserOrdersData(listOf(ZalneLorUserOrdersData.UserOrderList(null, dashboard.lastOrders)), null)
                    )
                    view.findViewById<RecyclerView>(R.id.fragment_crypto_transfer_dashboard_orders).adapter = adapter
                    // With no last orders, the list stays empty and the empty text shows instead.
                    view.findViewById<TextView>(R.id.fragment_crypto_transfer_dashboard_empty).visibility =
                        if (dashboard.lastOrders.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onOrderClicked(data: ZalneLorOrderInfoData?) {
        if (data != null) {
            // Stored first, because the detail screen reads the order from the shared view model.
            sharedViewModel.orderInfo = data
            findNavController().navigate(R.id.action_zalneLorDashboardFragment_to_zalneLorDetailFragment)
        }
    }

    /**
     * The adapter's end-of-list callback needs no action here.
     */
    override fun onAllOrdersLoaded() = Unit
}
