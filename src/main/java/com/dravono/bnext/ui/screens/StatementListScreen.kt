/*
 * Lists the account's statements in a RecyclerView that serves as the fragment's whole view.
 * onViewCreated collects the view model's transactions while the view is at least started, and it
 * calls loadTransactions with a lambda that filters through matchesFilter. Each emission goes to
 * show, which applies the search text, fills the adapter and tells the listener which state to
 * display. A null list means the data is still loading.
 */
package com.dravono.bnext.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.ui.molecules.TransactionItemView
import com.dravono.bnext.ui.presenters.StatementListScreenViewModel
import kotlinx.coroutines.launch
import statements.StatementListFilter
import views.StatementSelectionView

/**
 * List of the account's statements that the host screen picks one from. The host sets itself as
 * listener, hears whether the list is loading, empty or shown, and gets the tapped statement.
 * [setFilter] limits which statements are listed and [search] narrows them by name.
 */
class StatementListScreen : Fragment() {

    private val viewModel: StatementListScreenViewModel by viewModels()

    override val defaultViewModelProviderFactory
        get() = com.dravono.bnext.di.ViewModels.factory(this, super.defaultViewModelProviderFactory)

    private var listener: StatementSelectionView? = null
    private var filter: StatementListFilter.Type? = null
    /**
     * The trimmed search text; an empty string means no text filter.
     */
    private var query = ""
    private val adapter = StatementAdapter { listener?.onStatementSelected(it) }

    fun setListener(listener: StatementSelectionView) {
        this.listener = listener
    }

    fun setFilter(type: StatementListFilter.Type) {
        filter = type
        // Before the view exists the filter is only stored, and the load in onViewCreated then
        // uses it.
        if (view != null) viewModel.loadTransactions { list -> list.filter(::matchesFilter) }
    }

    fun search(text: String) {
        query = text.trim()
        // Reuses the last emitted value, so a search never triggers a reload; a null value still
        // shows loading.
        show(viewModel.transactions.value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StatementListScreen.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.transactions.collect { show(it) }
            }
        }
        viewModel.loadTransactions { list -> list.filter(::matchesFilter) }
    }

    // Expenses are the statements whose amount takes money out of the account.
    private fun matchesFilter(statement: TransactionsData.SingleTransaction): Boolean = when (filter) {
        // Amounts are strings: " -12.50 " trims to -12.50 and counts as an expense, while a blank
        // or unparseable amount counts as 0.0 and is excluded.
        StatementListFilter.Type.FILTER_EXPENSES -> (statement.data.amount?.trim()?.toDoubleOrNull() ?: 0.0) < 0
        null -> true
    }

    private fun show(transactions: List<TransactionsData.SingleTransaction?>?) {
        if (transactions == null) {
            listener?.showLoading()
            return
        }
        val shown = transactions.filterNotNull().filter {
            // Matching ignores case on the name or the description, so "bar" matches a name of
            // "Bar Central".
            query.isEmpty() || it.data.name.contains(query, true) || it.data.description.contains(query, true)
        }
        adapter.submit(shown)
        // The listener gets the empty state even when only the search emptied the list.
        if (shown.isEmpty()) listener?.showEmptyState() else listener?.showResults()
    }

    private class StatementAdapter(
        private val onClick: (TransactionsData.SingleTransaction) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items: List<TransactionsData.SingleTransaction> = emptyList()

        fun submit(list: List<TransactionsData.SingleTransaction>) {
            items = list
            // Each submit redraws the whole list; items are not diffed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TransactionItemView(parent.context, null).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val statement = items[position]
            val data = statement.data
            (holder.itemView as TransactionItemView).apply {
                setTitle(data.name.ifEmpty { data.description })
                setDescription(data.description)
                setAmount(data.bnextCategory, data.amount)
                // Without a logo URL the item draws a logo from the name.
                if (data.logo.isNotEmpty()) setLogo(data.logo) else setLogoWithName(data.name)
                // The listener is set on every bind, so a recycled view always reports the
                // statement it currently shows.
                setOnClickListener { onClick(statement) }
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
