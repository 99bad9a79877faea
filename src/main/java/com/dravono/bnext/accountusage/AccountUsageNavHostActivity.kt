/*
 * Shows AccountUsageFragment under a toolbar that has an up arrow and an info item, which opens
 * the FAQ sheet. Its presenter is an EmptyInjectableViewModel obtained through viewModels() and
 * handed to the base class through presenter. In onCreate the layout must be set before the
 * toolbar is looked up, because setSupportActionBar takes a view from that layout.
 */
package com.dravono.bnext.accountusage

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.accountusage.accountusage.AccountUsageFragment
import com.dravono.bnext.accountusage.faqs.AccountUsageFaqsFragment
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity

/** Hosts the account usage screen (opened from the "more" menu). */
class AccountUsageNavHostActivity : GraphViewModelActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_usage_nav_host)
        setSupportActionBar(findViewById(R.id.component_bnext_toolbar_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitleOnToolbar(R.string.fragment_dashboard_more_v2_account_usage_title)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already there and replacing it would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_account_usage_nav_host_fragment, AccountUsageFragment())
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.info_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the info item is handled here; any other item goes to the superclass.
        if (item.itemId == R.id.info_menu) {
            AccountUsageFaqsFragment().show(supportFragmentManager, AccountUsageFaqsFragment.TAG)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up finishes this activity instead of navigating inside it.
        finish()
        return true
    }
}
