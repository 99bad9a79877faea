/*
 * Lists the user's crypto transfer orders, with paging driven from here. Page 1 is requested the
 * first time the fragment gets a view, and later pages when the list reaches its bottom. Each page
 * the presenter emits is appended to the adapter and then cleared. The adapter and allLoaded live
 * on the fragment instance, so they outlive a view recreated from the back stack. A tapped order
 * is put in the activity-scoped ZalneLorViewModel for the detail screen.
 */
package com.dravono.bnext.zalnelor.transactionlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.orders.TransferOrdersAdapter
import app.databinding.ZalneLorTransactionListBinding
import app.hilt.zalnelor.HiltBaseFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.local.ZalneLorOrderInfoData
import com.dravono.bnext.zalnelor.transactionlist.presenter.ZalneLorTransactionListFragmentViewModel
import ui.transfer.viewmodel.ZalneLorViewModel

/**
 * All the user's crypto transfer orders under date headers; the next page loads when the list is
 * scrolled to its end, and an order opens its detail.
 */
class CrytpoTransferTransactionListFragment : HiltBaseFragment<ZalneLorTransactionListFragmentViewModel>(),
    TransferOrdersAdapter.OrdersListener {

    private lateinit var binding: ZalneLorTransactionListBinding

    override val presenter by viewModels<ZalneLorTransactionListFragmentViewModel>()

    private val sharedViewModel: ZalneLorViewModel by activityViewModels()

    private lateinit var adapter: TransferOrdersAdapter

    /**
     * Set through onAllOrdersLoaded; once it is true, scrolling asks for no more pages for this
     * fragment instance.
     */
    private var allLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ZalneLorTransactionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setTitle(getString(R.string.fragment_crypto_transfer_transaction_list_title))
            showBackIcon()
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // False when the view is recreated, for example on return from the detail screen. The kept
        // adapter is then reattached with its orders, and page 1 is not fetched again.
        val firstView = !::adapter.isInitialized
        if (firstView) {
            adapter = TransferOrdersAdapter(this, sharedViewModel.resources, sharedViewModel.countries)
        }
        // Each view has a new RecyclerView, so it gets its own layout manager and scroll listener.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom is reached. The isLoading and
                // allLoaded checks keep repeated scroll events from sending a request while one is
                // pending or after the last page.
                if (!allLoaded && !adapter.isLoading && !recyclerView.canScrollVertically(1)) {
                    loadNextPage()
                }
            }
        })
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.ordersPage.collect {
                if (it != null) {
                    adapter.appendOrders(requireContext(), it)
                    adapter.notifyDataSetChanged()
                    // Clearing the value stops a collector restarted by a new view, or by a return
                    // to started, from appending the same page again.
                    presenter.pageHandled()
                }
            }
        }
        if (firstView) {
            loadNextPage()
        }
    }

    private fun loadNextPage() {
        // The scroll check reads this flag, so it is set before the request goes out.
        adapter.setLoading(true)
        presenter.loadNextPage(UserData.INSTANCE.idApi)
    }

    override fun onOrderClicked(data: ZalneLorOrderInfoData?) {
        // The detail screen is opened only for a non-null order.
        if (data != null) {
            sharedViewModel.orderInfo = data
            findNavController().navigate(R.id.action_crytpoTransferTransactionListFragment_to_zalneLorDetailFragment)
        }
    }

    override fun displayErrorPopup(errorMessage: String?) {
        super.displayErrorPopup(errorMessage)
        // A page that failed drops its loading row, so reaching the end asks for the page again.
        adapter.setLoading(false)
        adapter.notifyItemRemoved(adapter.itemCount)
    }

    override fun onAllOrdersLoaded() {
        allLoaded = true
    }
}
