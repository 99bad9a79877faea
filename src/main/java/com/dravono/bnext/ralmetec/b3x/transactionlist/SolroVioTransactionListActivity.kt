/*
 * Lists B3X transactions in a RecyclerView built in code, with no layout file. onCreate reads the
 * B3XResources extra, builds the dashboard transaction adapter with a listener that ignores clicks
 * and the all-loaded signal, then starts a collector on the view model's transactions flow before
 * calling getTransfers. The collector runs only while the activity is at least started. It appends
 * each non-null emission to the adapter.
 */
package com.dravono.bnext.ralmetec.b3x.transactionlist

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.architecture.models.local.B3XResources
import com.dravono.bnext.architecture.models.local.B3XTransactions
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity
import com.dravono.bnext.ralmetec.b3x.transactionlist.presenter.SolroVioTransactionListActivityViewModel
import dashboard2.DashboardTransactionListAdapter

/** All the B3X tab's transactions ("see all"), as its view model loads them. */
class SolroVioTransactionListActivity : GraphViewModelActivity<SolroVioTransactionListActivityViewModel>() {

    override val presenter: SolroVioTransactionListActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to an empty B3XResources, so the adapter always receives a
        // resources object and the screen opens instead of failing.
        val resources = intent.getParcelableExtra<B3XResources>(EXTRA_RESOURCES) ?: B3XResources(emptyList())
        val adapter = DashboardTransactionListAdapter(object : DashboardTransactionListAdapter.Listener {
            override fun onTransactionClick(transaction: B3XTransactions.Transaction) {}
            override fun onAllLoaded() {}
        }, resources)
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        lifecycleScope.launchWhenStarted {
            // Null emissions are skipped, so the list keeps whatever it already shows until a real
            // batch of transactions arrives.
            presenter.transactions.collect { transactions ->
                if (transactions != null) adapter.addTransactions(this@SolroVioTransactionListActivity, transactions)
            }
        }
        presenter.getTransfers(false)
    }

    companion object {
        /**
         * Callers put the B3XResources parcelable under this key; onCreate reads it back with the
         * same key.
         */
        const val EXTRA_RESOURCES = "B3X_RESOURCES_EXTRA"
    }
}
