/*
 * Hosts a transactions screen: onCreate inflates the layout through data binding, makes the
 * toolbar's navigation button finish the activity, and on first creation puts a dashboard fragment
 * in the container. Other code can call showDetailsDialog to open a details dialog built from
 * transaction strings, or finishWithResult to close the screen and report success.
 */
package com.dravono.bnext.ralmetec.transactions.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dravono.bnext.ralmetec.transactions.DashboardTransactionsPlaceholder2Fragment
import app.databinding.CollapsableToolbarFragmentBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import dialogs.TransactionsDialogFragment
import dialogs.TransactionsDialogFragment.TransactionsDialogListener
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity as PresenterActivity

class TransactionsActivity : PresenterActivity<EmptyInjectableViewModel>() {
    private lateinit var binding: CollapsableToolbarFragmentBinding
    /**
     * Obtained through viewModels, so the same instance is kept across configuration changes of
     * this activity.
     */
    override val presenter by viewModels<EmptyInjectableViewModel>()


    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
    }


    private fun onNavigationClick(activity: TransactionsActivity, view: View) {
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initToolbar, which reads binding.toolbar; reading the lateinit binding
        // earlier would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transactions)
        initToolbar()

        setBinding(binding)
        // After recreation the fragment manager restores the earlier fragment itself, so replacing
        // only when there is no saved state avoids a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DashboardTransactionsPlaceholder2Fragment())
                .commit()
        }
    }

    fun showDetailsDialog(
        operationDate: String?,
        valueDate: String?,
        category: String?,
        comerce: String?,
        value: String?,
        concept: String?,
        refTrans: String?,
        listener: TransactionsDialogListener?
    ) {
        val dialog = TransactionsDialogFragment.create(
            operationDate, valueDate, category, comerce, value, concept, refTrans,
        )
        dialog.setListener(listener)
        dialog.show(supportFragmentManager, TransactionsDialogFragment::class.java.simpleName)
    }

    fun finishWithResult(success: Boolean) {
        // On false no result is set, so the caller receives the default RESULT_CANCELED.
        if (success) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }
}
