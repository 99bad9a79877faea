/*
 * Starts the split-payment flow. It shows a data-binding layout and passes the binding to the base
 * activity. It then reads the transaction to split from the intent and stores it on the
 * activity-scoped SplitPaymentViewModel. Finally, it installs the graph from NavGraphFactory on
 * the nav host fragment. The transaction is stored before the graph is set, so it is already there
 * when the graph's first destination is created.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.payments.split

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivitySplitPaymentNavHostBinding
import app.splitpayment.injection.NavGraphFactory
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.viewmodels.SplitPaymentViewModel

class SplitPaymentNavHostActivity : SplitPaymentHiltBaseActivity<EmptyInjectableViewModel>() {

    lateinit var binding: ActivitySplitPaymentNavHostBinding

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The nav host fragment lives in this layout, so the content view must be set before it is
        // looked up below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_split_payment_nav_host) as ActivitySplitPaymentNavHostBinding

        setBinding(binding)

        // The nav host is only set up when a transaction to split was passed in
        if (intent == null) return
        // If the extra is missing, the activity keeps its layout but no graph is installed.
        val transaction = intent.getParcelableExtra<TransactionsData.SingleTransaction>("SPLIT_PAYMENT_BUNDLE_STATEMENT") ?: return
        // This returns the same activity-scoped instance that the fragments obtain, which is how
        // they receive the transaction.
        ViewModelProvider(this)[SplitPaymentViewModel::class.java].transaction = transaction

        val navGraph = NavGraphFactory.create()
        // `as?` gives null when no fragment with this id exists or it is not a NavHostFragment,
        // and then no graph is set.
        val navHostFragment: NavHostFragment? = supportFragmentManager.findFragmentById(R.id.activity_split_payment_nav_host_fragment) as? NavHostFragment
        navHostFragment?.navController?.setGraph(navGraph, null)
    }
}
