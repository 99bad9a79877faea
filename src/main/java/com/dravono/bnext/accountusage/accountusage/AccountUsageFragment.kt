/*
 * Shows the usage held by AccountUsageFragmentViewModel as three check boxes and a budget line.
 * onViewCreated collects the view model's usage state while the view is started, and requests a
 * load only when no value is held yet. The view model outlives the view, so a recreated view is
 * filled from the held value without a new request.
 */
package com.dravono.bnext.accountusage.accountusage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.accountusage.AccountUsageFragmentBase
import com.dravono.bnext.R
import com.dravono.bnext.accountusage.accountusage.presenter.AccountUsageFragmentViewModel

/** Shows the account's declared usage, loaded from the user's data. */
class AccountUsageFragment : AccountUsageFragmentBase<AccountUsageFragmentViewModel>() {

    override val presenter: AccountUsageFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_usage, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted pauses collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.usage.collect { usage ->
                val root = this@AccountUsageFragment.view ?: return@collect
                // Null is only the state before the first reply, because the view model turns a
                // reply without usage into a default UsageReason.
                if (usage == null) return@collect
                root.findViewById<CheckBox>(R.id.fragment_account_usage_payments).isChecked = usage.shopping
                root.findViewById<CheckBox>(R.id.fragment_account_usage_withdrawal).isChecked = usage.withdrawal
                root.findViewById<CheckBox>(R.id.fragment_account_usage_national).isChecked = usage.nationalTransfer
                root.findViewById<TextView>(R.id.fragment_account_usage_budget).text =
                    getString(R.string.fragment_account_usage_budget_text, usage.budget)
            }
        }
        if (presenter.usage.value == null) presenter.loadUsage()
    }
}
