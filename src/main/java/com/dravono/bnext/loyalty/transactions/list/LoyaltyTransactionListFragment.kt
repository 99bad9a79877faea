/*
 * Shows a loyalty screen with the balance, tier details and a date-grouped transaction list, and
 * opens tier, top-up or transaction-detail screens. Loaded data flows from the fragment-scoped
 * presenter's flows into the collectors, which copy it into the activity-scoped shared view model
 * and bind it. When the shared view model already holds both transactions and a non-blank tier
 * detail, that copy is bound and the presenter is not asked to load. setView must run before any
 * data is bound, because it installs the adapter that updateTransactions fills.
 */
package com.dravono.bnext.loyalty.transactions.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.local.LoyaltyTierDetailData
import com.dravono.bnext.architecture.models.local.LoyaltyTransactionData
import com.dravono.bnext.architecture.models.local.UserData
import app.databinding.FragmentLoyaltyTransactionListBinding
import com.dravono.bnext.extensions.viewBinding
import app.navigation.CurrencyFormatter
import loyalty.viewmodel.LoyaltyViewModel
import transactionadapter.LoyaltyTransactionsAdapter
import loyalty.transactions.hilt.LoyaltyTransactionListFragmentBase
import transactionlist.LoyaltyTransactionListFragmentDirections
import app.navigation.DimensionUtils
import app.date.ViewUtils

class LoyaltyTransactionListFragment : LoyaltyTransactionListFragmentBase<LoyaltyTransactionListFragmentViewModel>() {

    /**
     * Scoped to this fragment, so it is recreated along with the fragment.
     */
    override val presenter: LoyaltyTransactionListFragmentViewModel by viewModels()
    /**
     * Scoped to the activity, so its cached transactions and tier detail outlive this fragment and
     * let a new instance skip reloading.
     */
    private val sharedViewModel: LoyaltyViewModel by activityViewModels()
    private var binding: FragmentLoyaltyTransactionListBinding by viewBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoyaltyTransactionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setCollectors()
        // Reuse the data already held by the shared view model, otherwise load it
        if (sharedViewModel.transactions != null && sharedViewModel.tierDetail.isNotBlank()) {
            bindTierDetail(sharedViewModel.tierDetail)
            updateTransactions(sharedViewModel.transactions ?: emptyList())
        } else {
            // Results arrive through the flows collected in setCollectors, not as a return value.
            presenter.getLoyaltyTransactionsAndTierDetail(UserData.INSTANCE.idApi, sharedViewModel.user.tier)
        }
    }

    private fun bindBalance() {
        val balance = sharedViewModel.balance
        // Reads the balance once, so the header does not change if the shared balance changes
        // later.
        binding.headerText.text = CurrencyFormatter.format(balance.availablePayleadBalance.amount, balance.availablePayleadBalance.currency)
    }

    private fun bindTierDetail(data: LoyaltyTierDetailData) {
        binding.tierInfo.apply {
            ViewUtils.show(this)
            bind(sharedViewModel.user.tier, data, sharedViewModel.balance)
        }
    }

    private fun bindTierClick() {
        binding.tierName.setOnClickListener {
            findNavController().navigate(
                LoyaltyTransactionListFragmentDirections.Actions.toTiers()
            )
        }
    }

    /**
     * An empty list hides both the total and the list. If the adapter is missing or is not a
     * LoyaltyTransactionsAdapter, the rows stay as they are.
     */
    private fun updateTransactions(transactions: List<LoyaltyTransactionData>) {
        binding.apply {
            if (transactions.isEmpty()) {
                ViewUtils.hide(totalText)
                ViewUtils.hide(transactionList)
            } else {
                ViewUtils.show(totalText)
                ViewUtils.show(transactionList)
                transactionList.adapter?.let { adapter ->
                    if (adapter is LoyaltyTransactionsAdapter) {
                        // Each date group becomes a header followed by its transactions
                        val flatItems = transactions.flatMap { group ->
                            mutableListOf<LoyaltyTransactionsAdapter.Item>().apply {
                                add(LoyaltyTransactionsAdapter.Item.Header(group.date))
                                addAll(group.transactions.map { transaction ->
                                    LoyaltyTransactionsAdapter.Item.Transaction(transaction)
                                })
                            }
                        }
                        adapter.updateList(flatItems)
                    }
                }
            }
        }
    }

    private fun setupActionButton() {
        binding.actionButton.apply {
            // The button is shown only when the available amount is strictly positive, so a zero
            // balance hides it.
            if (sharedViewModel.balance.availablePayleadBalance.amount > 0.0) {
                ViewUtils.show(this)
                setOnClickListener {
                    // The check is repeated when the button is tapped, so the balance at that
                    // moment decides whether to navigate.
                    if (sharedViewModel.balance.availablePayleadBalance.amount > 0.0) {
                        findNavController().navigate(
                            LoyaltyTransactionListFragmentDirections.Actions.toTopUp()
                        )
                    }
                }
            } else {
                ViewUtils.hide(this)
                (binding.headerText.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    bottomMargin = DimensionUtils.intDpToPixels(24).toInt()
                }
            }
        }
    }

    private fun setAdapter() {
        binding.transactionList.apply {
            // Starts empty and is filled by updateTransactions. A tap on a transaction row asks
            // the presenter for its detail, and the transactionDetail collector then navigates.
            adapter = LoyaltyTransactionsAdapter(
                arrayListOf(),
                object : ItemClickListener<LoyaltyTransactionsAdapter.Item.Transaction> {
                    override fun onItemClick(item: LoyaltyTransactionsAdapter.Item.Transaction) {
                        presenter.getPayleadTransactionDetail(UserData.INSTANCE.idApi, item.transaction.id)
                    }
                }
            )
        }
    }

    private fun setCollectors() {
        // Each collector runs only while the view is at least started and is cancelled together
        // with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.tierDetail.collect {
                if (it.isNotBlank()) {
                    // A blank tier detail is neither cached nor bound, so the tier view stays as
                    // it was.
                    sharedViewModel.tierDetail = it
                    bindTierDetail(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.transactions.collect {
                // Every emission is cached, an empty list included, so a later instance reuses it
                // instead of reloading.
                sharedViewModel.transactions = it
                updateTransactions(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.transactionDetail.collect {
                // Only a non-null detail navigates. The presenter's flow states are reset before
                // the navigation call.
                it?.let {
                    presenter.resetFlowValueStates()
                    findNavController().navigate(
                        LoyaltyTransactionListFragmentDirections.Actions.toTransactionDetail(it)
                    )
                }
            }
        }
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            showBackIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * setAdapter runs here, before onViewCreated binds any cached or loaded transactions.
     */
    private fun setView() {
        setToolbar()
        setupActionButton()
        bindBalance()
        bindTierClick()
        setAdapter()
    }

    private companion object
}
